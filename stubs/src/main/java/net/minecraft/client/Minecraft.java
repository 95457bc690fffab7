// Stand-in for Minecraft's Minecraft (host): the client on an integrated server in the same JVM; the host drives its input, ticks and frames.
package net.minecraft.client;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import javax.annotation.Nullable;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Score;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.client.ConfigGuiHandler;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.RenderLevelLastEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.gui.ForgeIngameGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.simple.SimpleChannel;
import org.lwjgl.glfw.GLFW;

public class Minecraft
{
    private static Minecraft instance;
    /** player */
    @Nullable
    public LocalPlayer f_91074_;
    /** level */
    @Nullable
    public ClientLevel f_91073_;
    /** screen */
    @Nullable
    public Screen f_91080_;
    /** cameraEntity */
    @Nullable
    public Entity f_91075_;
    /** options */
    public final Options f_91066_ = new Options();
    /** font */
    public final Font f_91062_ = new Font();
    /** gameRenderer */
    public final GameRenderer f_91063_ = new GameRenderer();
    /** gui */
    public final ForgeIngameGui f_91065_ = new ForgeIngameGui(this);
    private final Window window = new Window();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final TextureAtlas blocks = new TextureAtlas(TextureAtlas.f_118259_);
    private final ModelManager modelManager = new ModelManager(blocks);
    private final ItemRenderer itemRenderer = new ItemRenderer(modelManager);
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(new ItemInHandRenderer(itemRenderer));
    private EntityModelSet entityModels;
    private MinecraftServer server;
    private ClientPacketListener connection;
    private ServerPlayer serverPlayer;
    private int chatForwarded;
    private boolean windowActive = true;
    private float frameTime;
    private double mouseX, mouseY;

    public Minecraft()
    {
        instance = this;
    }

    /** getInstance */
    public static Minecraft m_91087_()
    {
        return instance;
    }

    /** Host: the resource reload after mod loading: sprites, models, entity renderers. */
    public void loadResources()
    {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.post(new ModelRegistryEvent());
        bus.post(new TextureStitchEvent.Pre(blocks));
        modelManager.bake();
        entityModels = entityRenderDispatcher.load();
    }

    /** Host: joins a server as the player Dev; messages, tracked scores and chat reach the client. */
    public void join(MinecraftServer server)
    {
        this.server = server;
        f_91074_ = null;
        serverPlayer = null;
        // The messages sent as the player logs in reach this client, as they reach one connecting.
        SimpleChannel.clientConnected = p -> serverPlayer == null || p == serverPlayer;
        serverPlayer = server.m_6846_().join("Dev");
        connection = new ClientPacketListener(server);
        f_91073_ = new ClientLevel(server.m_129783_());
        spawnPlayer();
        SimpleChannel.localSender = () -> serverPlayer;
        ServerScoreboard board = server.m_129896_();
        ServerScoreboard.sender = this::receiveScore;
        for (Objective objective : board.m_83466_())
            if (board.isTracked(objective))
                board.m_83498_(objective).forEach(this::receiveScore);
    }

    private void receiveScore(Score score)
    {
        Scoreboard board = f_91073_.m_6188_();
        String name = score.m_83404_().m_83320_();
        Objective objective = board.m_83469_(name) != null ? board.m_83469_(name) : board.m_83436_(name);
        board.m_83471_(score.m_83405_(), objective).m_83402_(score.m_83400_());
    }

    private void spawnPlayer()
    {
        LocalPlayer old = f_91074_;
        if (old != null)
            f_91073_.removeEntity(old);
        f_91074_ = new LocalPlayer(f_91073_, serverPlayer.m_36316_());
        f_91074_.m_20234_(serverPlayer.m_19879_());
        serverPlayer.f_8906_.client = packet -> packet.m_5797_(connection);
        f_91074_.m_7678_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), serverPlayer.m_146908_(), serverPlayer.m_146909_());
        f_91073_.m_7967_(f_91074_);
        f_91075_ = f_91074_;
        chatForwarded = 0;
        if (old != null)
            MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.RespawnEvent(f_91074_));
    }

    /** Host: the local player's server-side self. */
    public ServerPlayer serverPlayer()
    {
        return serverPlayer;
    }

    /** Host: a client tick (START, keys, entities, the move and the slot held sent, END), then a server tick. */
    public void tick()
    {
        ServerPlayer current = server.m_6846_().m_11259_(serverPlayer.m_20148_());
        if (current != null && current != serverPlayer)
        {
            forwardChat();
            serverPlayer = current;
            spawnPlayer();
        }
        f_91074_.m_143403_(serverPlayer.gameMode());
        mirrorInventory();
        f_91074_.m_21153_(serverPlayer.m_21223_());
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ == null)
            while (f_91066_.f_92103_.m_90859_())
                f_91066_.m_92157_(f_91066_.m_92176_().m_90617_());
        f_91073_.tick();
        serverPlayer.m_6034_(f_91074_.m_20185_(), f_91074_.m_20186_(), f_91074_.m_20189_());
        serverPlayer.m_146922_(f_91074_.m_146908_());
        serverPlayer.m_146926_(f_91074_.m_146909_());
        serverPlayer.m_6858_(f_91074_.m_20142_());
        serverPlayer.m_20260_(f_91074_.m_6144_());
        serverPlayer.m_150109_().f_35977_ = f_91074_.m_150109_().f_35977_;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        server.tick();
        forwardChat();
    }

    /** The server player's stacks and selected slot, copied to the local player where they differ, as the server's inventory updates do. */
    private void mirrorInventory()
    {
        Inventory from = serverPlayer.m_150109_(), to = f_91074_.m_150109_();
        for (int slot = 0; slot < from.m_6643_(); slot++)
        {
            ItemStack a = from.m_8020_(slot), b = to.m_8020_(slot);
            if (a.m_41720_() != b.m_41720_() || a.m_41613_() != b.m_41613_() || !Objects.equals(a.m_41783_(), b.m_41783_()))
                to.m_6836_(slot, a.m_41777_());
        }
        to.f_35977_ = from.f_35977_;
    }

    public void tick(int ticks)
    {
        for (int i = 0; i < ticks; i++)
            tick();
    }

    private void forwardChat()
    {
        while (chatForwarded < serverPlayer.received.size())
            f_91074_.m_213846_(serverPlayer.received.get(chatForwarded++));
    }

    /** Host: the chat the local player got, from the server too. */
    public List<Component> chat()
    {
        forwardChat();
        return f_91074_.received;
    }

    /** Host: a frame: RenderTickEvent START, entities, RenderLevelLastEvent, HUD, screen, END. */
    public void frame(float partialTick)
    {
        frameTime = partialTick;
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partialTick));
        Camera camera = f_91063_.m_109153_();
        camera.setup(f_91075_, partialTick);
        PoseStack pose = new PoseStack();
        pose.m_85845_(Vector3f.f_122223_.m_122240_(camera.m_90589_()));
        pose.m_85845_(Vector3f.f_122225_.m_122240_(camera.m_90590_() + 180.0F));
        Vec3 at = camera.m_90583_();
        // Every entity is drawn with the one fixed light value 15728880, whatever the blocks
        // around it. The game takes each entity's light from the level.
        for (Entity e : f_91073_.m_104735_())
            if (e != f_91075_ || !f_91066_.m_92176_().m_90612_())
                entityRenderDispatcher.m_114384_(e, Mth.m_14139_(partialTick, e.f_19854_, e.m_20185_()) - at.f_82479_, Mth.m_14139_(partialTick, e.f_19855_, e.m_20186_()) - at.f_82480_, Mth.m_14139_(partialTick, e.f_19856_, e.m_20189_()) - at.f_82481_, e.m_5675_(partialTick), partialTick, pose, renderBuffers.m_110104_(), 15728880);
        MinecraftForge.EVENT_BUS.post(new RenderLevelLastEvent(pose, partialTick));
        f_91065_.m_93030_(new PoseStack(), partialTick);
        if (f_91080_ != null)
            f_91080_.m_6305_(new PoseStack(), (int) mouseX, (int) mouseY, partialTick);
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partialTick));
    }

    /** Host: a key goes down: to the open screen, or else to the key mappings on it. */
    public void press(int key)
    {
        // Neither press nor release posts Forge's key input event, which the game posts for each
        // key action.
        GLFW.setKey(key, true);
        if (f_91080_ != null)
        {
            f_91080_.m_7933_(key, 0, 0);
            return;
        }
        InputConstants.Key k = InputConstants.Type.KEYSYM.m_84895_(key);
        KeyMapping.set(k, true);
        KeyMapping.click(k);
    }

    /** Host: a key goes up. */
    public void release(int key)
    {
        GLFW.setKey(key, false);
        KeyMapping.set(InputConstants.Type.KEYSYM.m_84895_(key), false);
    }

    /** Host: a mouse button goes down or up, as a key does; then MouseInputEvent. */
    public void mouse(int button, boolean down)
    {
        GLFW.setButton(button, down);
        InputConstants.Key k = InputConstants.Type.MOUSE.m_84895_(button);
        if (f_91080_ == null)
        {
            KeyMapping.set(k, down);
            if (down)
                KeyMapping.click(k);
        }
        else if (down)
            f_91080_.m_6375_(mouseX, mouseY, button);
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseInputEvent(button, down ? 1 : 0));
    }

    /** Host: a left click at a point of the scaled screen. */
    public void click(double x, double y)
    {
        mouseX = x;
        mouseY = y;
        mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, true);
        mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, false);
    }

    /** Host: types text into the open screen. */
    public void type(String text)
    {
        for (char c : text.toCharArray())
            if (f_91080_ != null)
                f_91080_.m_5534_(c, 0);
    }

    /** Host: the wheel turns; true when no screen is open and MouseScrollEvent was not cancelled. */
    public boolean scroll(double delta)
    {
        // With a screen open, the screen gets no scroll here. A scroll that goes through does not
        // change the selected hotbar slot either, which the game does.
        return f_91080_ == null && !MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollEvent(delta));
    }

    /** Host: AttackEntityEvent, then, unless cancelled, a bare-handed hit from the server player. */
    public boolean attack(Entity target)
    {
        // The held item, attack attributes and attack cooldown play no part here, unlike the
        // game's attack: every hit that is not cancelled deals 1.0 damage.
        return !MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(f_91074_, target)) && target.m_6469_(new EntityDamageSource("player", serverPlayer), 1.0F);
    }

    /** Host: true unless PlayerInteractEvent.LeftClickBlock was cancelled. */
    public boolean leftClickBlock(BlockPos pos, Direction face)
    {
        return !MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(f_91074_, pos, face));
    }

    /** Host: opens a mod's config screen, as the mods list does. */
    public void openConfigScreen(String modId)
    {
        m_91152_(ConfigGuiHandler.getGuiFactoryFor(modId).orElseThrow().apply(this, f_91080_));
    }

    /** setScreen */
    public void m_91152_(@Nullable Screen screen)
    {
        // The old screen's removed() is not called and no screen-open event is posted, though the
        // game does both. Setting null opens neither a title screen nor a death screen, as the
        // game's setScreen does when there is no level or the player is dying.
        f_91080_ = screen;
        if (screen != null)
        {
            KeyMapping.releaseAll();
            screen.m_6575_(this, window.m_85445_(), window.m_85446_());
        }
    }

    /** getWindow */
    public Window m_91268_()
    {
        return window;
    }

    /** isWindowActive */
    public boolean m_91302_()
    {
        return windowActive;
    }

    /** setWindowActive */
    public void m_7440_(boolean active)
    {
        windowActive = active;
    }

    /** getFrameTime */
    public float m_91296_()
    {
        return frameTime;
    }

    /** getCameraEntity */
    @Nullable
    public Entity m_91288_()
    {
        return f_91075_;
    }

    /** getConnection */
    @Nullable
    public ClientPacketListener m_91403_()
    {
        return connection;
    }

    /** renderBuffers */
    public RenderBuffers m_91269_()
    {
        return renderBuffers;
    }

    /** getEntityRenderDispatcher */
    public EntityRenderDispatcher m_91290_()
    {
        return entityRenderDispatcher;
    }

    /** getItemRenderer */
    public ItemRenderer m_91291_()
    {
        return itemRenderer;
    }

    /** getEntityModels */
    public EntityModelSet m_167973_()
    {
        return entityModels;
    }

    /** getModelManager */
    public ModelManager m_91304_()
    {
        return modelManager;
    }

    /** getTextureAtlas: only the block atlas */
    public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation atlas)
    {
        // The atlas argument is ignored, so any location is looked up among the block atlas's
        // sprites, where the game picks the atlas the argument names.
        return blocks::m_118316_;
    }
}

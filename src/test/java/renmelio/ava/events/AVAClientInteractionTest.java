/*
 * Tests drive a host client by pressing keys, moving the mouse, ticking and drawing frames, then
 * read back the server player, the HUD text, the sounds and packets. `hold` puts an item in the
 * server player's slot 0 and ticks until the client has it ready. `click` and `key` send input.
 * `frame` draws one frame and returns its text. Every helper uses the static `mc`, so each test
 * first sets it from `Host.client()`.
 */
package renmelio.ava.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.lwjgl.glfw.GLFW;
import renmelio.ava.blocks.AVABlocks;
import renmelio.ava.blocks.ControllerBlock;
import renmelio.ava.entities.throwables.HandGrenadeEntity;
import renmelio.ava.items.armours.AVAArmours;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.guns.Guns;
import renmelio.ava.items.init.MeleeWeapons;
import renmelio.ava.items.init.MiscItems;
import renmelio.ava.items.init.Pistols;
import renmelio.ava.items.init.Projectiles;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.items.init.SpecialWeapons;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.cap.AVAWorldData;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.renderers.HUDIndicators;

class AVAClientInteractionTest
{
    /**
     * The field is set at the start of every test; the helpers read it and cannot be called before
     * that.
     */
    private static Minecraft mc;

    /** The server player holds the item, loaded and drawn if a gun, and the client sees it. */
    private static ItemStack hold(Item item)
    {
        ItemStack stack = new ItemStack(item);
        // Guns are loaded on creation, so a test can fire at once without a reload.
        if (item instanceof AVAItemGun gun)
            gun.forceReload(stack);
        mc.serverPlayer().m_150109_().f_35974_.set(0, stack);
        // A gun waits its draw time plus 2 ticks, so drawing has finished before any input; any
        // other item waits 2 ticks.
        mc.tick(item instanceof AVAItemGun gun ? gun.getDrawSpeed(stack) + 2 : 2);
        // The stack is read back from the server player, and later asserts read its tags.
        return mc.serverPlayer().m_21205_();
    }

    private static void click(int button)
    {
        // The button goes down and up with no tick in between.
        mc.mouse(button, true);
        mc.mouse(button, false);
    }

    private static void key(int key)
    {
        // The key is held across one tick, so logic that polls on ticks sees it down.
        mc.press(key);
        mc.tick();
        mc.release(key);
    }

    /** The text drawn in a frame. */
    private static List<String> frame()
    {
        // The drawn-text buffer is cleared first, so the result holds only this frame's text.
        mc.f_91062_.drawn.clear();
        mc.frame(0.0F);
        return mc.f_91062_.drawn.stream().map(Font.Drawn::text).toList();
    }

    @Test
    void radioLinesReachTheTeamWithACooldownAndZeroCloses()
    {
        mc = Host.client();
        MinecraftServer server = mc.serverPlayer().m_20194_();
        ServerPlayer mate = server.m_6846_().join("mate"), foe = server.m_6846_().join("foe");
        // The mate gets the same arguments as the client player, while the foe differs in the
        // first flag; the asserts below show that only the mate counts as a team member.
        AVAArmours.giveTo(mc.serverPlayer(), true, true);
        AVAArmours.giveTo(mate, true, true);
        AVAArmours.giveTo(foe, false, true);
        mc.tick(30);
        // Z opens the first menu (the menu keys are read every fourth tick), 3 sends its third line
        key(GLFW.GLFW_KEY_Z);
        // One tick inside `key` plus these 3 makes 4, one full menu poll.
        mc.tick(3);
        assertEquals(AVAWeaponUtil.RadioCategory.Z, AVAClientInteraction.getActiveRadio());
        List<String> menu = frame();
        assertTrue(menu.containsAll(List.of("Radio Z", "1. Go go go!", "3. Enemy spotted!", "9. Follow me! I'll lead!", "0. Cancel")), "" + menu);
        key(GLFW.GLFW_KEY_3);
        assertFalse(AVAClientInteraction.isRadioActive());
        assertFalse(frame().contains("3. Enemy spotted!"));
        // The line arrives in the mate's chat as the newest message.
        assertEquals("[Dev] Enemy spotted!", mate.received.get(mate.received.size() - 1).getString());
        assertTrue(mate.f_8906_.sent.stream().anyMatch(p -> p instanceof ClientboundSoundPacket sound && sound.sound() == AVAWeaponUtil.RadioMessage.Z3.getEUSound()));
        assertTrue(foe.received.isEmpty());
        // Within the 30 ticks after a line, a number only closes the menu
        int lines = mate.received.size();
        key(GLFW.GLFW_KEY_X);
        mc.tick(3);
        assertEquals(AVAWeaponUtil.RadioCategory.X, AVAClientInteraction.getActiveRadio());
        // This press falls within 30 ticks of the line sent with 3, so it only closes menu X.
        key(GLFW.GLFW_KEY_1);
        assertFalse(AVAClientInteraction.isRadioActive());
        // Once these 30 ticks pass the cooldown is over, so the next number pressed would send a
        // line unless it is the cancel key.
        mc.tick(30);
        key(GLFW.GLFW_KEY_X);
        mc.tick(3);
        // GLFW code 48 is the 0 key, the menu's Cancel entry.
        key(48);
        assertFalse(AVAClientInteraction.isRadioActive());
        assertEquals(lines, mate.received.size());
    }

    @Test
    void presetKeysChooseAPresetAndQuickSwapGoesBackToTheSlotBefore()
    {
        mc = Host.client();
        AVAClientConfig.ENABLE_PRESET_HOTKEY.set(true);
        AVAClientConfig.ENABLE_QUICK_SWAP_HOTKEY.set(true);
        // The current sound count is taken as a mark, so only sounds played after the key press
        // are counted.
        int sounds = mc.f_91073_.sounds.size();
        key(GLFW.GLFW_KEY_F2);
        assertEquals(2, AVAClientConfig.PRESET_CHOICE.get());
        assertEquals(1, mc.f_91073_.sounds.subList(sounds, mc.f_91073_.sounds.size()).stream().filter(sound -> sound.sound() == AVASounds.SELECT_PRESET.get()).count());
        // The preset label stays up for 60 ticks: it is still drawn after 59 and gone after the
        // 60th.
        assertEquals(60, HUDIndicators.Preset.PRESET_SET_DISPLAY);
        mc.tick(59);
        assertTrue(frame().contains("Preset 2"));
        mc.tick();
        assertFalse(frame().contains("Preset 2"));

        Inventory inventory = mc.serverPlayer().m_150109_();
        inventory.f_35977_ = 3;
        // This tick lets the new selected slot reach the client before the swap key is read.
        mc.tick();
        int swap = ClientModEventBus.QUICK_SWAP.getKey().m_84873_();
        assertNotEquals(mc.f_91066_.f_92094_.getKey().m_84873_(), swap);
        // The first press jumps from slot 3 to slot 0; after a tick, the second press returns to
        // slot 3, the slot held before.
        key(swap);
        assertEquals(0, inventory.f_35977_);
        mc.tick();
        key(swap);
        assertEquals(3, inventory.f_35977_);
    }

    @Test
    void aGunsTooltipTellsMoreWithShift()
    {
        mc = Host.client();
        mc.openConfigScreen("ava");
        // The clicks are offsets inside a 256 by 256 panel centred on the screen.
        int left = (mc.f_91080_.f_96543_ - 256) / 2, top = (mc.f_91080_.f_96544_ - 256) / 2;
        mc.click(left + 176, top + 8);
        // The mouse rests on preset 1's first primary weapon, the MP5K
        mc.click(left + 16, top + 32);
        mc.f_91062_.drawn.clear();
        mc.frame(0.0F);
        List<String> lines = mc.f_91062_.drawn.stream().map(Font.Drawn::text).toList();
        // An unloaded MP5K shows 0 of 30 rounds.
        assertTrue(lines.contains("Ammo: 0/30"), "" + lines);
        assertEquals("Hold Shift for More Info", lines.get(lines.size() - 1));
        mc.f_91066_.f_92125_ = true;
        mc.press(GLFW.GLFW_KEY_LEFT_SHIFT);
        mc.f_91062_.drawn.clear();
        mc.frame(0.0F);
        List<String> more = mc.f_91062_.drawn.stream().map(Font.Drawn::text).toList();
        assertFalse(more.contains("Hold Shift for More Info"));
        // Holding Shift adds more than five lines, among them the registry id.
        assertTrue(more.size() > lines.size() + 5);
        assertTrue(more.contains("ava:mp5k"));
        mc.release(GLFW.GLFW_KEY_LEFT_SHIFT);
        // A plain item's tooltip starts from its own lines: preset 1's binoculars
        mc.click(left + 150, top + 32);
        assertTrue(frame().contains(new ItemStack(SpecialWeapons.BINOCULAR.get()).m_41786_().getString()));
        // GLFW code 256 is the Escape key.
        mc.press(256);
    }

    @Test
    void theKickIsTurnedBackOverTheFramesOnceFiringStops()
    {
        mc = Host.client();
        hold(Rifles.M4A1.get());
        // The starting pitch is saved; after the kick the view must come back to it.
        float pitch = mc.f_91074_.m_146909_();
        mc.mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, true);
        mc.tick();
        mc.mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, false);
        float kicked = mc.f_91074_.m_146909_();
        // One tick of fire lowers the pitch by more than a degree, which in Minecraft means the
        // view tilts up.
        assertTrue(kicked < pitch - 1.0F, "" + kicked);
        // Each tick's share is spread evenly over its frames, whose partial ticks never reach 1,
        // and the view only turns forward
        float[] turned = new float[4];
        // Each of 60 ticks is followed by frames at partial ticks 0, 0.3, 0.6 and 0.9.
        for (int i = 0; i < 60; i++)
        {
            mc.tick();
            for (int frame = 0; frame < 4; frame++)
            {
                mc.frame(frame * 0.3F);
                // A frame may never lower the pitch again, within a tolerance of 1.0E-4.
                assertTrue(mc.f_91074_.m_146909_() >= kicked - 1.0E-4F, i + ": " + mc.f_91074_.m_146909_() + " after " + kicked);
                kicked = turned[frame] = mc.f_91074_.m_146909_();
            }
            // The two steps between frames 0.3 apart inside one tick must match, so the return
            // runs linearly within each tick.
            assertEquals(turned[3] - turned[2], turned[2] - turned[1], 1.0E-3F);
        }
        // After 60 ticks the pitch is back within 0.05 of where it started.
        assertEquals(pitch, mc.f_91074_.m_146909_(), 0.05F);
    }

    @Test
    void aUavSightingBeepsAndAFlashAndAHitFadeTickByTick()
    {
        mc = Host.client();
        AVAArmours.giveTo(mc.serverPlayer(), true, true);
        mc.tick();
        // The counter for this player's entity id starts at 141 on the world data the client
        // reads.
        AVAWorldData.getInstance().uavC.put(mc.f_91074_.m_19879_(), 141);
        int sounds = mc.f_91073_.sounds.size();
        // The server counts down after each client tick: beeps at 139 and 134
        mc.tick(8);
        assertEquals(2, mc.f_91073_.sounds.subList(sounds, mc.f_91073_.sounds.size()).stream().filter(sound -> sound.sound() == AVASounds.UAV_CAPTURED.get()).count());
        // The 8 ticks above plus 133 add up to 141, at which point the entry is removed.
        mc.tick(133);
        assertFalse(AVAWorldData.getInstance().uavC.containsKey(mc.f_91074_.m_19879_()));

        // A flash grenade going off in sight flashes the player, counted down on the client
        mc.serverPlayer().f_19853_.m_46597_(new BlockPos(0, 63, 5), Blocks.f_50069_.m_49966_());
        HandGrenadeEntity flash = new HandGrenadeEntity(mc.serverPlayer().f_19853_, mc.serverPlayer(), Projectiles.M116A1.get(), 0.0F);
        flash.m_6034_(0.5D, 64.5D, 5.5D);
        mc.serverPlayer().f_19853_.m_7967_(flash);
        // A grenade goes off on its 40th tick, so 41 ticks leave a tick for the flash to reach the
        // client.
        mc.tick(41);
        IPlayerAction cap = PlayerAction.getCap(mc.f_91074_);
        int flashed = cap.getFlashDuration();
        assertTrue(flashed > 50, "" + flashed);
        mc.tick(3);
        // The flash counts down by one each client tick.
        assertEquals(flashed - 3, cap.getFlashDuration());
        mc.tick(flashed);
        assertEquals(0, cap.getFlashDuration());
        mc.serverPlayer().m_6469_(DamageSource.f_19318_, 2.0F);
        mc.tick(3);
        assertEquals(2, cap.getHurtInfo().getTicksSinceHurt());
    }

    @Test
    void mouseAndKeysReachTheServer()
    {
        mc = Host.client();
        ServerPlayer player = mc.serverPlayer();
        IPlayerAction cap = PlayerAction.getCap(player);
        Zombie zombie = Guns.zombie(mc.serverPlayer().m_20194_(), 0.5D, 64.0D, 2.5D);
        zombie.m_21153_(zombie.m_21233_());

        // A gun without a scope does not aim; a scoped one aims in
        hold(Rifles.FN_FNC.get());
        click(GLFW.GLFW_MOUSE_BUTTON_RIGHT);
        assertFalse(cap.isAiming());
        ItemStack stack = hold(Rifles.M4A1.get());
        click(GLFW.GLFW_MOUSE_BUTTON_RIGHT);
        assertTrue(cap.isAiming());
        // Aiming in sets the stack's aim tag to 1.
        assertEquals(1, stack.m_41783_().m_128451_("aim"));
        // No vanilla block hit or attack with a gun
        assertFalse(mc.leftClickBlock(new BlockPos(0, 63, 0), Direction.UP));
        assertFalse(mc.attack(zombie));

        // A semi-automatic gun fires once a click
        stack = hold(Pistols.P226.get());
        click(GLFW.GLFW_MOUSE_BUTTON_LEFT);
        mc.tick(10);
        // A single click over 10 ticks spends exactly one round from the loaded magazine.
        assertEquals(11, stack.m_41783_().m_128451_("ammo"));
        // An automatic one while the button is held, and stops on release
        stack = hold(Rifles.M4A1.get());
        mc.mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, true);
        mc.tick(6);
        assertTrue(cap.isFiring());
        int ammo = stack.m_41783_().m_128451_("ammo");
        // Six held ticks spend at least three of the 30 rounds.
        assertTrue(ammo < 28, "" + ammo);
        mc.mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, false);
        mc.tick(6);
        assertFalse(cap.isFiring());
        // The count stays put after release, so no shot was queued after the button came up.
        assertEquals(ammo, stack.m_41783_().m_128451_("ammo"));
        // The reload key
        player.m_150109_().m_6836_(5, new ItemStack(MiscItems.REGULAR_RIFLE_MAGAZINE.get()));
        mc.press(GLFW.GLFW_KEY_R);
        mc.release(GLFW.GLFW_KEY_R);
        mc.tick();
        assertTrue(stack.m_41783_().m_128451_("reload") > 0);
        // Waiting the gun's whole reload time fills it back to 30.
        mc.tick(((AVAItemGun) stack.m_41720_()).getReloadTime(stack));
        assertEquals(30, stack.m_41783_().m_128451_("ammo"));

        // The interact key held on a controller, within its reach, for its 120 ticks toggles it
        BlockPos wall = new BlockPos(0, 65, 0), pos = new BlockPos(0, 65, 1);
        player.f_19853_.m_46597_(wall, Blocks.f_50069_.m_49966_());
        player.f_19853_.m_46597_(pos, AVABlocks.CONTROLLER.get().m_49966_());
        hold(Items.f_41852_);
        mc.f_91074_.m_7678_(0.5D, 64.0D, 2.2D, 180.0F, 0.0F);
        mc.press(GLFW.GLFW_KEY_E);
        // At 119 ticks the controller is not yet toggled; the 2 ticks after carry the hold past
        // 120.
        mc.tick(119);
        assertFalse(player.f_19853_.m_8055_(pos).m_61143_(ControllerBlock.ACTIVATE));
        mc.tick(2);
        mc.release(GLFW.GLFW_KEY_E);
        assertTrue(player.f_19853_.m_8055_(pos).m_61143_(ControllerBlock.ACTIVATE));

        // A knife stabs what is in front
        hold(MeleeWeapons.FIELD_KNIFE.get());
        zombie.m_6034_(3.5D, 64.0D, 0.5D);
        // The player stands 1.5 blocks from the zombie, facing it.
        mc.f_91074_.m_7678_(3.5D, 64.0D, 2.0D, 180.0F, 0.0F);
        mc.mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, true);
        mc.tick(2);
        mc.mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, false);
        assertTrue(zombie.m_21223_() < zombie.m_21233_());
        // A grenade goes on the release
        hold(Projectiles.M67.get());
        mc.mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, true);
        mc.tick(5);
        // Holding the button for 5 ticks keeps the one grenade in hand; only the release throws
        // it.
        assertEquals(1, player.m_21205_().m_41613_());
        mc.mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, false);
        mc.tick(2);
        assertTrue(player.m_21205_().m_41619_());
        // Binoculars aim on the right button
        stack = hold(SpecialWeapons.BINOCULAR.get());
        click(GLFW.GLFW_MOUSE_BUTTON_RIGHT);
        // The binoculars' aim flag is stored as a boolean in the stack's tag.
        assertTrue(stack.m_41784_().m_128471_("aim"));
        click(GLFW.GLFW_MOUSE_BUTTON_LEFT);

        // A C4 defused by the interact key held on it for its 144 ticks
        Entity c4 = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("ava", "c4")).m_20615_(player.f_19853_);
        c4.m_6034_(6.5D, 64.0D, 0.6D);
        player.f_19853_.m_7967_(c4);
        hold(Items.f_41852_);
        // At the edge of reach, 1.85 from its middle and 1.63 to the point looked at, the hold ends only where the server takes it
        mc.f_91074_.m_7678_(6.5D, 64.0D, 1.69D, 180.0F, 57.0F);
        mc.press(GLFW.GLFW_KEY_E);
        mc.tick(150);
        // The C4 is defused here exactly when the client has ended its hold, so client and server
        // agree on this edge case.
        assertEquals(HUDIndicators.Interaction.HELD == -1, c4.m_20240_(new CompoundTag()).m_128451_("defused") > 0);
        mc.release(GLFW.GLFW_KEY_E);
        mc.tick();
        // From nearer, at z 1.0 and looking further down, the 150 ticks are well over the 144
        // needed, and the C4 must be defused.
        mc.f_91074_.m_7678_(6.5D, 64.0D, 1.0D, 180.0F, 75.0F);
        mc.press(GLFW.GLFW_KEY_E);
        mc.tick(150);
        mc.release(GLFW.GLFW_KEY_E);
        assertTrue(c4.m_20240_(new CompoundTag()).m_128451_("defused") > 0);
    }
}

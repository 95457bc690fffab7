/*
 * Client-side state and helpers for the mod's guns, HUD and rendering. postClientTick runs once
 * per client tick. It shows a screen queued by setDeferredScreen, ticks the kill feed, applies the
 * rest of any queued view rotation, and every tenth world tick, while ClientModEventBus.TAB
 * reports pressed, rebuilds TEAMMATES. Firing, reloading and aiming change the local player's
 * capability and send a matching packet to the server. Recoil and shake turn the view at once
 * through rotateTowards; rotateTowardsSmooth instead queues an amount that onPostRenderTick
 * spreads over the frames by partial tick. Most other methods build quads, lines, gradients and
 * text against a PoseStack, and Cache keeps the last RenderHandEvent's values for the events
 * posted by onHandsRenderTransformation and onHandsRenderAnimation.
 */
package renmelio.ava.util;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

import renmelio.ava.events.ClientModEventBus;
import renmelio.ava.events.forge.AVARenderHandEvent;
import renmelio.ava.items.armours.models.AVAArmourModel;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.guns.AVASingle;
import renmelio.ava.items.miscs.ICustomModel;
import renmelio.ava.misc.AVAConstants;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.KillTips;
import renmelio.ava.misc.cap.AVAWorldData;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.AimMessage;
import renmelio.ava.misc.packets.AttemptToFireMessage;
import renmelio.ava.misc.packets.AttemptToReloadMessage;
import renmelio.ava.misc.packets.FiringMessage;
import renmelio.ava.misc.packets.PlaySoundMessage;
import renmelio.ava.misc.renderers.AVABakedModel;
import renmelio.ava.misc.renderers.AVARenderTypes;
import renmelio.ava.misc.renderers.AVARenderer;
import renmelio.ava.misc.renderers.HUDIndicators;
import renmelio.ava.misc.renderers.HitEffect;
import renmelio.ava.misc.renderers.KillEffect;
import renmelio.ava.misc.renderers.Perspective;
import renmelio.ava.misc.renderers.models.ModifiedGunModel;

public class AVAClientUtil
{
    /**
     * fire only shoots while this is zero or below. A positive value makes one fire call with a
     * firable gun skip the shot and set this back to 0.
     */
    public static int ACTION_COOLDOWN = 0;
    /**
     * Ticked by every postClientTick; addKill appends one entry per reported kill.
     */
    public static final KillTips KILLTIPS = new KillTips();
    /**
     * True by default; forceEnable3DModel sets it false only while its action runs.
     */
    public static boolean USE_TEXTURE_MODEL_GUI = true;
    /**
     * False by default; forceEnableFastAssets sets it true only while its action runs.
     */
    public static boolean USE_FAST_ASSETS = false;
    /**
     * Read by fire and reload and passed on to the gun's fire, reloadable and preReload calls.
     */
    private static boolean COMPETITIVE_MODE_ENABLED = false;
    /**
     * A single slot: a second setDeferredScreen before the next tick replaces the first screen,
     * which is then never shown.
     */
    private static Screen DEFERRED_SCREEN = null;
    /**
     * Changed only by postClientTick, so it keeps its last contents while the player has no team
     * side or the refresh condition is not met.
     */
    public static final List<LivingEntity> TEAMMATES = new ArrayList<>();

    /**
     * TO_ROTATE is the total queued this tick, already divided by 0.15 by rotateTowardsSmooth;
     * ROTATED is the part of it that onPostRenderTick has already applied.
     */
    private static double YAW_TO_ROTATE = 0.0D, YAW_ROTATED = 0.0D;
    private static double PITCH_TO_ROTATE = 0.0D, PITCH_ROTATED = 0.0D;
    /**
     * Used by renderItemStack when flipped, adding 180 in the middle rotation component after the
     * perspective's own rotation.
     */
    private static final Perspective Y_MIRROR = Perspective.rotation(0,180,0);

    /**
     * The screen is opened at the next postClientTick, not here; passing null cancels a screen
     * that is still queued.
     */
    public static void setDeferredScreen(Screen screen)
    {
        DEFERRED_SCREEN = screen;
    }

    /**
     * Returns the screen and clears the slot, so any other caller takes the screen away from
     * postClientTick.
     */
    public static Screen getDeferredScreen()
    {
        Screen screen = DEFERRED_SCREEN;
        DEFERRED_SCREEN = null;
        return screen;
    }

    /**
     * The flag is stored even with no local player; only the chat line is skipped in that case.
     */
    public static void setCompetitiveModeEnabled(boolean enable)
    {
        COMPETITIVE_MODE_ENABLED = enable;
        Player player = Minecraft.m_91087_().f_91074_;
        if (player != null)
            player.m_213846_(Component.m_237113_("Competitive mode is: ").m_7220_(Component.m_237113_(enable ? "enabled" : "disabled").m_130940_(enable ? ChatFormatting.GREEN : ChatFormatting.RED)));
    }

    public static boolean isCompetitiveModeEnabled()
    {
        return COMPETITIVE_MODE_ENABLED;
    }

    public static void postClientTick(Minecraft mc, Player player)
    {
        // Taken and cleared before anything else, so a screen set while this tick runs waits for
        // the next tick.
        Screen deferredScreen = getDeferredScreen();
        KILLTIPS.tick();
        if (deferredScreen != null)
            Minecraft.m_91087_().m_91152_(deferredScreen);

        // The frames of the last tick never reach partial tick 1, so what they left of its queued
        // rotation is applied now and both counters start again for this tick's spread.
        if (YAW_TO_ROTATE != YAW_ROTATED || PITCH_TO_ROTATE != PITCH_ROTATED)
            player.m_19884_(YAW_TO_ROTATE - YAW_ROTATED, PITCH_TO_ROTATE - PITCH_ROTATED);
        // Reset on every tick, whether or not anything was left over, so a rotation queued in one
        // tick never carries into the next.
        YAW_TO_ROTATE = YAW_ROTATED = PITCH_TO_ROTATE = PITCH_ROTATED = 0;

        Level world = player.f_19853_;
        // With no team side the teammate list is left exactly as it was.
        AVAWeaponUtil.TeamSide side = AVAWeaponUtil.TeamSide.getSideFor(player);
        if (side != null)
        {
            // The refresh runs only when m_46467_ of the level is a multiple of 10, so at most
            // once every ten ticks while the key is held.
            if (world.m_46467_() % 10 == 0 && ClientModEventBus.TAB.isPressed())
            {
                // The list is cleared and refilled in place, so holders of the TEAMMATES reference
                // see the new contents.
                TEAMMATES.clear();
                // The mapper keeps an entity only when it is a LivingEntity on the same side as
                // the player that also passes AVAWeaponUtil.isValidEntity; every other entity maps
                // to null.
                TEAMMATES.addAll(AVACommonUtil.collect(AVACommonUtil.toList(((ClientLevel)world).m_104735_()), e -> e instanceof LivingEntity living && (side.isSameSide(living) && AVAWeaponUtil.isValidEntity(living)) ? living : null));
            }
        }
    }

    /**
     * True in any of three cases: the capability says aiming and ableToAim agrees, the held weapon
     * is in aim progress, or it is aiming. Because of the short circuit, ableToAim and its side
     * effects run only when the capability says aiming.
     */
    public static boolean isAiming(Player player)
    {
        return AVACommonUtil.cap(player).isAiming() && ableToAim(player) || AVAWeaponUtil.isWeaponInAimProgress(AVACommonUtil.getHeldStack(player)) || AVAWeaponUtil.isWeaponAiming(AVACommonUtil.getHeldStack(player));
    }

    /**
     * Besides the answer, this method clears the capability's aiming flag through setAiming, which
     * sends an AimMessage, whenever the held item cannot aim. While the weapon is still drawing it
     * returns false and leaves the flag alone.
     */
    public static boolean ableToAim(Player player)
    {
        ItemStack stack = AVACommonUtil.getHeldStack(player);
        IPlayerAction cap = AVACommonUtil.cap(player);
        // Anything other than an AVAItemGun, or any interaction reported by HUDIndicators, goes to
        // the tail of the method, which clears aiming and returns false.
        if (stack.m_41720_() instanceof AVAItemGun && !HUDIndicators.Interaction.interacting())
        {
            // Aiming is cancelled when player.m_21206_() also holds an AVAItemGun.
            if (AVACommonUtil.cap(player).isAiming() && player.m_21206_().m_41720_() instanceof AVAItemGun)
            {
                setAiming(cap, false);
                return false;
            }
            AVAItemGun gun = AVACommonUtil.getGun(player);
            CompoundTag compound = gun.initTags(stack);
            if (AVAWeaponUtil.isWeaponDrawing(stack))
                return false;
            // A single-shot gun whose "fire" tag is not 0, or a scope whose noAim is true, stops
            // aiming, but the result still follows isWeaponInAimProgress, so an aim animation
            // already under way can report true.
            if ((gun instanceof AVASingle && (compound.m_128451_("fire") != 0)) || gun.getScopeType(stack).noAim(stack))
            {
                if (AVACommonUtil.cap(player).isAiming())
                    setAiming(cap, false);
                return AVAWeaponUtil.isWeaponInAimProgress(stack);
            }
            return true;
        }
        if (AVACommonUtil.cap(player).isAiming())
            setAiming(cap, false);
        return false;
    }

    /**
     * Shoots only when the gun is firable and ACTION_COOLDOWN is zero or below. If the gun is not
     * firable and the capability still says firing, pauseFire clears the flag and tells the
     * server.
     */
    public static void fire(Player player, ItemStack stack)
    {
        AVAItemGun gun = AVACommonUtil.getGun(player);
        IPlayerAction capability = AVACommonUtil.cap(player);

        if (gun.firable(player, stack))
        {
            // Firing is never sent from a call that finds a positive cooldown; the cooldown is
            // reset to 0 instead, so the next call can shoot.
            if (ACTION_COOLDOWN <= 0)
            {
                CompoundTag compound = gun.initTags(stack);
                boolean competitive = isCompetitiveModeEnabled();
                // firable is asked again after initTags has run on the stack.
                if (gun.firable(player, stack))
                {
                    // Recoil reaches the view as pitch only and shake as yaw only, both through
                    // rotateTowards, so they turn the player at once instead of being spread over
                    // frames.
                    gun.fire(player.m_20193_(), player, stack, (capability2, player2, stack2, spread) -> AVAItemGun.recoil(capability2, player2, stack2, spread, (player3, recoil) -> rotateTowards(player, 0, recoil)), (capability2, player2, stack2, spread) -> AVAItemGun.shake(capability2, player2, stack2, spread, (player3, shake) -> rotateTowards(player, shake, 0)), competitive);
                    capability.setFiring(true);
                    // The local firing flag is set before the server hears of the attempt.
                    AVAPackets.INSTANCE.sendToServer(new AttemptToFireMessage());
                }
                else if (compound.m_128451_("ticks") == 0)
                    capability.setFiring(false);
                // Checked after the shot attempt, so whenever the "ammo" tag is below 1 at that
                // point and the gun is reloadable, a reload starts in this same call.
                if (compound.m_128451_("ammo") < 1 && gun.reloadable(player, stack, competitive))
                    reload(player, stack);
                return;
            }
            else
                ACTION_COOLDOWN = 0;
        }
        else if (capability.isFiring())
            pauseFire(capability);
    }

    /**
     * Spreads the rotation queued by rotateTowardsSmooth across the frames of a tick.
     * postClientTick applies what is left at the next tick and sets both counters back to zero.
     */
    public static void onPostRenderTick(Minecraft mc, Player player, float partialTicks)
    {
        double yaw = 0, pitch = 0;
        // Worked example: with YAW_TO_ROTATE at 10, a frame at partial tick 0.3 applies 3 and
        // leaves YAW_ROTATED at 3. A frame at 0.7 applies 4 more, and postClientTick later adds
        // the last 3, for a total of 10.
        if (YAW_TO_ROTATE != 0)
        {
            double d = YAW_TO_ROTATE * partialTicks;
            // Only the growth since the last frame is applied, never the running total, so the
            // view is not turned twice by the same amount.
            yaw = d - YAW_ROTATED;
            YAW_ROTATED = d;
        }
        if (PITCH_TO_ROTATE != 0)
        {
            double d = PITCH_TO_ROTATE * partialTicks;
            pitch = d - PITCH_ROTATED;
            PITCH_ROTATED = d;
        }
        // The player call is skipped on frames where nothing is queued.
        if (yaw != 0 || pitch != 0)
            player.m_19884_(yaw, pitch);
    }

    /**
     * Calls add up within a tick. The same division by 0.15 as rotateTowards is used, so yaw 0.3
     * queues 2.0 and ends up turning the view as far as rotateTowards would.
     */
    public static void rotateTowardsSmooth(double yaw, double pitch)
    {
        YAW_TO_ROTATE += yaw / 0.15D;
        PITCH_TO_ROTATE += pitch / 0.15D;
    }

    /**
     * Applies the whole amount at once; both values are divided by 0.15 first, so a recoil of 0.15
     * becomes 1.
     */
    public static void rotateTowards(Player player, double yaw, double pitch)
    {
        player.m_19884_(yaw / 0.15D, pitch / 0.15D);
    }

    /**
     * Compares only the two players' m_19879_ values, so two different objects with equal values
     * count as the same player.
     */
    public static boolean isSamePlayer(Player player, Player player2)
    {
        return player.m_19879_() == player2.m_19879_();
    }

    /**
     * Clears the local flag first, then sends FiringMessage(false, true).
     */
    public static void pauseFire(IPlayerAction capability)
    {
        capability.setFiring(false);
        AVAPackets.INSTANCE.sendToServer(new FiringMessage(false, true));
    }

    /**
     * AttemptToReloadMessage is sent on every call, even when the client finds the gun not
     * reloadable. preReload and dropping the aim happen only when it is reloadable.
     */
    public static void reload(Player player, ItemStack stack)
    {
        boolean competitive = isCompetitiveModeEnabled();
        // The held stack's item must be an AVAItemGun, or the cast throws ClassCastException.
        AVAItemGun gun = (AVAItemGun)stack.m_41720_();
        if (gun.reloadable(player, stack, competitive))
        {
            gun.preReload(player, stack, competitive);
            // The aiming flag is set directly on the capability here, so no AimMessage is sent,
            // unlike setAiming.
            PlayerAction.getCap(player).setAiming(false);
        }
        AVAPackets.INSTANCE.sendToServer(AttemptToReloadMessage.create());
    }

    /**
     * Sends an AimMessage on every call, even when the value does not change.
     */
    public static void setAiming(IPlayerAction capability, boolean aiming)
    {
        capability.setAiming(aiming);
        AVAPackets.INSTANCE.sendToServer(new AimMessage(aiming, true));
    }

    public static void playSound(SoundEvent sound)
    {
        // A sound that has no registry key sends nothing.
        if (ForgeRegistries.SOUND_EVENTS.getKey(sound) == null)
            return;
        // Only the key, as a string, goes to the server in a PlaySoundMessage.
        AVAPackets.INSTANCE.sendToServer(new PlaySoundMessage(ForgeRegistries.SOUND_EVENTS.getKey(sound).toString()));
    }

    public static void message(String text)
    {
        message(text, ChatFormatting.WHITE);
    }

    /**
     * Nothing is shown when there is no local player.
     */
    public static void message(String text, ChatFormatting style)
    {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player != null)
            AVAWeaponUtil.message(player, Component.m_237113_(text), style);
    }

    public static void onPresetUpdate()
    {
        // Sets the preset display value to 60; the sound below plays only when a local player
        // exists.
        HUDIndicators.Preset.PRESET_SET_DISPLAY = 60;
        Player player = Minecraft.m_91087_().f_91074_;
        if (player != null)
            player.f_19853_.m_6269_(player, player, AVASounds.SELECT_PRESET.get(), SoundSource.PLAYERS, 1, 1);
    }

    /**
     * When the bobbing option's value is true and the camera entity is a Player, the walk-phase
     * offsets are applied to the stack before render runs. Each translation and rotation term has
     * its sign flipped, using the same walk distance and bob amount interpolated by partialTicks.
     * Afterwards the option is written back with the value read at the start.
     */
    public static void revertBobbing(PoseStack matrixStackIn, float partialTicks, Runnable render)
    {
        boolean bob = Minecraft.m_91087_().f_91066_.f_92080_.m_231551_();
        boolean shouldRevert = bob && Minecraft.m_91087_().m_91288_() instanceof Player;
        if (shouldRevert)
        {
            Player player = (Player)Minecraft.m_91087_().m_91288_();
            // walked matches the interpolated walk distance, negated, so each term uses the same
            // phase for this frame.
            float walkDelta = player.f_19787_ - player.f_19867_;
            float walked = -(player.f_19787_ + walkDelta * partialTicks);
            float bobAmount = Mth.m_14179_(partialTicks, player.f_36099_, player.f_36100_);
            // Both translation terms are negated, which gives a sideways shift of half the bob
            // amount and an upward shift of the full amount.
            matrixStackIn.m_85837_(-(Mth.m_14031_(walked * (float)Math.PI) * bobAmount * 0.5F), -(-Math.abs(Mth.m_14089_(walked * (float)Math.PI) * bobAmount)), 0.0F);
            matrixStackIn.m_85845_(Vector3f.f_122227_.m_122240_(-Mth.m_14031_(walked * (float)Math.PI) * bobAmount * 3.0F));
            matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(-Math.abs(Mth.m_14089_(walked * (float)Math.PI - 0.2F) * bobAmount) * 5.0F));
        }
        // render runs in both cases; the offset is applied only when shouldRevert is true.
        render.run();
        Minecraft.m_91087_().f_91066_.f_92080_.m_231514_(bob);
    }

    /**
     * With true, this turns blending on with SRC_ALPHA and ONE_MINUS_SRC_ALPHA factors. Callers
     * such as fillCentredMaxWithFilledSidesAndBob and drawLineShaped3DWithBuffer call it with true
     * before drawing and with false after.
     */
    @OnlyIn(value = Dist.CLIENT)
    public static void drawTransparent(boolean transparency)
    {
        if (transparency)
        {
            RenderSystem.m_69478_();
            RenderSystem.m_69453_();
            RenderSystem.m_69408_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        }
        else
        {
            RenderSystem.m_157429_(1, 1, 1, 1);
            RenderSystem.m_69461_();
        }
    }

    /**
     * Centres a box of the given width horizontally: with displayWidth 400, offsetX 10 and width
     * 20, centreX is 210 and the left edge is 200. The top edge is (displayHeight + offsetY) / 2.
     */
    public static void fill(PoseStack stack, int displayWidth, int displayHeight, int offsetX, int offsetY, int width, int height, int colour)
    {
        float centreX = displayWidth / 2f + offsetX;
        float centreY = (float) displayHeight + offsetY;
        fill(stack, centreX - width / 2f, centreY / 2f, width, height, colour);
    }

    /**
     * Turns width and height into a second corner for fillCoord.
     */
    public static void fill(PoseStack stack, float originX, float originY, float width, float height, int colour)
    {
        fillCoord(stack, originX, originY, originX + width, originY + height, colour);
    }

    /**
     * All four coordinates are cast to int, which cuts off the fraction, so 10.9 becomes 10.
     */
    public static void fillCoord(PoseStack stack, float originX, float originY, float maxX, float maxY, int colour)
    {
        GuiComponent.m_93172_(stack, (int)originX, (int)originY, (int)maxX, (int)maxY, colour);
    }

    /**
     * red, green and blue are taken on a 0 to 255 scale and divided by 255 here, while alpha is
     * already 0 to 1. The quad takes the AVARenderer.CROSSHAIR texture, and the colour is set back
     * to white and opaque afterwards.
     */
    public static void fill(PoseStack stack, float originX, float originY, float u0, float v0, float u1, float v1, float u2, float v2, float red, float green, float blue, float alpha)
    {
        RenderSystem.m_69478_();
        RenderSystem.m_157429_(red / 255.0F, green / 255.0F, blue / 255.0F, alpha);
        blit(stack, AVARenderer.CROSSHAIR, originX, originY, u0, v0, u1, v1, u2, v2);
        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_69461_();
    }

    /**
     * Returns false when the client has no level; otherwise it looks up the entity's m_19879_ in
     * AVAWorldData's uavC map.
     */
    public static boolean isCaughtByUAV(LivingEntity entity)
    {
        Level world = Minecraft.m_91087_().f_91073_;
        if (world == null)
            return false;
        return AVAWorldData.getInstance().uavC.containsKey(entity.m_19879_());
    }

    /**
     * Same check as isCaughtByUAV, made against the x9C map.
     */
    public static boolean isCaughtX9(LivingEntity entity)
    {
        Level world = Minecraft.m_91087_().f_91073_;
        if (world == null)
            return false;
        return AVAWorldData.getInstance().x9C.containsKey(entity.m_19879_());
    }

    /**
     * Covers 0 to displayWidth and 0 to displayHeight at depth -90 with the full 0 to 1 UV range.
     * No pose matrix is applied, and the shader and texture are whatever was bound before.
     */
    @OnlyIn(value = Dist.CLIENT)
    public static void fillScreen(int displayWidth, int displayHeight)
    {
        Tesselator tessellator = Tesselator.m_85913_();
        BufferBuilder bufferbuilder = tessellator.m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        bufferbuilder.m_5483_(0, displayHeight, -90).m_7421_(0, 1).m_5752_();
        bufferbuilder.m_5483_(displayWidth, displayHeight, -90).m_7421_(1, 1).m_5752_();
        bufferbuilder.m_5483_(displayWidth, 0, -90).m_7421_(1, 0).m_5752_();
        bufferbuilder.m_5483_(0, 0, -90).m_7421_(0, 0).m_5752_();
        tessellator.m_85914_();
    }

    /**
     * The order is fixed: blending on, then the bobbed draw, then blending off, so the bob
     * transform stays inside bobRenderable and does not leak into later drawing.
     */
    public static void fillCentredMaxWithFilledSidesAndBob(Player player, PoseStack matrices, int displayWidth, int displayHeight, ResourceLocation resource)
    {
        drawTransparent(true);
        bobRenderable(player, matrices, () -> fillCentredMaxWithFilledSides(matrices, displayWidth, displayHeight, resource));
        drawTransparent(false);
    }

    /**
     * Offsets the stack only while AVACommonUtil.isMovingOnGroundClient is true; render always
     * runs, between the two stack calls that enclose this method's transform.
     */
    public static void bobRenderable(Player player, PoseStack matrices, Runnable render)
    {
        matrices.m_85836_();
        if (AVACommonUtil.isMovingOnGroundClient(player))
        {
            Vector3f rotation = new Vector3f(0.0F, 0.0F, 0.0F);
            Vector3f translation = new Vector3f(0.0F, -1.25F, 0.0F);
            float scaleX = 45.0F;
            float scaleY = 20.0F;
            // The bob scale grows with the player's m_21133_ value for that attribute: a value of
            // 0.24 gives a factor of about 2, so the X scale becomes 90 and the Y scale 40.
            float factor = (float)(player.m_21133_(Attributes.f_22279_) / 0.11999999731779099D);
            int ticks = player.f_19797_;
            // When player.m_6144_() is true the factor drops to 35 percent; a factor of 2 becomes
            // 0.7.
            if (player.m_6144_())
                factor *= 0.35F;
            // bobPartial fills rotation and translation for the current tick count; translation
            // starts at -1.25 on Y before that call.
            AVABakedModel.bobPartial(rotation, translation, ticks, new Perspective(1, 1, 1, scaleX * factor, scaleY * factor, 1, 1, 1, 1), false);
            // Only rotation and translation are applied; the scale given to transferStack is 1 on
            // every axis.
            transferStack(matrices, new Perspective(rotation, translation, new Vector3f(1, 1, 1)));
        }
        render.run();
        matrices.m_85849_();
    }

    /**
     * The image is drawn first and the black side bars after it.
     */
    @OnlyIn(value = Dist.CLIENT)
    public static void fillCentredMaxWithFilledSides(PoseStack stack, int displayWidth, int displayHeight, ResourceLocation image)
    {
        fillCentredMax(stack, displayWidth, displayHeight, image);
        fillBlankSides(stack, displayWidth, displayHeight);
    }

    /**
     * Draws the image as a square as tall as the display, centred horizontally. With 854 by 480, w
     * is 187 and p is 667, exactly 480 wide. With 855 the integer division gives 187 and 668, one
     * unit wider. On a display taller than it is wide, w is negative and the square runs past both
     * sides.
     */
    @OnlyIn(value = Dist.CLIENT)
    public static void fillCentredMax(PoseStack stack, int displayWidth, int displayHeight, ResourceLocation image)
    {
        Tesselator tessellator = Tesselator.m_85913_();
        BufferBuilder bufferbuilder = tessellator.m_85915_();
        int w = (displayWidth - displayHeight) / 2;
        int p = displayWidth - w;
        // The texture is bound to slot 0 before the vertices are built, and the shader already in
        // use is kept.
        RenderSystem.m_157456_(0, image);
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        Matrix4f mat = stack.m_85850_().m_85861_();
        bufferbuilder.m_85982_(mat, w, displayHeight, -90).m_7421_(0, 1).m_5752_();
        bufferbuilder.m_85982_(mat, p, displayHeight, -90).m_7421_(1, 1).m_5752_();
        bufferbuilder.m_85982_(mat, p, 0, -90).m_7421_(1, 0).m_5752_();
        bufferbuilder.m_85982_(mat, w, 0, -90).m_7421_(0, 0).m_5752_();
        tessellator.m_85914_();
    }

    /**
     * Draws four quads with the AVARenderer.BLACK texture: the left and right bars beside the
     * centred square, and strips above and below it. Each bar reaches 20 units past the screen
     * edge, so a small shift of the stack, like the one bobRenderable applies, still leaves the
     * edges covered.
     */
    @OnlyIn(value = Dist.CLIENT)
    public static void fillBlankSides(PoseStack stack, int displayWidth, int displayHeight)
    {
        RenderSystem.m_157456_(0, AVARenderer.BLACK);
        // x and x2 are computed exactly as w and p in fillCentredMax, so the bars meet the
        // square's edges.
        int x = (displayWidth - displayHeight) / 2;
        int x2 = displayWidth - x;
        Matrix4f mat = stack.m_85850_().m_85861_();
        Tesselator tessellator = Tesselator.m_85913_();
        BufferBuilder bufferbuilder = tessellator.m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        final float extra = 20;
        bufferbuilder.m_85982_(mat, -extra, displayHeight + extra, -90).m_7421_(0, 1).m_5752_();
        bufferbuilder.m_85982_(mat, x,displayHeight + extra, -90).m_7421_(1, 1).m_5752_();
        bufferbuilder.m_85982_(mat, x, -extra, -90).m_7421_(1, 0).m_5752_();
        bufferbuilder.m_85982_(mat, -extra, -extra, -90).m_7421_(0, 0).m_5752_();
        tessellator.m_85914_();
        // The buffer is begun again after each draw call; each of the four quads is sent on its
        // own.
        bufferbuilder = tessellator.m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        bufferbuilder.m_85982_(mat, x2, displayHeight + extra, -90).m_7421_(0, 1).m_5752_();
        bufferbuilder.m_85982_(mat, displayWidth + extra,displayHeight + extra, -90).m_7421_(1, 1).m_5752_();
        bufferbuilder.m_85982_(mat, displayWidth + extra, -extra, -90).m_7421_(1, 0).m_5752_();
        bufferbuilder.m_85982_(mat, x2, -extra, -90).m_7421_(0, 0).m_5752_();
        tessellator.m_85914_();
        bufferbuilder = tessellator.m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        // The top strip spans from screen top 0 up to -20 between the square's edges, for when the
        // stack moves the square down.
        bufferbuilder.m_85982_(mat, x, 0, -90).m_7421_(0, 1).m_5752_();
        bufferbuilder.m_85982_(mat, x2,0, -90).m_7421_(1, 1).m_5752_();
        bufferbuilder.m_85982_(mat, x2, -extra, -90).m_7421_(1, 0).m_5752_();
        bufferbuilder.m_85982_(mat, x, -extra, -90).m_7421_(0, 0).m_5752_();
        tessellator.m_85914_();
        bufferbuilder = tessellator.m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        // The bottom strip covers displayHeight to displayHeight + 20 between the same edges.
        bufferbuilder.m_85982_(mat, x, displayHeight + extra, -90).m_7421_(0, 1).m_5752_();
        bufferbuilder.m_85982_(mat, x2, displayHeight + extra, -90).m_7421_(1, 1).m_5752_();
        bufferbuilder.m_85982_(mat, x2,displayHeight, -90).m_7421_(1, 0).m_5752_();
        bufferbuilder.m_85982_(mat, x, displayHeight, -90).m_7421_(0, 0).m_5752_();
        tessellator.m_85914_();
    }

    /**
     * Moves to the screen centre, scales, rotates by the horizontal angle from origin to target,
     * then moves back. Because the move back comes last, the rotation and scale pivot on the
     * centre, not on the corner.
     */
    @OnlyIn(value = Dist.CLIENT)
    public static void rotateRelative(Entity origin, Vec3 target, PoseStack stack, float displayWidth, float displayHeight, float scale)
    {
        float w = displayWidth / 2;
        float h = displayHeight / 2;
        stack.m_85837_(w, h, 0);
        stack.m_85841_(scale, scale, scale);
        stack.m_85845_(Vector3f.f_122227_.m_122240_(AVAWeaponUtil.getRelativeDegreesHorizontal(origin, target)));
        stack.m_85837_(-w, -h, 0);
    }

    /**
     * The callback transforms the stack first, for example through rotateRelative. A square is
     * then drawn with the texture already bound: with 400 by 300, w is 100 and the square spans x
     * 100 to 300 and y 50 to 250, centred at 200, 150.
     */
    public static void blitCentreRelative(PoseStack stack, Consumer<PoseStack> callback, float displayWidth, float displayHeight)
    {
        stack.m_85836_();
        callback.accept(stack);
        float w = displayWidth / 4;
        blit(stack, null, w, displayHeight / 2 - w,w * 3, displayHeight / 2 + w);
        stack.m_85849_();
    }

    /**
     * Expands a rectangle into four corners: (u0, v0) top left, (u0, v1) bottom left, (u1, v0) top
     * right and (u1, v1) bottom right. Despite the names, these are positions, not texture
     * coordinates.
     */
    public static void blit(PoseStack stack, @Nullable ResourceLocation texture, float u0, float v0, float u1, float v1)
    {
        blit(stack, texture, u0, v0, u0, v1, u1, v0, u1, v1);
    }

    /**
     * The eight values are the positions of four corners, so any quadrilateral can be drawn. The
     * texture always spans the full 0 to 1 range across them. A null texture keeps the one already
     * bound.
     */
    public static void blit(PoseStack stack, @Nullable ResourceLocation texture, float u0, float v0, float u1, float v1, float u2, float v2, float u3, float v3)
    {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        if (texture != null)
            RenderSystem.m_157456_(0, texture);
        PoseStack.Pose matrix = stack.m_85850_();
        Tesselator tessellator = Tesselator.m_85913_();
        BufferBuilder bufferbuilder = tessellator.m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        // Vertices go in the order bottom left, bottom right, top right, top left, each paired
        // with its matching UV corner.
        bufferbuilder.m_85982_(matrix.m_85861_(), u1, v1, 0).m_7421_(0, 1).m_5752_();
        bufferbuilder.m_85982_(matrix.m_85861_(), u3, v3, 0).m_7421_(1, 1).m_5752_();
        bufferbuilder.m_85982_(matrix.m_85861_(), u2, v2, 0).m_7421_(1, 0).m_5752_();
        bufferbuilder.m_85982_(matrix.m_85861_(), u0, v0, 0).m_7421_(0, 0).m_5752_();
        tessellator.m_85914_();
    }

    /**
     * The callback transforms the stack before GuiComponent.m_93160_ draws, and texturePadding is
     * passed as both of the last two sizes.
     */
    public static void blitCentreRelative(PoseStack stack, Consumer<PoseStack> callback, int texturePadding, int x, int y, int width, int height, float offsetX, float offsetY, int width2, int height2, float displayWidth, float displayHeight)
    {
        stack.m_85836_();
        callback.accept(stack);
        GuiComponent.m_93160_(stack, x, y, width, height, offsetX, offsetY, width2, height2, texturePadding, texturePadding);
        stack.m_85849_();
    }

    /**
     * Points start at fromDegrees and step by detail while below toDegrees, so toDegrees itself is
     * not plotted. 0 degrees sits straight above the centre and 90 degrees at offsetX + radius,
     * offsetY. detail must be above zero, or the loop never ends.
     */
    public static void drawHollowCircle(PoseStack stack, float lineWidth, float radius, float offsetX, float offsetY, double fromDegrees, double toDegrees, double detail, int r, int g, int b, float a)
    {
        // Alpha is given from 0 to 1 and turned into 0 to 255; 0.5 becomes 127.
        final int a2 = (int)(a * 255.0F);
        drawLineShaped2D(lineWidth, builder ->
        {
            PoseStack.Pose matrix = stack.m_85850_();
            for (double degree = fromDegrees; degree < toDegrees; degree += detail)
                builder.m_85982_(matrix.m_85861_(), offsetX + (float)(Math.sin(Math.toRadians(degree)) * radius), offsetY - (float)(Math.cos(Math.toRadians(degree)) * radius), 10).m_6122_(r, g, b, a2).m_5601_(1, 0, 0).m_5752_();
        });
        // The second pass plots the same points and differs from the first only in the normal, 0,
        // 1, 0 instead of 1, 0, 0.
        drawLineShaped2D(lineWidth, builder ->
        {
            PoseStack.Pose matrix = stack.m_85850_();
            for (double degree = fromDegrees; degree < toDegrees; degree += detail)
            {
                builder.m_85982_(matrix.m_85861_(), offsetX + (float)(Math.sin(Math.toRadians(degree)) * radius), offsetY - (float)(Math.cos(Math.toRadians(degree)) * radius), 10).m_6122_(r, g, b, a2).m_5601_(0, 1, 0).m_5752_();
            }
        });
    }

    /**
     * Forwards the corners in the order fill expects: top left, bottom left, top right, bottom
     * right. The colour uses fill's scales: r, g and b from 0 to 255, a from 0 to 1.
     */
    public static void drawRect(PoseStack stack, float originX, float originY, float originX2, float originY2, int r, int g, int b, float a)
    {
        fill(stack, originX, originY, originX, originY2, originX2, originY, originX2, originY2, r, g, b, a);
    }

    /**
     * Draws a plain coloured quad with no texture, in the order x2,y2; x,y2; x,y; x2,y. The render
     * state calls around the draw are set before it and set back after it.
     */
    public static void drawRect3D(PoseStack stack, float originX, float originY, float originX2, float originY2, int r, int g, int b, float a)
    {
        final int a2 = (int)(a * 255.0F);
        RenderSystem.m_69458_(false);
        RenderSystem.m_69464_();
        RenderSystem.m_69478_();
        RenderSystem.m_69472_();
        RenderSystem.m_69453_();
        RenderSystem.m_157427_(GameRenderer::m_172811_);
        Tesselator tesselator = RenderSystem.m_69883_();
        BufferBuilder builder = tesselator.m_85915_();
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        Matrix4f matrix = stack.m_85850_().m_85861_();
        builder.m_85982_(matrix, originX2, originY2, 0).m_6122_(r, g, b, a2).m_5752_();
        builder.m_85982_(matrix, originX, originY2, 0).m_6122_(r, g, b, a2).m_5752_();
        builder.m_85982_(matrix, originX, originY, 0).m_6122_(r, g, b, a2).m_5752_();
        builder.m_85982_(matrix, originX2, originY, 0).m_6122_(r, g, b, a2).m_5752_();
        tesselator.m_85914_();
        RenderSystem.m_69481_();
        RenderSystem.m_69458_(true);
        RenderSystem.m_69493_();
        RenderSystem.m_69461_();
    }

    public static void draw3DLine(PoseStack stack, @Nullable RenderType type, Vec3 vec, Vec3 vec2, int r, int g, int b, float a, @Nullable MultiBufferSource.BufferSource impl)
    {
        // The doubles of both vectors are narrowed to float before drawing.
        draw3DLine(stack, type, (float)vec.f_82479_, (float)vec.f_82480_, (float)vec.f_82481_, (float)vec2.f_82479_, (float)vec2.f_82480_, (float)vec2.f_82481_, r, g, b, a, impl);
    }

    /**
     * The coordinates are world coordinates: drawLineShaped3DWithBuffer shifts the stack by the
     * negated camera position before the consumer runs.
     */
    public static void draw3DLine(PoseStack stack, @Nullable RenderType type, float originX, float originY, float originZ, float maxX, float maxY, float maxZ, int r, int g, int b, float a, @Nullable MultiBufferSource.BufferSource impl)
    {
        drawLineShaped3DWithBuffer(stack, type, builder ->
        {
            // The matrix is read inside the consumer, after the camera shift; reading it before
            // the call would miss that shift.
            Matrix4f matrix = stack.m_85850_().m_85861_();
            builder.m_85982_(matrix, originX, originY, originZ).m_6122_(r, g, b, (int)(a * 255.0F)).m_5752_();
            builder.m_85982_(matrix, maxX, maxY, maxZ).m_6122_(r, g, b, (int)(a * 255.0F)).m_5752_();
        }, impl);
    }

    /**
     * Two vertices with the same colour and normal, drawn as one segment of a LINE_STRIP by
     * drawLineShaped2D.
     */
    public static void draw2DLine(PoseStack stack, float lineWidth, float originX, float originY, float maxX, float maxY, int r, int g, int b, float alpha)
    {
        final int a = (int)(alpha * 255.0F);
        drawLineShaped2D(lineWidth, builder ->
        {
            Matrix4f matrix = stack.m_85850_().m_85861_();
            builder.m_85982_(matrix, originX, originY, 0).m_6122_(r, g, b, a).m_5601_(1, 1, 0).m_5752_();
            builder.m_85982_(matrix, maxX, maxY, 0).m_6122_(r, g, b, a).m_5601_(1, 1, 0).m_5752_();
        });
    }

    /**
     * Builds one LINE_STRIP, so consecutive vertices from the consumer are joined;
     * drawHollowCircle relies on this to get a connected arc. The line width is set for this draw
     * and set back to 1 after it.
     */
    public static void drawLineShaped2D(float lineWidth, Consumer<VertexConsumer> vertex)
    {
        GlStateManager.m_84110_();
        GlStateManager.m_84298_(false);
        GlStateManager.m_84094_();
        RenderSystem.m_157427_(GameRenderer::m_172757_);
        Tesselator tesselator = RenderSystem.m_69883_();
        BufferBuilder builder = tesselator.m_85915_();
        RenderSystem.m_69832_(lineWidth);
        builder.m_166779_(VertexFormat.Mode.LINE_STRIP, DefaultVertexFormat.f_166851_);
        // Every vertex the consumer adds goes into this one strip; it is drawn only once the
        // consumer returns.
        vertex.accept(builder);
        tesselator.m_85914_();
        RenderSystem.m_69832_(1);
        GlStateManager.m_84091_();
        GlStateManager.m_84298_(true);
        GlStateManager.m_84109_();
    }

    /**
     * Uses the buffer source from Minecraft.m_91087_().m_91269_().m_110104_().
     */
    public static void drawLineShaped3D(PoseStack stack, @Nullable RenderType type, Consumer<VertexConsumer> vertex)
    {
        drawLineShaped3DWithBuffer(stack, type, vertex, Minecraft.m_91087_().m_91269_().m_110104_());
    }

    /**
     * A null impl is replaced by the default source through drawLineShaped3D. type defaults to
     * AVARenderTypes.LINE_1_0D. The vertices are written into the consumer that impl gives for
     * that type, and nothing here ends that batch.
     */
    public static void drawLineShaped3DWithBuffer(PoseStack stack, @Nullable RenderType type, Consumer<VertexConsumer> vertex, @Nullable MultiBufferSource.BufferSource impl)
    {
        if (impl == null)
        {
            drawLineShaped3D(stack, type, vertex);
            return;
        }
        drawTransparent(true);
        RenderSystem.m_69472_();
        type = type == null ? AVARenderTypes.LINE_1_0D : type;
        VertexConsumer builder = impl.m_6299_(type);
        stack.m_85836_();
        Vec3 view = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
        // Subtracting the camera position turns world coordinates into camera-relative ones: with
        // the camera at 100, 64, -20, a point at 101, 65, -20 lands at 1, 1, 0.
        stack.m_85837_(-view.f_82479_, -view.f_82480_, -view.f_82481_);
        vertex.accept(builder);
        // The camera shift is undone before returning, so the caller's stack is left as it was.
        stack.m_85849_();
        drawTransparent(false);
        RenderSystem.m_69493_();
        RenderSystem.m_157429_(1, 1, 1, 1);
    }

    /**
     * Scales about the exact screen centre.
     */
    public static void scaleMatrix(PoseStack stack, float scale, float displayWidth, float displayHeight)
    {
        scaleMatrix(stack, scale, displayWidth, displayHeight, 0, 0);
    }

    /**
     * The pivot is the top left corner of a width by height box centred on the display. With 400
     * by 300, a box of 100 by 50 and scale 2, the pivot is 150, 125: that point stays put and 250,
     * 175 moves to 350, 225.
     */
    public static void scaleMatrix(PoseStack stack, float scale, float displayWidth, float displayHeight, float width, float height)
    {
        float x = displayWidth / 2;
        float y = displayHeight / 2;
        float w = width / 2;
        float h = height / 2;
        stack.m_85837_(x - w, y - h, 0);
        stack.m_85841_(scale, scale, scale);
        stack.m_85837_(-x + w, -y + h, 0);
    }

    public static boolean leftMouseDown()
    {
        return mouseDown(GLFW.GLFW_MOUSE_BUTTON_LEFT);
    }

    public static boolean middleMouseDown()
    {
        return mouseDown(GLFW.GLFW_MOUSE_BUTTON_MIDDLE);
    }

    public static boolean rightMouseDown()
    {
        return mouseDown(GLFW.GLFW_MOUSE_BUTTON_RIGHT);
    }

    /**
     * Asks GLFW directly for the button's current state on the game window, so the answer does not
     * depend on key bindings or on any open screen.
     */
    public static boolean mouseDown(int mouse)
    {
        return GLFW.glfwGetMouseButton(Minecraft.m_91087_().m_91268_().m_85439_(), mouse) == GLFW.GLFW_PRESS;
    }

    /**
     * Either shift key counts.
     */
    public static boolean shiftDown()
    {
        return keyDown(GLFW.GLFW_KEY_LEFT_SHIFT) || keyDown(GLFW.GLFW_KEY_RIGHT_SHIFT);
    }

    /**
     * Same direct GLFW check as mouseDown, for a keyboard key code.
     */
    public static boolean keyDown(int key)
    {
        return GLFW.glfwGetKey(Minecraft.m_91087_().m_91268_().m_85439_(), key) == GLFW.GLFW_PRESS;
    }

    /**
     * Without a gun the bob scale is a Perspective built from 1; otherwise it comes from the gun's
     * static model for player.m_21205_().
     */
    public static void bobMatrixStack(PoseStack stack, Player player, @Nullable AVAItemGun gun, float partialTicks)
    {
        bobMatrixStack(stack, player, gun, partialTicks, gun == null ? new Perspective(1) : gun.getStaticModel(player, player.m_21205_()).getBobScale(player, false));
    }

    /**
     * The bob offset is worked out twice, for the tick before the current one and for the current
     * one, and the two are blended by partialTicks, so the offset moves smoothly between ticks.
     * The rotation that bob produces is thrown away; only translation is applied. Without ground
     * contact, and with FP_JUMP_ANIMATION on, the stack is also moved along Z.
     */
    public static void bobMatrixStack(PoseStack stack, Player player, @Nullable AVAItemGun gun, float partialTicks, Perspective scale)
    {
        Vector3f translation = new Vector3f(0.0F, 0.0F, 0.0F);
        ModifiedGunModel.bob(new Vector3f(0.0F, 0.0F, 0.0F), translation, player.f_19797_ - 1, scale);
        // The same call is made on both samples, so they are offset alike before they are blended.
        translation.m_122263_(-0.05F, -0.05F, -0.075F);
        Perspective perspectiveLast = new Perspective(new Vector3f(0.0F, 0.0F, 0.0F), new Vector3f(translation.m_122239_(), translation.m_122269_(), translation.m_122260_()), new Vector3f(1, 1, 1));
        translation = new Vector3f(0.0F, 0.0F, 0.0F);
        ModifiedGunModel.bob(new Vector3f(0.0F, 0.0F, 0.0F), translation, player.f_19797_, scale);
        translation.m_122263_(-0.05F, -0.05F, -0.075F);
        Perspective perspectiveNext = new Perspective(new Vector3f(0.0F, 0.0F, 0.0F), new Vector3f(translation.m_122239_(), translation.m_122269_(), translation.m_122260_()), new Vector3f(1, 1, 1));
        // getPerspectivePartial blends from the earlier sample toward the later one by
        // partialTicks.
        transferStack(stack, perspectiveLast.getPerspectivePartial(perspectiveNext, partialTicks));
        if (!player.m_20096_() && AVAClientConfig.FP_JUMP_ANIMATION.get())
        {
            // The jump offset is the model's jump value divided by -17; a jump of 0.85 gives
            // -0.05, the same as the fixed offset used with no gun.
            if (gun == null)
                stack.m_85837_(0, 0, -0.05000000074505806D);
            else
                stack.m_85837_(0, 0, gun.getStaticModel(player, player.m_21205_()).getJump() / -17.0F);
        }
    }

    /**
     * The array needs at least three entries. They are applied in order 0, 1, 2, one per axis, and
     * swapping that order changes the result, because rotations do not commute.
     */
    public static void rotateStack(PoseStack stack, float[] degree)
    {
        stack.m_85845_(Vector3f.f_122223_.m_122240_(degree[0]));
        stack.m_85845_(Vector3f.f_122225_.m_122240_(degree[1]));
        stack.m_85845_(Vector3f.f_122227_.m_122240_(degree[2]));
    }

    /**
     * Applies translation, then rotation, then scale. The post transform is applied last, inside
     * the frame already built, and the recursion stops at the first post transform whose isEmpty
     * is true.
     */
    public static void transferStack(PoseStack stack, Perspective perspective3f)
    {
        stack.m_85837_(perspective3f.translation.m_122239_(), perspective3f.translation.m_122260_(), perspective3f.translation.m_122269_());
        rotateStack(stack, perspective3f.getRotation());
        stack.m_85841_(perspective3f.scale.m_122239_(), perspective3f.scale.m_122260_(), perspective3f.scale.m_122269_());
        if (!perspective3f.getPostTransform().isEmpty())
            transferStack(stack, perspective3f.getPostTransform());
    }

    /**
     * Looks up the item's model under its registry key followed by "#inventory". getCustomModel is
     * called even when no model was found, but the registry entry is replaced only when both the
     * found model and the new one are non-null.
     */
    public static void replaceModel(ModelBakeEvent event, Item item)
    {
        if (item instanceof ICustomModel)
        {
            ModelResourceLocation loc = new ModelResourceLocation(ForgeRegistries.ITEMS.getKey(item) + "#inventory");
            BakedModel origin = event.getModelRegistry().get(loc);
            BakedModel newModel = ((ICustomModel)item).getCustomModel(origin);
            if (origin != null && newModel != null)
                event.getModelRegistry().put(loc, newModel);
        }
    }

    /**
     * Returns null for anything but an AVAItemGun; otherwise it uses the path of the gun's master.
     * A master at path "rifle" gives "ava:rifle/rifle_simple#inventory", always in the "ava"
     * namespace.
     */
    @Nullable
    public static ModelResourceLocation getSimpleModelFor(Item item)
    {
        if (!(item instanceof AVAItemGun))
            return null;
        item = ((AVAItemGun)item).getMaster();
        String name = ForgeRegistries.ITEMS.getKey(item).m_135815_();
        return new ModelResourceLocation("ava:" + name + "/" + name + "_simple#inventory");
    }

    /**
     * Unlike getSimpleModelFor, this accepts any item and uses the item's own path, not a
     * master's: "rifle" gives "ava:rifle/rifle_texture#inventory".
     */
    public static ModelResourceLocation getTextureModelFor(Item item)
    {
        String name = ForgeRegistries.ITEMS.getKey(item).m_135815_();
        return new ModelResourceLocation("ava:" + name + "/" + name + "_texture#inventory");
    }

    /**
     * Builds the event from Cache, so Cache.cacheRenderHandEvent must have run first, or the
     * fields are still null or zero. The event is posted on the Forge bus and returned, so the
     * caller reads what listeners set on it.
     */
    public static AVARenderHandEvent.Transformation onHandsRenderTransformation(AVARenderHandEvent.Type type)
    {
        AVARenderHandEvent.Transformation event = new AVARenderHandEvent.Transformation(Cache.HAND, Cache.STACK, Cache.BUFFERS, Cache.LIGHT, Cache.PARTIAL_TICKS, Cache.PITCH, Cache.SWING, Cache.EQUIP_PROGRESS, Cache.ITEM, Cache.MASTER, type);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /**
     * Same as onHandsRenderTransformation but posts an Animation event; it reads the same Cache
     * values.
     */
    public static AVARenderHandEvent.Animation onHandsRenderAnimation(AVARenderHandEvent.Type type)
    {
        AVARenderHandEvent.Animation event = new AVARenderHandEvent.Animation(Cache.HAND, Cache.STACK, Cache.BUFFERS, Cache.LIGHT, Cache.PARTIAL_TICKS, Cache.PITCH, Cache.SWING, Cache.EQUIP_PROGRESS, Cache.ITEM, Cache.MASTER, type);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /**
     * The thresholds are tested in order, each inclusive. With red 25, yellow 50 and green 75, a
     * value of 25 is red, 30 yellow, 75 green and 80 aqua. The text is String.valueOf(percentage),
     * so 30 appears as "30.0".
     */
    public static MutableComponent applyStyleForPercentage(MutableComponent component, float percentage, float red, float yellow, float green)
    {
        return component.m_7220_(Component.m_237113_(String.valueOf(percentage)).m_6270_(Style.f_131099_.m_131157_(percentage <= red ? ChatFormatting.RED : percentage <= yellow ? ChatFormatting.YELLOW : percentage <= green ? ChatFormatting.GREEN : ChatFormatting.AQUA)));
    }

    /**
     * Each armour part copies from the model's matching body field. Both boots copy from the same
     * fields as the legs, so they follow the legs' rotation.
     */
    public static void copyArmourRotationFromBody(AVAArmourModel<?> model)
    {
        model.armorHead.m_104315_(model.f_102808_);
        model.armorBody.m_104315_(model.f_102810_);
        model.armorRightArm.m_104315_(model.f_102811_);
        model.armorLeftArm.m_104315_(model.f_102812_);
        model.armorRightLeg.m_104315_(model.f_102813_);
        model.armorLeftLeg.m_104315_(model.f_102814_);
        model.armorRightBoot.m_104315_(model.f_102813_);
        model.armorLeftBoot.m_104315_(model.f_102814_);
    }

    /**
     * Afterwards the flag is set to true, not back to its earlier value, so a nested call also
     * ends with true. If action throws, the flag stays false.
     */
    public static void forceEnable3DModel(Runnable action)
    {
        USE_TEXTURE_MODEL_GUI = false;
        action.run();
        USE_TEXTURE_MODEL_GUI = true;
    }

    /**
     * Same pattern in reverse: the flag ends false after any call, and stays true if action
     * throws.
     */
    public static void forceEnableFastAssets(Runnable action)
    {
        USE_FAST_ASSETS = true;
        action.run();
        USE_FAST_ASSETS = false;
    }

    /**
     * Keeps calling m_7249_(false) until m_90859_ returns false.
     */
    public static void unpressKeybind(KeyMapping keyBinding)
    {
        while (keyBinding.m_90859_())
            keyBinding.m_7249_(false);
    }

    /**
     * The name is followed by "ammo" plus "inner_capacity" in brackets: a stack named "Rifle" with
     * 25 and 1 gives "Rifle[26]".
     */
    public static String getWeaponDisplayWithAmmoCount(ItemStack stack)
    {
        CompoundTag compound = stack.m_41784_();
        return stack.m_41786_().getString() + "[" + (compound.m_128451_("ammo") + compound.m_128451_("inner_capacity")) + "]";
    }

    public static boolean isFocused()
    {
        // True only when m_91302_ is true and no screen is open.
        return Minecraft.m_91087_().m_91302_() && Minecraft.m_91087_().f_91080_ == null;
    }

    /**
     * Returns a new vector and leaves from and to unchanged; each component combines the matching
     * components of from and to by f.
     */
    public static Vector3f lerpVector3f(Vector3f from, Vector3f to, float f)
    {
        return new Vector3f(Mth.m_14179_(f, from.m_122239_(), to.m_122239_()), Mth.m_14179_(f, from.m_122260_(), to.m_122260_()), Mth.m_14179_(f, from.m_122269_(), to.m_122269_()));
    }

    /**
     * 0 for a null entity or when m_20142_ is false; otherwise it counts 1 to 11 in a cycle, so
     * f_19797_ of 25 gives 25 % 11 + 1 = 4.
     */
    public static int getRunProgress(@Nullable Entity entity)
    {
        return entity == null || !entity.m_20142_() ? 0 : entity.f_19797_ % 11 + 1;
    }


    /**
     * Works on the global stack from RenderSystem.m_157191_(). m_157182_ is called once after
     * transforms runs, so render sees the new matrix, and again after the stack is restored, so
     * later drawing sees the old one.
     */
    public static void transformItemMatrix(Consumer<PoseStack> transforms, Consumer<PoseStack> render)
    {
        PoseStack stack = RenderSystem.m_157191_();
        stack.m_85836_();
        transforms.accept(stack);
        RenderSystem.m_157182_();
        render.accept(stack);
        stack.m_85849_();
        RenderSystem.m_157182_();
    }

    /**Renders the lines as a tooltip-style block sized to the GUI-scaled window, wrapping them when they do not fit or exceed maxTextWidth.*/
    public static void renderWrappedText(PoseStack stack, int x, int y, int maxTextWidth, Font font, int colour, FormattedText... textLines)
    {
        Window window = Minecraft.m_91087_().m_91268_();
        // The window's m_85445_ and m_85446_ sizes become the limits the text must fit in.
        renderWrappedText(stack, Arrays.stream(textLines).toList(), x, y, window.m_85445_(), window.m_85446_(), maxTextWidth, font, colour);
    }

    /**Renders the lines as a tooltip-style block, wrapping them when they do not fit on screen or exceed maxTextWidth (ignored if not positive).*/
    public static void renderWrappedText(PoseStack mStack, List<? extends FormattedText> textLines, int x, int y, int screenWidth, int screenHeight, int maxTextWidth, Font font, int colour)
    {
        // Together with the +12 and -12 below, text that fits starts one unit right of x and five
        // units above y: x 100 and y 50 give 101, 45.
        x -= 11;
        y += 7;
        // An empty list draws nothing and leaves the render state untouched.
        if (!textLines.isEmpty())
        {
            RenderSystem.m_69465_();
            int tooltipTextWidth = 0;

            for (FormattedText textLine : textLines)
            {
                int textLineWidth = font.m_92852_(textLine);
                if (textLineWidth > tooltipTextWidth)
                    tooltipTextWidth = textLineWidth;
            }

            boolean needsWrap = false;

            int titleLinesCount = 1;
            int tooltipX = x + 12;
            // If the widest line would pass the right edge less a 4-unit margin, the block moves
            // to the left of x. Wrapping starts only if it would then begin before x = 4.
            if (tooltipX + tooltipTextWidth + 4 > screenWidth)
            {
                tooltipX = x - 16 - tooltipTextWidth;
                if (tooltipX < 4)
                {
                    // Wrapping uses the width of whichever side of x has more room.
                    if (x > screenWidth / 2)
                        tooltipTextWidth = x - 12 - 8;
                    else
                        tooltipTextWidth = screenWidth - 16 - x;
                    needsWrap = true;
                }
            }

            // A positive maxTextWidth caps the width and forces wrapping; zero or less means no
            // cap.
            if (maxTextWidth > 0 && tooltipTextWidth > maxTextWidth)
            {
                tooltipTextWidth = maxTextWidth;
                needsWrap = true;
            }

            if (needsWrap)
            {
                int wrappedTooltipWidth = 0;
                List<FormattedText> wrappedTextLines = new ArrayList<>();
                for(int i = 0; i < textLines.size(); ++i)
                {
                    FormattedText textLine = textLines.get(i);
                    // Each line is split to tooltipTextWidth; how many pieces the first line
                    // yields becomes titleLinesCount.
                    List<FormattedText> wrappedLine = font.m_92865_().m_92414_(textLine, tooltipTextWidth, Style.f_131099_);
                    if(i == 0)
                        titleLinesCount = wrappedLine.size();

                    for(FormattedText line : wrappedLine)
                    {
                        int lineWidth = font.m_92852_(line);
                        if(lineWidth > wrappedTooltipWidth)
                            wrappedTooltipWidth = lineWidth;
                        wrappedTextLines.add(line);
                    }
                }
                // After wrapping, the block is as wide as its widest wrapped line, which can be
                // narrower than the wrap width.
                tooltipTextWidth = wrappedTooltipWidth;
                textLines = wrappedTextLines;

                // The side is chosen again from the new width, using the same halfway test as
                // before.
                if (x > screenWidth / 2)
                    tooltipX = x - 16 - tooltipTextWidth;
                else
                    tooltipX = x + 12;
            }

            int tooltipY = y - 12;
            // Height is 8 plus 10 for each extra line, plus 2 when there are body lines after the
            // title: 3 lines with a one-line title give 8 + 20 + 2 = 30.
            int tooltipHeight = 8;

            if (textLines.size() > 1)
            {
                tooltipHeight += (textLines.size() - 1) * 10;
                if (textLines.size() > titleLinesCount)
                    tooltipHeight += 2;
            }

            // The block is kept 4 units inside the top and bottom edges; the top is checked first.
            if (tooltipY < 4)
                tooltipY = 4;
            else if (tooltipY + tooltipHeight + 4 > screenHeight)
                tooltipY = screenHeight - tooltipHeight - 4;

            mStack.m_85836_();
            Matrix4f mat = mStack.m_85850_().m_85861_();
            MultiBufferSource.BufferSource bufferSource = MultiBufferSource.m_109898_(Tesselator.m_85913_().m_85915_());
            // Lifted 400 along Z so the text draws over other GUI content.
            mStack.m_85837_(0, 0, 400);
            int lineNumber = 0;

            for(FormattedText line : textLines)
            {
                // null entries are skipped, but each one still takes up a line.
                if (line != null)
                    font.m_92733_(Language.m_128107_().m_5536_(line), tooltipX, tooltipY, colour, true, mat, bufferSource, false, 0,15728880);

                // An extra 2 units follow the last title line, matching the 2 added to the height.
                if (lineNumber + 1 == titleLinesCount)
                    tooltipY += 2;

                tooltipY += 10;
                ++lineNumber;
            }
            // The text goes into a buffer source made here and is drawn in one batch once the loop
            // ends.
            bufferSource.m_109911_();
            mStack.m_85849_();
            RenderSystem.m_69482_();
        }
    }

    public static void renderItemStack(Perspective perspective, ItemStack item, float x, float y, boolean flipped)
    {
        // Draws on RenderSystem's global stack with forceEnable3DModel around the draw, so
        // USE_TEXTURE_MODEL_GUI is false while the item renders.
        renderItemStack(RenderSystem.m_157191_(), perspective, item, x, y, flipped, AVAClientUtil::forceEnable3DModel);
    }

    /**
     * The item is drawn at 0, 0 as a 16 by 16 square, and its centre ends at x, y plus the
     * translation divided by the scale. With x 50, y 40, scale 2 and translation 4, 0, the centre
     * lands at 52, 40. Rotation pivots on the item's centre because the stack moves to 8, 8 before
     * rotating and back after.
     */
    public static void renderItemStack(PoseStack stack, Perspective perspective, ItemStack item, float x, float y, boolean flipped, Consumer<Runnable> render)
    {
        stack.m_85836_();
        stack.m_85837_(x, y, -100);
        float xS = perspective.scale.m_122239_();
        float yS = perspective.scale.m_122260_();
        stack.m_85837_(perspective.translation.m_122239_() / xS, perspective.translation.m_122260_() / yS, 0);
        // Moving back by 8 times the scale before scaling cancels the scaled centre offset, so
        // scaling grows the item around x, y instead of its corner.
        stack.m_85837_(-8F * xS, -8F * yS, 0);
        stack.m_85841_(xS, yS, 1);
        stack.m_85837_(8, 8, 100);
        rotateStack(stack, perspective.getRotation());
        // The mirror is applied after the perspective rotation, inside the same pivot.
        if (flipped)
            rotateStack(stack, Y_MIRROR.getRotation());
        stack.m_85837_(-8, -8, -100);
        // Called after the transforms so the item draw uses them, and again after the stack is
        // restored.
        RenderSystem.m_157182_();
        render.accept(() -> Minecraft.m_91087_().m_91291_().m_115123_(item, 0, 0));
        stack.m_85849_();
        RenderSystem.m_157182_();
    }

    /**
     * The move is divided by the scale because it happens after scaling: x 100 with xS 2 moves 50
     * scaled units, which is 100 on screen. render should therefore draw at 0, 0.
     */
    public static void scaleText(PoseStack stack, int x, int y, float xS, float yS, Runnable render)
    {
        stack.m_85836_();
        stack.m_85841_(xS, yS, 0);
        stack.m_85837_(x / xS, y / yS, 0);
        render.run();
        stack.m_85849_();
    }

    /**
     * Shifts left by the text's width, so the text ends at x: 40 units wide at x 200 covers 160 to
     * 200.
     */
    public static void renderRightAlignedText(PoseStack stack, Font font, String text, int x, int y, int colour, boolean shadow)
    {
        positionRightAlignedText(stack, font.m_92895_(text), () -> {
            if (shadow)
                font.m_92750_(stack, text, x, y, colour);
            else
                font.m_92883_(stack, text, x, y, colour);
        });
    }

    /**
     * Same as the String version, measuring and drawing the Component.
     */
    public static void renderRightAlignedText(PoseStack stack, Font font, Component text, int x, int y, int colour, boolean shadow)
    {
        positionRightAlignedText(stack, font.m_92852_(text), () -> {
            if (shadow)
                font.m_92763_(stack, text, x, y, colour);
            else
                font.m_92889_(stack, text, x, y, colour);
        });
    }

    /**
     * The shift stays inside this method's stack calls, so render is the only code that sees it.
     */
    public static void positionRightAlignedText(PoseStack stack, int width, Runnable render)
    {
        stack.m_85836_();
        stack.m_85837_(-width, 0, 0);
        render.run();
        stack.m_85849_();
    }

    /**
     * Both edges count as inside and the corners may be given in any order: 10, 10 lies within 20,
     * 5 and 0, 15.
     */
    public static boolean inField(int mX, int mY, int x, int y, int x2, int y2)
    {
        return mX >= Math.min(x, x2) && mX <= Math.max(x, x2) && mY >= Math.min(y, y2) && mY <= Math.max(y, y2);
    }

    /**
     * Fills the box with white between two m_157429_ calls, the first with alpha 0.275 and the
     * second back to 1, 1, 1, 1.
     */
    public static void renderHoverEffect(PoseStack stack, int x, int y, int width, int height)
    {
        RenderSystem.m_157429_(1, 1, 1, 0.275F);
        GuiComponent.m_93172_(stack, x, y, x + width, y + height, AVAConstants.AVA_HUD_COLOUR_WHITE.getRGB());
        RenderSystem.m_157429_(1, 1, 1, 1);
    }

    /**
     * Sets up a colour-only quad batch, adds one gradient quad and draws it.
     */
    public static void fillGradient(PoseStack stack, int x, int y, int x2, int y2, int z, int c, int c2, Direction direction)
    {
        RenderSystem.m_69472_();
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157427_(GameRenderer::m_172811_);
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder bufferbuilder = tesselator.m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        fillGradient(stack.m_85850_().m_85861_(), bufferbuilder, x, y, x2, y2, z, c, c2, direction);
        tesselator.m_85914_();
        RenderSystem.m_69461_();
        RenderSystem.m_69493_();
    }

    /**
     * c and c2 are ARGB ints: 0x80FF0000 gives r 1, g 0, b 0 and a of 128/255, about 0.5. EAST
     * puts c at x and c2 at x2, WEST the reverse, SOUTH c at y and c2 at y2, NORTH the reverse. UP
     * and DOWN add no vertices.
     */
    public static void fillGradient(Matrix4f matrix, BufferBuilder build, int x, int y, int x2, int y2, int z, int c, int c2, Direction direction)
    {
        float r = (c >> 16 & 255) / 255.0F;
        float g = (c >> 8 & 255) / 255.0F;
        float b = (c & 255) / 255.0F;
        float a = (c >> 24 & 255) / 255.0F;
        float r2 = (c2 >> 16 & 255) / 255.0F;
        float g2 = (c2 >> 8 & 255) / 255.0F;
        float b2 = (c2 & 255) / 255.0F;
        float a2 = (c2 >> 24 & 255) / 255.0F;
        switch (direction)
        {
            case EAST:
                build.m_85982_(matrix, x2, y, z).m_85950_(r2, g2, b2, a2).m_5752_();
                build.m_85982_(matrix, x, y, z).m_85950_(r, g, b, a).m_5752_();
                build.m_85982_(matrix, x, y2, z).m_85950_(r, g, b, a).m_5752_();
                build.m_85982_(matrix, x2, y2, z).m_85950_(r2, g2, b2, a2).m_5752_();
                break;
            case WEST:
                build.m_85982_(matrix, x2, y, z).m_85950_(r, g, b, a).m_5752_();
                build.m_85982_(matrix, x, y, z).m_85950_(r2, g2, b2, a2).m_5752_();
                build.m_85982_(matrix, x, y2, z).m_85950_(r2, g2, b2, a2).m_5752_();
                build.m_85982_(matrix, x2, y2, z).m_85950_(r, g, b, a).m_5752_();
                break;
            case SOUTH:
                build.m_85982_(matrix, x2, y, z).m_85950_(r, g, b, a).m_5752_();
                build.m_85982_(matrix, x, y, z).m_85950_(r, g, b, a).m_5752_();
                build.m_85982_(matrix, x, y2, z).m_85950_(r2, g2, b2, a2).m_5752_();
                build.m_85982_(matrix, x2, y2, z).m_85950_(r2, g2, b2, a2).m_5752_();
                break;
            case NORTH:
                build.m_85982_(matrix, x2, y, z).m_85950_(r2, g2, b2, a2).m_5752_();
                build.m_85982_(matrix, x, y, z).m_85950_(r2, g2, b2, a2).m_5752_();
                build.m_85982_(matrix, x, y2, z).m_85950_(r, g, b, a).m_5752_();
                build.m_85982_(matrix, x2, y2, z).m_85950_(r, g, b, a).m_5752_();
                break;
        }
    }

    /**
     * The four positions are always x,y2; x2,y2; x2,y; x,y; direction only changes which UV corner
     * each takes. Null or NORTH uses 0,1; 1,1; 1,0; 0,0. EAST flips the texture vertically, WEST
     * horizontally, and SOUTH both. UP and DOWN reach the switch, match no case and return with no
     * vertices.
     */
    public static void putTextureVertex(VertexConsumer consumer, Matrix4f matrix4f, float x, float y, float x2, float y2, int light, float alpha, @Nullable Direction direction)
    {
        // Colour is always white; only alpha is taken, from 0 to 1, becoming 0 to 255.
        int a = (int)(alpha * 255.0F);
        if (direction != null && direction != Direction.NORTH)
        {
            switch (direction)
            {
                case EAST:
                    consumer.m_85982_(matrix4f, x, y2, 0).m_6122_(255, 255, 255, a).m_7421_(0, 0).m_85969_(light).m_5752_();
                    consumer.m_85982_(matrix4f, x2, y2, 0).m_6122_(255, 255, 255, a).m_7421_(1, 0).m_85969_(light).m_5752_();
                    consumer.m_85982_(matrix4f, x2, y, 0).m_6122_(255, 255, 255, a).m_7421_(1, 1).m_85969_(light).m_5752_();
                    consumer.m_85982_(matrix4f, x, y, 0).m_6122_(255, 255, 255, a).m_7421_(0, 1).m_85969_(light).m_5752_();
                    break;
                case WEST:
                    consumer.m_85982_(matrix4f, x, y2, 0).m_6122_(255, 255, 255, a).m_7421_(1, 1).m_85969_(light).m_5752_();
                    consumer.m_85982_(matrix4f, x2, y2, 0).m_6122_(255, 255, 255, a).m_7421_(0, 1).m_85969_(light).m_5752_();
                    consumer.m_85982_(matrix4f, x2, y, 0).m_6122_(255, 255, 255, a).m_7421_(0, 0).m_85969_(light).m_5752_();
                    consumer.m_85982_(matrix4f, x, y, 0).m_6122_(255, 255, 255, a).m_7421_(1, 0).m_85969_(light).m_5752_();
                    break;
                case SOUTH:
                    consumer.m_85982_(matrix4f, x, y2, 0).m_6122_(255, 255, 255, a).m_7421_(1, 0).m_85969_(light).m_5752_();
                    consumer.m_85982_(matrix4f, x2, y2, 0).m_6122_(255, 255, 255, a).m_7421_(0, 0).m_85969_(light).m_5752_();
                    consumer.m_85982_(matrix4f, x2, y, 0).m_6122_(255, 255, 255, a).m_7421_(0, 1).m_85969_(light).m_5752_();
                    consumer.m_85982_(matrix4f, x, y, 0).m_6122_(255, 255, 255, a).m_7421_(1, 1).m_85969_(light).m_5752_();
                    break;
            }
            return;
        }
        consumer.m_85982_(matrix4f, x, y2, 0).m_6122_(255, 255, 255, a).m_7421_(0, 1).m_85969_(light).m_5752_();
        consumer.m_85982_(matrix4f, x2, y2, 0).m_6122_(255, 255, 255, a).m_7421_(1, 1).m_85969_(light).m_5752_();
        consumer.m_85982_(matrix4f, x2, y, 0).m_6122_(255, 255, 255, a).m_7421_(1, 0).m_85969_(light).m_5752_();
        consumer.m_85982_(matrix4f, x, y, 0).m_6122_(255, 255, 255, a).m_7421_(0, 0).m_85969_(light).m_5752_();
    }

    /**
     * Returns -1 and leaves the stack alone when the point is further than max from the camera; a
     * distance exactly equal to max still counts. With the camera at 0, 64, 0 and the point at 3,
     * 68, 0 the distance is 5, so max 4 gives -1 and max 5 translates by 3, 4, 0. Callers must
     * check for a negative result.
     */
    public static double translateMatrixWithCamera(PoseStack stack, Vec3 vec, double max)
    {
        Vec3 view = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
        double x = vec.f_82479_ - view.m_7096_();
        double y = vec.f_82480_ - view.m_7098_();
        double z = vec.f_82481_ - view.m_7094_();
        double distance = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2));
        if (distance > max)
            return -1;
        stack.m_85837_(x, y, z);
        return distance;
    }

    public static void rotateWithCamera(PoseStack stack)
    {
        // Applies m_91290_().m_114470_() from the client, then a further 180 degrees about
        // Vector3f.f_122227_.
        stack.m_85845_(Minecraft.m_91087_().m_91290_().m_114470_());
        stack.m_85845_(Vector3f.f_122227_.m_122240_(180.0F));
    }

    public static void scaleWithDistance(PoseStack stack, Vec3 vec, Vec3 vec2)
    {
        // Uses vec.m_82554_(vec2) as the distance.
        scaleWithDistance(stack, vec.m_82554_(vec2));
    }

    public static void scaleWithDistance(PoseStack stack, double distance)
    {
        // Scale grows in step with distance: 100 gives 0.5, 200 gives 1, and 0 gives 0.
        float size = (float)(distance / 200.0D);
        stack.m_85841_(size, size, size);
    }

    public static void addHitMark(Entity attacker, Entity target)
    {
        // Compared by reference with the local player, so only the local player's hits leave a
        // mark.
        if (attacker == Minecraft.m_91087_().f_91074_)
            AVAWorldData.getInstance().hitMarks.add(new HitEffect(target));
    }

    /**
     * A kill the server told of: a kill mark on the victim when the local player is the killer,
     * and a line in the kill feed for five seconds.
     */
    public static void addKill(int killerId, int victimId)
    {
        Minecraft minecraft = Minecraft.m_91087_();
        Entity killer = minecraft.f_91073_.m_6815_(killerId);
        Entity victim = minecraft.f_91073_.m_6815_(victimId);
        // Either may be out of this client's sight.
        if (killer == null || victim == null)
            return;
        // The kill mark needs both conditions, but the feed line below is added for every kill
        // that gets this far.
        if (killer == minecraft.f_91074_ && AVAClientConfig.ENABLE_KILL_EFFECT.get())
            AVAWorldData.getInstance().killMarks.add(new KillEffect(victim));
        // The line reads the killer's name, " killed ", then the victim's name.
        KILLTIPS.add(new KillTips.Tip(killer.m_5446_().m_6881_().m_7220_(Component.m_237113_(" killed ")).m_7220_(victim.m_5446_()), 100));
    }

    public static Optional<PlayerInfo> getPlayerInfo(String name)
    {
        ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
        // Empty when there is no connection or no entry for that name.
        return connection == null ? Optional.empty() : Optional.ofNullable(connection.m_104938_(name));
    }

    public static Optional<PlayerInfo> getPlayerInfo(UUID id)
    {
        ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
        // Empty when there is no connection or no entry for that id.
        return connection == null ? Optional.empty() : Optional.ofNullable(connection.m_104949_(id));
    }
    
    public static void drawCenteredShadowString(PoseStack stack, Font font, String text, int x, int y, int colour)
    {
        // Integer division centres the text: width 41 at x 100 starts at 80.
        font.m_92750_(stack, text, x - font.m_92895_(text) / 2, y, colour);
    }

    public static void drawCenteredShadowString(PoseStack stack, Font font, Component text, int x, int y, int colour)
    {
        // Converts the Component with m_7532_ and centres it with the FormattedCharSequence
        // version.
        drawCenteredShadowString(stack, font, text.m_7532_(), x, y, colour);
    }

    public static void drawCenteredShadowString(PoseStack stack, Font font, FormattedCharSequence text, int x, int y, int colour)
    {
        font.m_92744_(stack, text, x - font.m_92724_(text) / 2, y, colour);
    }

    /**
     * Each replacement runs over the whole string in the order shown, so "oak_wood" becomes
     * "oak_log". Running it on its own output changes the text again: "quartz_block" becomes
     * "quartz_block_top", and a second pass gives "quartz_block_top_top".
     */
    public static String toValidTexture(String texture)
    {
        return texture
                .replace("wood", "log")
                .replace("quartz_block", "quartz_block_top")
                .replace("smooth_sandstone", "sandstone_top")
                .replace("smooth_red_sandstone", "red_sandstone_top")
                .replace("smooth_quartz", "quartz_block_bottom");
    }

    /**
     * Static holder for the values of the last RenderHandEvent handed to cacheRenderHandEvent; the
     * fields are null or zero until that first call.
     */
    public static class Cache
    {
        public static InteractionHand HAND;
        public static PoseStack STACK;
        public static MultiBufferSource BUFFERS;
        public static int LIGHT;
        public static float PARTIAL_TICKS;
        public static float PITCH;
        public static float SWING;
        public static float EQUIP_PROGRESS;
        public static ItemStack ITEM;
        public static AVAItemGun MASTER;

        /**
         * Every field is replaced on each call, so the events posted afterwards see only the
         * latest hand, stack and master.
         */
        public static void cacheRenderHandEvent(RenderHandEvent event, AVAItemGun master)
        {
            HAND = event.getHand();
            STACK = event.getPoseStack();
            BUFFERS = event.getMultiBufferSource();
            LIGHT = event.getPackedLight();
            PARTIAL_TICKS = event.getPartialTick();
            PITCH = event.getInterpolatedPitch();
            SWING = event.getSwingProgress();
            EQUIP_PROGRESS = event.getEquipProgress();
            ITEM = event.getItemStack();
            MASTER = master;
        }
    }
}

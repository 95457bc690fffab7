package renmelio.ava.misc.renderers;

import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.gui.IIngameOverlay;

import renmelio.ava.blocks.IInteractable;
import renmelio.ava.competitive_mode.CompetitiveModeClient;
import renmelio.ava.events.AVAClientInteraction;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.Pair;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.InteractMessage;
import renmelio.ava.util.AVAClientUtil;

/**
 * Client: the HUD's state, kept each tick, and the layer that shows it.
 */
public class HUDIndicators
{
    /**
     * The mod's HUD layer: the open radio menu (left), the preset banner and the kill feed (top
     * right).
     */
    public static final IIngameOverlay HUD = (gui, stack, partialTicks, screenWidth, screenHeight) ->
    {
        Font font = Minecraft.m_91087_().f_91062_;
        AVAWeaponUtil.RadioCategory radio = AVAClientInteraction.getActiveRadio();
        if (radio.exists())
        {
            int y = screenHeight / 2 - 60;
            GuiComponent.m_93243_(stack, font, Component.m_237115_("ava.radio").m_7220_(Component.m_237113_(" " + radio.name())), 10, y, 0xFFFF9700);
            // Lines 1 to 9, then 0 that closes the menu
            for (int i = 1; i <= 10; i++)
                GuiComponent.m_93243_(stack, font, Component.m_237113_(i % 10 + ". ").m_7220_(i < 10 ? AVAWeaponUtil.RadioMessage.get(radio, i).getText() : Component.m_237115_("ava.radio." + radio.name().toLowerCase(Locale.ROOT) + "0")), 10, y + i * 10, -1);
        }
        if (Preset.PRESET_SET_DISPLAY > 0)
            GuiComponent.m_93208_(stack, font, "Preset " + AVAClientConfig.PRESET_CHOICE.get(), screenWidth / 2, screenHeight / 4, 0xFFFF9700);
        if (AVAClientConfig.ENABLE_KILL_TIP.get())
            for (int i = 0; i < AVAClientUtil.KILLTIPS.size(); i++)
            {
                Component text = AVAClientUtil.KILLTIPS.get(i).text;
                GuiComponent.m_93243_(stack, font, text, screenWidth - 5 - font.m_92852_(text), 5 + i * 10, -1);
            }
    };

    public static void tick(Minecraft minecraft, Player player)
    {
        if (Preset.PRESET_SET_DISPLAY > 0)
            Preset.PRESET_SET_DISPLAY--;
        Interaction.tick(minecraft, player);
        ActionPing.tick(minecraft, player);
    }

    /**
     * The blocks the player looks along, nearest first, as far as the distance.
     */
    private static List<Pair<BlockHitResult, Float>> blocks(Player player, List<Vec3> path)
    {
        return AVAWeaponUtil.rayTraceAndPenetrateBlocks(player.f_19853_, path, 1.0F, (hit, state) -> 1.0F);
    }

    private static List<Vec3> path(Player player, double distance)
    {
        Vec3 eye = player.m_146892_();
        return AVAWeaponUtil.getAllVectors(eye, eye.m_82549_(player.m_20154_().m_82490_(distance)), (int) distance);
    }

    /**
     * A hold-to-use interaction (a controller, a C4 defuse) in progress: the interact key (E) held
     * on the same interactable, looked at within its reach and willing, counts up; at its duration
     * the server is told once, and the key must be let go before the next. Meanwhile E does not
     * open the inventory.
     */
    public static class Interaction
    {
        /** Ticks the interact key has been held on the current target; -1 once done. */
        public static int HELD = 0;
        /** The block's position or the entity. */
        @Nullable
        private static Object TARGET;

        public static boolean interacting()
        {
            return HELD > 0;
        }

        private static void tick(Minecraft minecraft, Player player)
        {
            Object target = minecraft.f_91080_ == null && CompetitiveModeClient.INTERACT.isPressed() ? lookedAt(player) : null;
            if (target == null)
            {
                HELD = 0;
                TARGET = null;
                return;
            }
            AVAClientUtil.unpressKeybind(minecraft.f_91066_.f_92092_);
            if (!target.equals(TARGET))
            {
                TARGET = target;
                HELD = 0;
            }
            if (HELD >= 0 && ++HELD >= interactable(player, target).getDuration())
            {
                AVAPackets.INSTANCE.sendToServer(target instanceof Entity entity ? new InteractMessage(entity.m_19879_()) : new InteractMessage((BlockPos) target));
                HELD = -1;
            }
        }

        private static IInteractable<?> interactable(Player player, Object target)
        {
            return (IInteractable<?>) (target instanceof Entity ? target : player.f_19853_.m_8055_((BlockPos) target).m_60734_());
        }

        @Nullable
        private static Object lookedAt(Player player)
        {
            List<Vec3> path = path(player, 5.0D);
            Object target = null;
            float distance = Float.MAX_VALUE;
            for (Pair<BlockHitResult, Float> hit : blocks(player, path))
            {
                distance = hit.getB();
                target = hit.getA().m_82425_();
            }
            for (Pair<EntityHitResult, Float> hit : AVAWeaponUtil.rayTraceAndPenetrateEntities(player.f_19853_, player, path, new AABB(path.get(0), path.get(path.size() - 1)), e -> e instanceof IInteractable, 1.0F, (hit, e) -> 1.0F))
                if (hit.getB() < distance)
                {
                    distance = hit.getB();
                    target = hit.getA().m_82443_();
                }
            if (target == null || !(target instanceof Entity || player.f_19853_.m_8055_((BlockPos) target).m_60734_() instanceof IInteractable))
                return null;
            IInteractable<?> interactable = interactable(player, target);
            // Reach is measured to the target's middle, as the server does
            Vec3 middle = target instanceof Entity entity ? entity.m_20191_().m_82399_() : Vec3.m_82512_((BlockPos) target);
            return player.m_146892_().m_82554_(middle) <= interactable.maxDistance() && interactable.canInteract(player) ? target : null;
        }
    }

    /**
     * The banner shown after a preset is chosen.
     */
    public static class Preset
    {
        /** Ticks the banner stays. */
        public static int PRESET_SET_DISPLAY = 0;
    }

    /**
     * A ping being aimed: while the ping hotkey is on and the middle button held, the block point
     * looked at within 100 blocks.
     */
    public static class ActionPing
    {
        public static boolean ACTIVE;
        @Nullable
        public static Vec3 VEC;

        private static void tick(Minecraft minecraft, Player player)
        {
            ACTIVE = AVAClientConfig.ENABLE_PING_HOTKEY.get() && minecraft.f_91080_ == null && AVAClientUtil.middleMouseDown();
            List<Pair<BlockHitResult, Float>> hits = ACTIVE ? blocks(player, path(player, 100.0D)) : List.of();
            VEC = hits.isEmpty() ? null : hits.get(0).getA().m_82450_();
        }
    }
}

/*
 * Holds shared tooltip lines, opaque RGB colours for the HUD and health bar, and the vanilla
 * blocks the pillar variants are made from.
 */
package renmelio.ava.misc;

import java.awt.Color;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class AVAConstants
{
    /** A blank tooltip line. */
    public static final Component SPACING = Component.m_237113_("");
    /**
     * The grey hint line, shown under the first tooltip lines, that points to the extra
     * information shown while Shift is held.
     */
    public static final Component SHIFT_MORE_INFO = Component.m_237115_("ava.item.tips.more_info").m_130940_(ChatFormatting.GRAY);
    public static final Color AVA_HUD_COLOUR_WHITE = new Color(255, 255, 255);
    /**
     * A red mixed with some green and blue (255, 50, 50), so it reads as a softer red than pure
     * 255, 0, 0.
     */
    public static final Color AVA_HUD_COLOUR_RED = new Color(255, 50, 50);
    public static final Color AVA_HEALTH_BAR_COLOUR_DARK_GRAY = new Color(45, 45, 45);
    public static final Color AVA_HEALTH_BAR_COLOUR_GREEN = new Color(75, 200, 50);

    /**
     * The vanilla blocks that get thin and wall-thin pillars, each once.
     */
    public static Iterable<Block> getAllClassicBlocks()
    {
        // List.of gives a fixed, immutable list, so callers cannot add blocks through it.
        return List.of(Blocks.f_50069_, Blocks.f_50652_, Blocks.f_50705_, Blocks.f_50470_);
    }
}

// Stand-in for Minecraft's FluidState (host): the fluid a block holds, none or water.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class FluidState
{
    /** Host: no fluid. */
    public static final FluidState EMPTY = new FluidState();
    /** Host: water. */
    public static final FluidState WATER = new FluidState();

    /** isEmpty */
    public boolean m_76178_()
    {
        return this == EMPTY;
    }

    /** createLegacyBlock: the block made of this fluid */
    public BlockState m_76188_()
    {
        return (this == EMPTY ? Blocks.f_50016_ : Blocks.f_49990_).m_49966_();
    }
}

// Stand-in for Minecraft's StairBlock (host): stairs made after a base block; the base state only matters to rendering.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class StairBlock extends Block
{
    /** Forge's constructor, with the base state given late */
    public StairBlock(Supplier<BlockState> base, BlockBehaviour.Properties properties)
    {
        super(properties);
    }
}

// Stand-in for Minecraft's HorizontalDirectionalBlock (host): a block facing one of the four horizontal directions.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public abstract class HorizontalDirectionalBlock extends Block
{
    /** FACING */
    public static final DirectionProperty f_54117_ = DirectionProperty.m_61546_("facing", d -> d.m_122434_() != Direction.Axis.Y);

    protected HorizontalDirectionalBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }
}

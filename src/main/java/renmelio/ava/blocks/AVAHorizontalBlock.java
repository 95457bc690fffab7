/*
 * Declares the inherited facing as its only state property and starts it at NORTH. On placement it
 * sets the facing to the opposite of the context's horizontal direction.
 */
package renmelio.ava.blocks;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * A block with a horizontal FACING, placed facing the player.
 */
public class AVAHorizontalBlock extends HorizontalDirectionalBlock
{
    public AVAHorizontalBlock(Properties properties)
    {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        // The facing has to be declared here before the constructor or placement can set it.
        builder.m_61104_(f_54117_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // The context's direction points away from the player, so its opposite turns the front
        // back toward them.
        return m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }
}

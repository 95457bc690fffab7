// Stand-in for Minecraft's TargetBlock (host): a hit sets its redstone output, which goes off when its scheduled tick comes.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Unlike Minecraft's target, which on placement clears power left without a scheduled tick,
 * placing this one leaves its power as it is.
 */
public class TargetBlock extends Block
{
    /** OUTPUT_POWER */
    public static final IntegerProperty f_57373_ = IntegerProperty.m_61631_("power", 0, 15);

    public TargetBlock(Properties properties)
    {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_57373_, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.m_61104_(f_57373_);
    }

    @Override
    public boolean m_7899_(BlockState state)
    {
        return true;
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction side)
    {
        return state.m_61143_(f_57373_);
    }

    /** tick: the output goes off */
    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random)
    {
        if (state.m_61143_(f_57373_) != 0)
            level.m_7731_(pos, state.m_61124_(f_57373_, 0), 3);
    }
}

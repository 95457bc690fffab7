/*
 * trigger sets TRIGGERED, updates the neighbours and schedules a tick 20 ticks later. That tick
 * clears TRIGGERED and updates the neighbours again. The block always declares itself a signal
 * source, reporting 15 on every side while TRIGGERED and 0 otherwise.
 */
package renmelio.ava.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Material;

/**
 * Marks a bomb site for competitive mode; it cannot be broken. A C4 blast triggers it: it gives a
 * redstone signal of 15 for a second.
 */
public class SiteBlock extends Block
{
    public static final BooleanProperty TRIGGERED = BooleanProperty.m_61465_("triggered");

    public SiteBlock()
    {
        super(Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F));
        m_49959_(m_49966_().m_61124_(TRIGGERED, false));
    }

    public void trigger(Level world, BlockPos pos)
    {
        // Reads the current state, so any other property carries over into the changed one.
        world.m_46597_(pos, world.m_8055_(pos).m_61124_(TRIGGERED, true));
        // The neighbours are told by hand, so redstone around the block sees the new signal at
        // once.
        world.m_46672_(pos, this);
        // 20 ticks is the one-second pulse before the scheduled tick clears the flag.
        world.m_186460_(pos, this, 20);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random)
    {
        // Uses the state handed in rather than reading the world again.
        world.m_46597_(pos, state.m_61124_(TRIGGERED, false));
        world.m_46672_(pos, this);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.m_61104_(TRIGGERED);
    }

    @Override
    public boolean m_7899_(BlockState state)
    {
        return true;
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter world, BlockPos pos, Direction side)
    {
        // The same strength is given on every side.
        return state.m_61143_(TRIGGERED) ? 15 : 0;
    }
}

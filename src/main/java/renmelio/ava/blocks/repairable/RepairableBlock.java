/*
 * Keeps one shape given at construction and adds a BROKEN flag that starts false. The shape it
 * reports is empty while BROKEN and the given one otherwise.
 */
package renmelio.ava.blocks.repairable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A block that can be broken and repaired in place: while BROKEN it has no shape.
 */
public class RepairableBlock extends Block
{
    public static final BooleanProperty BROKEN = BooleanProperty.m_61465_("broken");
    /**
     * Reported only while the block is whole.
     */
    private final VoxelShape shape;

    public RepairableBlock(Properties properties, VoxelShape shape)
    {
        super(properties);
        this.shape = shape;
        // Every new block starts whole.
        m_49959_(m_49966_().m_61124_(BROKEN, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        // BROKEN has to be declared here before any state can carry it, the constructor's
        // included.
        builder.m_61104_(BROKEN);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        // An empty shape while broken, the stored one when whole; nothing else about the state is
        // looked at.
        return state.m_61143_(BROKEN) ? Shapes.m_83040_() : shape;
    }
}

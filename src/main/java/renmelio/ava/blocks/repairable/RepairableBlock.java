package renmelio.ava.blocks.repairable;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A block that can be broken and repaired in place: while BROKEN it has no shape. Each level
 * remembers where these blocks were placed, so they can all be repaired or broken at once.
 */
public class RepairableBlock extends Block
{
    public static final BooleanProperty BROKEN = BooleanProperty.m_61465_("broken");
    private static final Map<Level, Set<BlockPos>> PLACED = new WeakHashMap<>();
    private final VoxelShape shape;

    public RepairableBlock(Properties properties, VoxelShape shape)
    {
        super(properties);
        this.shape = shape;
        m_49959_(m_49966_().m_61124_(BROKEN, false));
    }

    /**
     * The positions of the repairable blocks placed in the level.
     */
    public static Set<BlockPos> getPlaced(Level level)
    {
        return PLACED.computeIfAbsent(level, key -> new HashSet<>());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.m_61104_(BROKEN);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return state.m_61143_(BROKEN) ? Shapes.m_83040_() : shape;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving)
    {
        getPlaced(level).add(pos.m_7949_());
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState replacement, boolean moving)
    {
        if (!replacement.m_60713_(this))
            getPlaced(level).remove(pos);
    }
}

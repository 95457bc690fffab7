/*
 * Keeps the shape given at construction and returns it for every state, position and context, in
 * place of whatever shape the parent has.
 */
package renmelio.ava.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A block made after a parent block, with a shape of its own.
 */
public class ShapedParentBlock extends ParentBlock
{
    /**
     * Set once and never varies with the block's state.
     */
    private final VoxelShape shape;

    public ShapedParentBlock(Properties properties, Block parent, VoxelShape shape)
    {
        super(properties, parent);
        this.shape = shape;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return shape;
    }
}

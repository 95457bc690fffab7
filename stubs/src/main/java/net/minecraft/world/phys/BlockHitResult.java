// Stand-in for Minecraft's BlockHitResult (host): a hit on a block's face.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult
{
    private final Direction direction;
    private final BlockPos blockPos;
    private final boolean inside;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside)
    {
        super(location);
        this.direction = direction;
        this.blockPos = blockPos;
        this.inside = inside;
    }

    @Override
    public Type m_6662_()
    {
        return Type.BLOCK;
    }

    /** isInside: the path started in the block */
    public boolean m_82436_()
    {
        return inside;
    }

    /** getBlockPos */
    public BlockPos m_82425_()
    {
        return blockPos;
    }

    /** getDirection: the face hit */
    public Direction m_82434_()
    {
        return direction;
    }
}

package renmelio.ava.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

import renmelio.ava.misc.Pair;

public class AVACommonUtil
{
    /**
     * Turns the point (x, z) of a w by h area for the direction: NORTH keeps it, SOUTH turns it
     * half round, WEST a quarter clockwise and EAST a quarter anticlockwise.
     */
    public static Pair<Float, Float> flip2D(float x, float z, float w, float h, Direction direction)
    {
        return switch (direction)
        {
            case SOUTH -> Pair.of(w - x, h - z);
            case WEST -> Pair.of(h - z, x);
            case EAST -> Pair.of(z, w - x);
            default -> Pair.of(x, z);
        };
    }

    /**
     * A box in pixels from any two opposite corners.
     */
    public static VoxelShape boxShape(float x1, float y1, float z1, float x2, float y2, float z2)
    {
        return Block.m_49796_(Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2), Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2));
    }

    /**
     * The results of the function for each element, leaving out nulls.
     */
    public static <A, B> List<B> collect(Collection<A> collection, Function<A, B> function)
    {
        List<B> list = new ArrayList<>();
        for (A a : collection)
        {
            B b = function.apply(a);
            if (b != null)
                list.add(b);
        }
        return list;
    }

    /**
     * What a map shows for a block holding a fluid: the fluid's own block, unless the block's top
     * is a full face.
     */
    public static BlockState getCorrectStateForFluidBlock(Level world, BlockState state, BlockPos pos)
    {
        FluidState fluid = state.m_60819_();
        return !fluid.m_76178_() && !state.m_60783_(world, pos, Direction.UP) ? fluid.m_76188_() : state;
    }
}

package renmelio.ava.util;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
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
}

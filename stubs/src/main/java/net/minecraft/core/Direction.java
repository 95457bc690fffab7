// Stand-in for Minecraft's Direction (host): the six block faces, their axes and rotations.
package net.minecraft.core;

import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;
import java.util.Iterator;
import java.util.Locale;
import java.util.stream.Stream;
import javax.annotation.Nullable;

public enum Direction
{
    DOWN(-1, Axis.Y, new Vec3i(0, -1, 0)),
    UP(-1, Axis.Y, new Vec3i(0, 1, 0)),
    NORTH(2, Axis.Z, new Vec3i(0, 0, -1)),
    SOUTH(0, Axis.Z, new Vec3i(0, 0, 1)),
    WEST(1, Axis.X, new Vec3i(-1, 0, 0)),
    EAST(3, Axis.X, new Vec3i(1, 0, 0));

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final int data2d;
    private final Axis axis;
    private final Vec3i normal;

    Direction(int data2d, Axis axis, Vec3i normal)
    {
        this.data2d = data2d;
        this.axis = axis;
        this.normal = normal;
    }

    /** getOpposite */
    public Direction m_122424_()
    {
        return values()[ordinal() ^ 1];
    }

    /** getAxis */
    public Axis m_122434_()
    {
        return axis;
    }

    /** getAxisDirection */
    public AxisDirection m_122421_()
    {
        return normal.x + normal.y + normal.z > 0 ? AxisDirection.POSITIVE : AxisDirection.NEGATIVE;
    }

    /** getNormal */
    public Vec3i m_122436_()
    {
        return normal;
    }

    /** getStepX */
    public int m_122429_()
    {
        return normal.x;
    }

    /** getStepY */
    public int m_122430_()
    {
        return normal.y;
    }

    /** getStepZ */
    public int m_122431_()
    {
        return normal.z;
    }

    /** getClockWise: the next horizontal direction clockwise seen from above (NORTH to EAST) */
    public Direction m_122427_()
    {
        return m_122407_(horizontal() + 1);
    }

    /** getCounterClockWise */
    public Direction m_122428_()
    {
        return m_122407_(horizontal() + 3);
    }

    private int horizontal()
    {
        if (data2d < 0)
            throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        return data2d;
    }

    /** get2DDataValue: SOUTH 0, WEST 1, NORTH 2, EAST 3, vertical -1 */
    public int m_122416_()
    {
        return data2d;
    }

    /** from2DDataValue */
    public static Direction m_122407_(int value)
    {
        return BY_2D[Math.abs(value % 4)];
    }

    /** fromYRot: the horizontal direction a yaw in degrees faces */
    public static Direction m_122364_(double yRot)
    {
        return m_122407_((int) Math.floor(yRot / 90.0D + 0.5D) & 3);
    }

    /** toYRot */
    public float m_122435_()
    {
        return (data2d & 3) * 90;
    }

    /** getName */
    public String m_122433_()
    {
        return name().toLowerCase(Locale.ROOT);
    }

    /** getSerializedName */
    public String m_7912_()
    {
        return m_122433_();
    }

    /** byName: null for an unknown name */
    @Nullable
    public static Direction m_122402_(@Nullable String name)
    {
        for (Direction d : values())
            if (d.m_122433_().equals(name))
                return d;
        return null;
    }

    /** getRotation: turns +Y onto this direction */
    public Quaternion m_122406_()
    {
        Quaternion q = Vector3f.f_122223_.m_122240_(90.0F);
        switch (this)
        {
            case DOWN:
                return Vector3f.f_122223_.m_122240_(180.0F);
            case UP:
                return new Quaternion(0, 0, 0, false);
            case NORTH:
                q.mul(Vector3f.f_122227_.m_122240_(180.0F));
                break;
            case WEST:
                q.mul(Vector3f.f_122227_.m_122240_(90.0F));
                break;
            case EAST:
                q.mul(Vector3f.f_122227_.m_122240_(-90.0F));
                break;
        }
        return q;
    }

    /**
     * Axis here has only its three constants; Minecraft's Axis also carries methods such as
     * isVertical, isHorizontal, getPlane and choose.
     */
    public enum Axis
    {
        X, Y, Z
    }

    /**
     * Minecraft's AxisDirection also gives a step of 1 or -1 and a name; these constants carry
     * neither.
     */
    public enum AxisDirection
    {
        POSITIVE, NEGATIVE
    }

    public enum Plane implements Iterable<Direction>
    {
        /**
         * Only HORIZONTAL exists in this stub; Minecraft's Plane also has VERTICAL, holding UP and
         * DOWN, and can be used as a predicate on directions.
         */
        HORIZONTAL;

        @Override
        public Iterator<Direction> iterator()
        {
            return m_122557_().iterator();
        }

        /** stream: NORTH, EAST, SOUTH, WEST */
        public Stream<Direction> m_122557_()
        {
            return Stream.of(NORTH, EAST, SOUTH, WEST);
        }
    }
}

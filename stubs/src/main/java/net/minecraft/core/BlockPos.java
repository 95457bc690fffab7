// Stand-in for Minecraft's BlockPos (host): a block position, with a mutable variant.
package net.minecraft.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;
import net.minecraft.util.Mth;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i
{
    /** ZERO */
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z)
    {
        super(x, y, z);
    }

    /** The block containing the point. */
    public BlockPos(Vec3 v)
    {
        this(Mth.m_14107_(v.f_82479_), Mth.m_14107_(v.f_82480_), Mth.m_14107_(v.f_82481_));
    }

    /** offset(int, int, int) */
    public BlockPos m_142082_(int dx, int dy, int dz)
    {
        // A zero offset still builds a new BlockPos here, whereas Minecraft's BlockPos returns the
        // same object when all three offsets are 0.
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    /** offset(Vec3i) */
    public BlockPos m_121955_(Vec3i v)
    {
        return m_142082_(v.x, v.y, v.z);
    }

    /** above */
    public BlockPos m_7494_()
    {
        return m_142082_(0, 1, 0);
    }

    /** below */
    public BlockPos m_7495_()
    {
        return m_142082_(0, -1, 0);
    }

    /** relative(Direction) */
    public BlockPos m_121945_(Direction d)
    {
        return m_142082_(d.m_122429_(), d.m_122430_(), d.m_122431_());
    }

    /** immutable */
    public BlockPos m_7949_()
    {
        return this;
    }

    /** betweenClosed: every position of the box spanned by a and b (x fastest, then y, then z), through one reused MutableBlockPos. */
    public static Iterable<BlockPos> m_121990_(BlockPos a, BlockPos b)
    {
        int x0 = Math.min(a.x, b.x), y0 = Math.min(a.y, b.y), z0 = Math.min(a.z, b.z);
        int w = Math.abs(a.x - b.x) + 1, h = Math.abs(a.y - b.y) + 1, n = w * h * (Math.abs(a.z - b.z) + 1);
        return () -> new Iterator<>()
        {
            private final MutableBlockPos cursor = new MutableBlockPos();
            private int index;

            @Override
            public boolean hasNext()
            {
                return index < n;
            }

            @Override
            public BlockPos next()
            {
                if (index >= n)
                    throw new NoSuchElementException();
                int i = index++;
                return cursor.m_122178_(x0 + i % w, y0 + i / w % h, z0 + i / w / h);
            }
        };
    }

    /** betweenClosedStream: every position of the box, as betweenClosed gives them */
    public static Stream<BlockPos> m_121919_(BoundingBox box)
    {
        return StreamSupport.stream(m_121990_(new BlockPos(box.minX(), box.minY(), box.minZ()), new BlockPos(box.maxX(), box.maxY(), box.maxZ())).spliterator(), false);
    }

    public static class MutableBlockPos extends BlockPos
    {
        public MutableBlockPos()
        {
            super(0, 0, 0);
        }

        /** set(int, int, int) */
        public MutableBlockPos m_122178_(int x, int y, int z)
        {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        /** set(Vec3i) */
        public MutableBlockPos m_122190_(Vec3i v)
        {
            return m_122178_(v.x, v.y, v.z);
        }

        /** setY */
        public MutableBlockPos m_142448_(int y)
        {
            this.y = y;
            return this;
        }

        /** immutable */
        @Override
        public BlockPos m_7949_()
        {
            return new BlockPos(x, y, z);
        }
    }
}

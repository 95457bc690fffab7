// Stand-in for Minecraft's Vec3 (host): an immutable double vector.
package net.minecraft.world.phys;

import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;

/**
 * An immutable double vector with fewer methods than the Minecraft Vec3, which also implements the
 * Position interface.
 */
public class Vec3
{
    /** ZERO */
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
    /** x */
    public final double f_82479_;
    /** y */
    public final double f_82480_;
    /** z */
    public final double f_82481_;

    public Vec3(double x, double y, double z)
    {
        f_82479_ = x;
        f_82480_ = y;
        f_82481_ = z;
    }

    /** atCenterOf */
    public static Vec3 m_82512_(Vec3i v)
    {
        return new Vec3(v.m_123341_() + 0.5D, v.m_123342_() + 0.5D, v.m_123343_() + 0.5D);
    }

    /** atLowerCornerOf */
    public static Vec3 m_82528_(Vec3i v)
    {
        return new Vec3(v.m_123341_(), v.m_123342_(), v.m_123343_());
    }

    /** x */
    public double m_7096_()
    {
        return f_82479_;
    }

    /** y */
    public double m_7098_()
    {
        return f_82480_;
    }

    /** z */
    public double m_7094_()
    {
        return f_82481_;
    }

    /** add(double, double, double) */
    public Vec3 m_82520_(double x, double y, double z)
    {
        return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
    }

    /** add(Vec3) */
    public Vec3 m_82549_(Vec3 v)
    {
        return m_82520_(v.f_82479_, v.f_82480_, v.f_82481_);
    }

    /** subtract(Vec3) */
    public Vec3 m_82546_(Vec3 v)
    {
        return m_82520_(-v.f_82479_, -v.f_82480_, -v.f_82481_);
    }

    /** scale */
    public Vec3 m_82490_(double f)
    {
        return new Vec3(f_82479_ * f, f_82480_ * f, f_82481_ * f);
    }

    /** dot */
    public double m_82526_(Vec3 v)
    {
        return f_82479_ * v.f_82479_ + f_82480_ * v.f_82480_ + f_82481_ * v.f_82481_;
    }

    /** length */
    public double m_82553_()
    {
        return Math.sqrt(m_82526_(this));
    }

    /** normalize: ZERO when shorter than 1.0E-4 */
    public Vec3 m_82541_()
    {
        double l = m_82553_();
        // The Minecraft Vec3 divides each coordinate by the length, so multiplying by the
        // reciprocal here can differ from it in the last bit.
        return l < 1.0E-4D ? f_82478_ : m_82490_(1.0D / l);
    }

    /** distanceToSqr */
    public double m_82557_(Vec3 v)
    {
        Vec3 d = m_82546_(v);
        return d.m_82526_(d);
    }

    /** distanceTo */
    public double m_82554_(Vec3 v)
    {
        return Math.sqrt(m_82557_(v));
    }

    /** with(Axis, double): this vector with one coordinate replaced */
    public Vec3 m_193103_(Direction.Axis axis, double value)
    {
        return new Vec3(axis == Direction.Axis.X ? value : f_82479_, axis == Direction.Axis.Y ? value : f_82480_, axis == Direction.Axis.Z ? value : f_82481_);
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof Vec3 v && Double.compare(v.f_82479_, f_82479_) == 0 && Double.compare(v.f_82480_, f_82480_) == 0 && Double.compare(v.f_82481_, f_82481_) == 0;
    }

    @Override
    public int hashCode()
    {
        return (Double.hashCode(f_82479_) * 31 + Double.hashCode(f_82480_)) * 31 + Double.hashCode(f_82481_);
    }

    @Override
    public String toString()
    {
        return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")";
    }
}

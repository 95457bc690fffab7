// Stand-in for Minecraft's Vector3f (host): a mutable float vector; JOML does the work.
package com.mojang.math;

public class Vector3f extends org.joml.Vector3f
{
    /** XN */
    public static final Vector3f f_122222_ = new Vector3f(-1, 0, 0);
    /** XP */
    public static final Vector3f f_122223_ = new Vector3f(1, 0, 0);
    /** YN */
    public static final Vector3f f_122224_ = new Vector3f(0, -1, 0);
    /** YP */
    public static final Vector3f f_122225_ = new Vector3f(0, 1, 0);
    /** ZN */
    public static final Vector3f f_122226_ = new Vector3f(0, 0, -1);
    /** ZP */
    public static final Vector3f f_122227_ = new Vector3f(0, 0, 1);

    public Vector3f(float x, float y, float z)
    {
        super(x, y, z);
    }

    /** x */
    public float m_122239_()
    {
        return x;
    }

    /** y */
    public float m_122260_()
    {
        return y;
    }

    /** z */
    public float m_122269_()
    {
        return z;
    }

    /** set */
    public void m_122245_(float x, float y, float z)
    {
        set(x, y, z);
    }

    /** add(float, float, float) */
    public void m_122272_(float x, float y, float z)
    {
        add(x, y, z);
    }

    /** mul(float, float, float): per component */
    public void m_122263_(float x, float y, float z)
    {
        mul(x, y, z);
    }

    /** mul(float) */
    public void m_122261_(float f)
    {
        mul(f);
    }

    /** copy */
    public Vector3f m_122281_()
    {
        return new Vector3f(x, y, z);
    }

    /** rotation: about this axis, angle in radians */
    public Quaternion m_122270_(float radians)
    {
        return new Quaternion(this, radians, false);
    }

    /** rotationDegrees: about this axis */
    public Quaternion m_122240_(float degrees)
    {
        return new Quaternion(this, degrees, true);
    }
}

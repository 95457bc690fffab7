// Stand-in for Minecraft's Vector4f (host): a homogeneous point for vertex transforms; JOML does the work.
package com.mojang.math;

public class Vector4f extends org.joml.Vector4f
{
    public Vector4f(float x, float y, float z, float w)
    {
        super(x, y, z, w);
    }

    /** x */
    public float m_123601_()
    {
        return x;
    }

    /** y */
    public float m_123615_()
    {
        return y;
    }

    /** z */
    public float m_123616_()
    {
        return z;
    }

    /** w */
    public float m_123617_()
    {
        return w;
    }

    /** transform(Matrix4f): this = m * this */
    public void m_123607_(Matrix4f m)
    {
        mul(m);
    }
}

// Stand-in for Minecraft's Matrix3f (host): a 3x3 float matrix (normals); JOML does the work.
package com.mojang.math;

public class Matrix3f extends org.joml.Matrix3f
{
    public Matrix3f()
    {
    }

    public Matrix3f(Matrix3f m)
    {
        super(m);
    }
}

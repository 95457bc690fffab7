// Stand-in for Minecraft's Matrix4f (host): a 4x4 float matrix; JOML does the work.
package com.mojang.math;

public class Matrix4f extends org.joml.Matrix4f
{
    public Matrix4f()
    {
    }

    public Matrix4f(Matrix4f m)
    {
        super(m);
    }
}

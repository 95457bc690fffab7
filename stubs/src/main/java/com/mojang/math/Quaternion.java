// Stand-in for Minecraft's Quaternion (host): a rotation; JOML does the work.
package com.mojang.math;

public class Quaternion extends org.joml.Quaternionf
{
    /** A rotation by angle about axis. */
    public Quaternion(Vector3f axis, float angle, boolean degrees)
    {
        rotationAxis(degrees ? (float) Math.toRadians(angle) : angle, axis.x, axis.y, axis.z);
    }

    /** Euler angles, applied about X, then Y, then Z (q = qx * qy * qz), as item display transforms use. */
    public Quaternion(float x, float y, float z, boolean degrees)
    {
        float f = degrees ? (float) Math.PI / 180.0F : 1.0F;
        rotationXYZ(x * f, y * f, z * f);
    }
}

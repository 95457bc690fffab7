// Stand-in for Minecraft's Transformation (host) with Forge's isIdentity/push: translate, rotate, scale, rotate.
package com.mojang.math;

import com.mojang.blaze3d.vertex.PoseStack;
import javax.annotation.Nullable;

public class Transformation
{
    private final Vector3f translation;
    private final Quaternion leftRotation;
    private final Vector3f scale;
    private final Quaternion rightRotation;

    /** Null parts are the identity. */
    public Transformation(@Nullable Vector3f translation, @Nullable Quaternion leftRotation, @Nullable Vector3f scale, @Nullable Quaternion rightRotation)
    {
        this.translation = translation != null ? translation : new Vector3f(0, 0, 0);
        this.leftRotation = leftRotation != null ? leftRotation : new Quaternion(0, 0, 0, false);
        this.scale = scale != null ? scale : new Vector3f(1, 1, 1);
        this.rightRotation = rightRotation != null ? rightRotation : new Quaternion(0, 0, 0, false);
    }

    /** isIdentity (Forge) */
    public boolean isIdentity()
    {
        org.joml.Matrix4f m = new org.joml.Matrix4f().translate(translation).rotate(leftRotation).scale(scale).rotate(rightRotation);
        return m.equals(new org.joml.Matrix4f(), 1.0E-6F);
    }

    /** push (Forge): applies this transformation to the current pose, which its caller pushed */
    public void push(PoseStack stack)
    {
        stack.m_85837_(translation.x, translation.y, translation.z);
        stack.m_85845_(leftRotation);
        stack.m_85841_(scale.x, scale.y, scale.z);
        stack.m_85845_(rightRotation);
    }
}

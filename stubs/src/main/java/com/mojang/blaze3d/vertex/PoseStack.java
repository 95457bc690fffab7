// Stand-in for Minecraft's PoseStack (host): a stack of pose and normal matrices; each operation right-multiplies the top.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;
import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack
{
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack()
    {
        poses.add(new Pose(new Matrix4f(), new Matrix3f()));
    }

    /** translate */
    public void m_85837_(double x, double y, double z)
    {
        m_85850_().pose.translate((float) x, (float) y, (float) z);
    }

    /** scale: normals get the inverse scale, normalised by its cube root */
    public void m_85841_(float x, float y, float z)
    {
        Pose last = m_85850_();
        last.pose.scale(x, y, z);
        if (x == y && y == z)
        {
            if (x < 0)
                last.normal.scale(-1);
            return;
        }
        float ix = 1 / x, iy = 1 / y, iz = 1 / z, n = (float) (1 / Math.cbrt(ix * iy * iz));
        last.normal.scale(n * ix, n * iy, n * iz);
    }

    /** mulPose */
    public void m_85845_(Quaternion q)
    {
        Pose last = m_85850_();
        last.pose.rotate(q);
        last.normal.rotate(q);
    }

    /** pushPose */
    public void m_85836_()
    {
        Pose last = m_85850_();
        poses.addLast(new Pose(new Matrix4f(last.pose), new Matrix3f(last.normal)));
    }

    /** popPose */
    public void m_85849_()
    {
        poses.removeLast();
    }

    /** last */
    public Pose m_85850_()
    {
        return poses.getLast();
    }

    /** clear: true when only the base pose is left */
    public boolean m_85851_()
    {
        return poses.size() == 1;
    }

    public static final class Pose
    {
        private final Matrix4f pose;
        private final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal)
        {
            this.pose = pose;
            this.normal = normal;
        }

        /** pose */
        public Matrix4f m_85861_()
        {
            return pose;
        }

        /** normal */
        public Matrix3f m_85864_()
        {
            return normal;
        }
    }
}

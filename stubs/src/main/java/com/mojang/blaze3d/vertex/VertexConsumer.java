// Stand-in for Minecraft's VertexConsumer (host): takes vertex positions; colour, texture, light and normals are let go.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;
import com.mojang.math.Vector4f;
import net.minecraft.client.renderer.block.model.BakedQuad;

public interface VertexConsumer
{
    /** vertex */
    VertexConsumer m_5483_(double x, double y, double z);

    /** vertex, moved by a pose matrix */
    default VertexConsumer m_85982_(Matrix4f matrix, float x, float y, float z)
    {
        Vector4f v = new Vector4f(x, y, z, 1);
        v.m_123607_(matrix);
        return m_5483_(v.x, v.y, v.z);
    }

    /** putBulkData: a quad's four vertices, moved by the pose */
    default void m_85987_(PoseStack.Pose pose, BakedQuad quad, float r, float g, float b, int light, int overlay)
    {
        int[] data = quad.m_111303_();
        for (int i = 0; i < 4; i++)
            m_85982_(pose.m_85861_(), Float.intBitsToFloat(data[i * 8]), Float.intBitsToFloat(data[i * 8 + 1]), Float.intBitsToFloat(data[i * 8 + 2])).m_5752_();
    }

    /** color */
    default VertexConsumer m_6122_(int r, int g, int b, int a)
    {
        return this;
    }

    /** color */
    default VertexConsumer m_85950_(float r, float g, float b, float a)
    {
        return this;
    }

    /** uv */
    default VertexConsumer m_7421_(float u, float v)
    {
        return this;
    }

    /** uv2 */
    default VertexConsumer m_85969_(int light)
    {
        return this;
    }

    /** normal */
    default VertexConsumer m_5601_(float x, float y, float z)
    {
        return this;
    }

    /** endVertex */
    default void m_5752_()
    {
    }
}

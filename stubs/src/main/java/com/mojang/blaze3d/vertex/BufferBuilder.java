// Stand-in for Minecraft's BufferBuilder (host): keeps the positions of the vertices since the last begin; nothing is uploaded.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import com.mojang.math.Vector3f;

public class BufferBuilder implements VertexConsumer
{
    /** Host: the vertex positions since the last begin. */
    public final List<Vector3f> vertices = new ArrayList<>();

    /** begin */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format)
    {
        vertices.clear();
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z)
    {
        vertices.add(new Vector3f((float) x, (float) y, (float) z));
        return this;
    }
}

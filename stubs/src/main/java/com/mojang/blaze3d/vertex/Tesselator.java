// Stand-in for Minecraft's Tesselator (host): one shared builder; what each batch drew is kept.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.math.Vector3f;
import net.minecraft.resources.ResourceLocation;

public class Tesselator
{
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();
    /** Host: each batch ended, with the shader texture and colour it was drawn with. */
    public final List<Draw> drawn = new ArrayList<>();

    public record Draw(ResourceLocation texture, float[] colour, List<Vector3f> vertices)
    {
    }

    /** getInstance */
    public static Tesselator m_85913_()
    {
        return INSTANCE;
    }

    /** getBuilder */
    public BufferBuilder m_85915_()
    {
        return builder;
    }

    /** end: the batch is kept, not drawn */
    public void m_85914_()
    {
        drawn.add(new Draw(RenderSystem.texture, RenderSystem.colour, List.copyOf(builder.vertices)));
    }
}

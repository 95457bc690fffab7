// Stand-in for Minecraft's MultiBufferSource (host): buffers by render type; a batch draws nothing when it ends.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

public interface MultiBufferSource
{
    /** getBuffer */
    VertexConsumer m_6299_(RenderType type);

    /** immediate */
    static BufferSource m_109898_(BufferBuilder builder)
    {
        return new BufferSource(builder);
    }

    class BufferSource implements MultiBufferSource
    {
        private final BufferBuilder builder;
        /** Host: the render type of the open batch. */
        public RenderType last;

        protected BufferSource(BufferBuilder builder)
        {
            this.builder = builder;
        }

        /** getBuffer: another type, or a connected-line type, ends the last batch and begins a new one */
        @Override
        public VertexConsumer m_6299_(RenderType type)
        {
            if (type != last || type.mode == VertexFormat.Mode.LINE_STRIP)
                builder.m_166779_(type.mode, type.format);
            last = type;
            return builder;
        }

        /** endBatch */
        public void m_109911_()
        {
            last = null;
        }
    }
}

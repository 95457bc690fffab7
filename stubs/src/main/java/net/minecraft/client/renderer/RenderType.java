// Stand-in for Minecraft's RenderType (host): a vertex format, a primitive mode and the state shards to draw with.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.resources.ResourceLocation;

public class RenderType extends RenderStateShard
{
    final VertexFormat format;
    final VertexFormat.Mode mode;

    private RenderType(String name, VertexFormat format, VertexFormat.Mode mode)
    {
        super(name, null, null);
        this.format = format;
        this.mode = mode;
    }

    /** create */
    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state)
    {
        // Only name, format and mode are kept here, and buffer size, crumbling, sorting and the
        // state shards are ignored, unlike Minecraft's.
        return new RenderType(name, format, mode);
    }

    /** entityCutoutNoCull */
    public static RenderType m_110458_(ResourceLocation texture)
    {
        // Each call builds a new object, unlike Minecraft's, which caches one per texture, so
        // BufferSource, comparing by identity, begins a new batch on every such call.
        return new RenderType("entity_cutout_no_cull " + texture, DefaultVertexFormat.f_85817_, VertexFormat.Mode.QUADS);
    }

    /** The shards of a render type; the builder adds to it in place. */
    public static final class CompositeState
    {
        private final List<RenderStateShard> shards = new ArrayList<>();

        /** builder */
        public static CompositeState m_110628_()
        {
            return new CompositeState();
        }

        private CompositeState add(RenderStateShard shard)
        {
            shards.add(shard);
            return this;
        }

        /** setShaderState */
        public CompositeState m_173292_(RenderStateShard shard)
        {
            return add(shard);
        }

        /** setLineState */
        public CompositeState m_110673_(RenderStateShard shard)
        {
            return add(shard);
        }

        /** setLayeringState */
        public CompositeState m_110669_(RenderStateShard shard)
        {
            return add(shard);
        }

        /** setTransparencyState */
        public CompositeState m_110685_(RenderStateShard shard)
        {
            return add(shard);
        }

        /** setOutputState */
        public CompositeState m_110675_(RenderStateShard shard)
        {
            return add(shard);
        }

        /** setWriteMaskState */
        public CompositeState m_110687_(RenderStateShard shard)
        {
            return add(shard);
        }

        /** setCullState */
        public CompositeState m_110661_(RenderStateShard shard)
        {
            return add(shard);
        }

        /** createCompositeState */
        public CompositeState m_110691_(boolean outline)
        {
            return this;
        }
    }
}

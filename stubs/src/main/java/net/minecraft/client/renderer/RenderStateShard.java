// Stand-in for Minecraft's RenderStateShard (host): a named piece of GL state; there is no GL, so setting it up does nothing.
package net.minecraft.client.renderer;

import java.util.OptionalDouble;

public class RenderStateShard
{
    /** RENDERTYPE_LINES_SHADER */
    protected static final RenderStateShard f_173095_ = new RenderStateShard("rendertype_lines", null, null);
    /** VIEW_OFFSET_Z_LAYERING */
    protected static final RenderStateShard f_110119_ = new RenderStateShard("view_offset_z_layering", null, null);
    /** TRANSLUCENT_TRANSPARENCY */
    protected static final RenderStateShard f_110139_ = new RenderStateShard("translucent_transparency", null, null);
    /** ITEM_ENTITY_TARGET */
    protected static final RenderStateShard f_110129_ = new RenderStateShard("item_entity_target", null, null);
    /** COLOR_DEPTH_WRITE */
    protected static final RenderStateShard f_110114_ = new RenderStateShard("color_depth_write", null, null);
    /** NO_CULL */
    protected static final RenderStateShard f_110110_ = new RenderStateShard("no_cull", null, null);
    /** name */
    protected final String f_110133_;

    public RenderStateShard(String name, Runnable setup, Runnable clear)
    {
        f_110133_ = name;
    }

    @Override
    public String toString()
    {
        return f_110133_;
    }

    public static class LineStateShard extends RenderStateShard
    {
        public LineStateShard(OptionalDouble width)
        {
            super("line_width " + width, null, null);
        }
    }
}

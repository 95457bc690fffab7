// Stand-in for Minecraft's VertexFormat (host): a named vertex layout and the primitive modes.
package com.mojang.blaze3d.vertex;

public record VertexFormat(String name)
{
    public enum Mode
    {
        LINE_STRIP,
        QUADS
    }
}

// Stand-in for Minecraft's DefaultVertexFormat (host): the layouts this mod draws with.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat
{
    /** POSITION_COLOR */
    public static final VertexFormat f_85815_ = new VertexFormat("position_color");
    /** POSITION_TEX */
    public static final VertexFormat f_85817_ = new VertexFormat("position_tex");
    /** POSITION_COLOR_NORMAL */
    public static final VertexFormat f_166851_ = new VertexFormat("position_color_normal");
}

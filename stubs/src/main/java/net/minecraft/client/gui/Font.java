// Stand-in for Minecraft's Font (host): every glyph is 6 wide; the text drawn is kept with where it landed on the screen.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector4f;
import net.minecraft.client.StringSplitter;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font
{
    /** Host: all the text drawn, in order. */
    public final List<Drawn> drawn = new ArrayList<>();
    private final StringSplitter splitter = new StringSplitter(this::m_92895_);

    /** Host: a piece of text drawn, at its screen (or, in the world, camera-relative) position. */
    public record Drawn(String text, float x, float y, int colour)
    {
    }

    /** width */
    public int m_92895_(String text)
    {
        // Every character counts as 6 wide here, including formatting codes. Minecraft instead
        // adds up each glyph's own advance and skips formatting codes.
        return text.length() * 6;
    }

    /** width */
    public int m_92852_(FormattedText text)
    {
        return m_92895_(text.getString());
    }

    /** width */
    public int m_92724_(FormattedCharSequence text)
    {
        return m_92895_(text.text());
    }

    /** getSplitter */
    public StringSplitter m_92865_()
    {
        return splitter;
    }

    /** drawShadow */
    public int m_92750_(PoseStack pose, String text, float x, float y, int colour)
    {
        // No shadow is drawn here; this is the same as the plain draw, whereas Minecraft also
        // draws a darker offset copy.
        return draw(text, x, y, colour, pose.m_85850_().m_85861_());
    }

    /** draw */
    public int m_92883_(PoseStack pose, String text, float x, float y, int colour)
    {
        return draw(text, x, y, colour, pose.m_85850_().m_85861_());
    }

    /** drawShadow */
    public int m_92763_(PoseStack pose, Component text, float x, float y, int colour)
    {
        return draw(text.getString(), x, y, colour, pose.m_85850_().m_85861_());
    }

    /** draw */
    public int m_92889_(PoseStack pose, Component text, float x, float y, int colour)
    {
        return draw(text.getString(), x, y, colour, pose.m_85850_().m_85861_());
    }

    /** drawShadow */
    public int m_92744_(PoseStack pose, FormattedCharSequence text, float x, float y, int colour)
    {
        return draw(text.text(), x, y, colour, pose.m_85850_().m_85861_());
    }

    /** drawInBatch */
    public int m_92733_(FormattedCharSequence text, float x, float y, int colour, boolean shadow, Matrix4f matrix, MultiBufferSource buffers, boolean seeThrough, int background, int light)
    {
        return draw(text.text(), x, y, colour, matrix);
    }

    /** drawInBatch */
    public int m_92841_(Component text, float x, float y, int colour, boolean shadow, Matrix4f matrix, MultiBufferSource buffers, boolean seeThrough, int background, int light)
    {
        return draw(text.getString(), x, y, colour, matrix);
    }

    private int draw(String text, float x, float y, int colour, Matrix4f matrix)
    {
        Vector4f at = new Vector4f(x, y, 0, 1);
        at.m_123607_(matrix);
        // The text is only recorded at its transformed position and nothing is rendered; Minecraft
        // renders the glyphs.
        drawn.add(new Drawn(text, at.x, at.y, colour));
        return (int) x + m_92895_(text);
    }
}

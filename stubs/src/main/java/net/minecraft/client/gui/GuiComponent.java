// Stand-in for Minecraft's GuiComponent (host): GUI drawing; fills and textures draw nothing, text goes through the Font.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/**
 * Text methods pass the string or component to the Font, and centred ones shift it left by half
 * the Font's width of that text.
 */
public abstract class GuiComponent
{
    /** fill */
    public static void m_93172_(PoseStack pose, int x1, int y1, int x2, int y2, int colour)
    {
    }

    /** blit */
    public static void m_93160_(PoseStack pose, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight)
    {
    }

    /** blit */
    public void m_93228_(PoseStack pose, int x, int y, int u, int v, int width, int height)
    {
    }

    /** drawCenteredString */
    public static void m_93208_(PoseStack pose, Font font, String text, int x, int y, int colour)
    {
        font.m_92750_(pose, text, x - font.m_92895_(text) / 2, y, colour);
    }

    /** drawCenteredString */
    public static void m_93215_(PoseStack pose, Font font, Component text, int x, int y, int colour)
    {
        FormattedCharSequence sequence = text.m_7532_();
        font.m_92744_(pose, sequence, x - font.m_92724_(sequence) / 2, y, colour);
    }

    /** drawString */
    public static void m_93236_(PoseStack pose, Font font, String text, int x, int y, int colour)
    {
        font.m_92750_(pose, text, x, y, colour);
    }

    /** drawString */
    public static void m_93243_(PoseStack pose, Font font, Component text, int x, int y, int colour)
    {
        font.m_92763_(pose, text, x, y, colour);
    }
}

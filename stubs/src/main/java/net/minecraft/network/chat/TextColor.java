// Stand-in for Minecraft's TextColor (host): an RGB text colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record TextColor(int value)
{
    /** fromRgb */
    public static TextColor m_131266_(int rgb)
    {
        return new TextColor(rgb & 0xFFFFFF);
    }

    /** fromLegacyFormat */
    public static TextColor m_131270_(ChatFormatting format)
    {
        return format.m_126664_() ? new TextColor(format.m_126665_()) : null;
    }

    /** getValue */
    public int m_131265_()
    {
        return value;
    }
}

// Stand-in for Minecraft's Style (host): a text colour and the bold and italic flags.
package net.minecraft.network.chat;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;

public record Style(@Nullable TextColor color, boolean bold, boolean italic)
{
    /** EMPTY */
    public static final Style f_131099_ = new Style(null, false, false);

    /** getColor */
    @Nullable
    public TextColor m_131135_()
    {
        return color;
    }

    /** withColor */
    public Style m_131148_(@Nullable TextColor colour)
    {
        return new Style(colour, bold, italic);
    }

    /** applyFormat */
    public Style m_131157_(ChatFormatting format)
    {
        return format == ChatFormatting.RESET ? f_131099_ : format.m_126664_() ? m_131148_(TextColor.m_131270_(format))
            : new Style(color, bold || format == ChatFormatting.BOLD, italic || format == ChatFormatting.ITALIC);
    }
}

// Stand-in for Minecraft's StringSplitter (host): wraps text at word breaks to a width.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

public class StringSplitter
{
    private final ToIntFunction<String> width;

    public StringSplitter(ToIntFunction<String> width)
    {
        this.width = width;
    }

    /** splitLines: a word too long for a line gets a line of its own */
    public List<FormattedText> m_92414_(FormattedText text, int maxWidth, Style style)
    {
        List<FormattedText> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1))
        {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" "))
            {
                if (line.length() > 0 && width.applyAsInt(line + " " + word) > maxWidth)
                {
                    lines.add(Component.m_237113_(line.toString()));
                    line.setLength(0);
                }
                line.append(line.length() > 0 ? " " : "").append(word);
            }
            lines.add(Component.m_237113_(line.toString()));
        }
        return lines;
    }
}

// Stand-in for Minecraft's MutableComponent (host): text, a translation key and arguments, a style and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component
{
    @Nullable
    private final String text;
    @Nullable
    private final String key;
    private final Object[] args;
    private Style style = Style.f_131099_;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(@Nullable String text, @Nullable String key, Object[] args)
    {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    /** The translation key, or null for literal text. */
    @Nullable
    public String getKey()
    {
        return key;
    }

    /** The text of this part alone, translated. */
    public String ownText()
    {
        if (text != null)
            return text;
        String format = Language.m_128107_().m_6834_(key);
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++)
            shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
        try
        {
            return String.format(format, shown);
        }
        catch (RuntimeException e)
        {
            return format;
        }
    }

    @Override
    public String getString()
    {
        StringBuilder b = new StringBuilder(ownText());
        siblings.forEach(s -> b.append(s.getString()));
        return b.toString();
    }

    @Override
    public Style m_7383_()
    {
        return style;
    }

    @Override
    public List<Component> m_7360_()
    {
        return siblings;
    }

    @Override
    public MutableComponent m_6881_()
    {
        MutableComponent copy = new MutableComponent(text, key, args);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    /** append */
    public MutableComponent m_7220_(Component sibling)
    {
        siblings.add(sibling);
        return this;
    }

    /** setStyle */
    public MutableComponent m_6270_(Style style)
    {
        this.style = style;
        return this;
    }

    /** withStyle */
    public MutableComponent m_130940_(ChatFormatting format)
    {
        return m_6270_(style.m_131157_(format));
    }

    /** withStyle */
    public MutableComponent m_130948_(Style style)
    {
        // Minecraft merges the given style over the current one; the stub replaces it, which drops
        // any colour or flag the argument leaves unset.
        return m_6270_(style);
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof MutableComponent c && Objects.equals(c.text, text) && Objects.equals(c.key, key) && java.util.Arrays.equals(c.args, args) && c.style.equals(style) && c.siblings.equals(siblings);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(text, key, style, siblings);
    }

    @Override
    public String toString()
    {
        return getString();
    }
}

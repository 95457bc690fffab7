// Stand-in for Minecraft's EditBox (host): a text field; typing adds at the end, backspace takes from it, the filter gates each change.
package net.minecraft.client.gui.components;

import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget
{
    private final Font font;
    private String value = "";
    private Predicate<String> filter = Objects::nonNull;

    public EditBox(Font font, int x, int y, int width, int height, @Nullable EditBox copyFrom, Component message)
    {
        super(x, y, width, height, message);
        this.font = font;
    }

    /** setValue */
    public void m_94144_(String text)
    {
        if (filter.test(text))
            value = text.length() > 32 ? text.substring(0, 32) : text;
    }

    /** setFilter */
    public void m_94153_(Predicate<String> filter)
    {
        this.filter = filter;
    }

    /** renderButton: the text */
    @Override
    public void m_6303_(PoseStack pose, int mouseX, int mouseY, float partialTick)
    {
        font.m_92750_(pose, value, f_93620_ + 4, f_93621_ + (f_93619_ - 8) / 2, 0xE0E0E0);
    }

    /** mouseClicked: a click inside focuses the box, one outside lets go */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button)
    {
        focused = f_93624_ && inside(mouseX, mouseY);
        return focused && button == 0;
    }

    /** keyPressed: backspace */
    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers)
    {
        if (!focused || key != 259 || value.isEmpty())
            return false;
        m_94144_(value.substring(0, value.length() - 1));
        return true;
    }

    @Override
    public boolean m_5534_(char character, int modifiers)
    {
        if (!focused || !f_93624_ || character < ' ' || character == 127)
            return false;
        m_94144_(value + character);
        return true;
    }
}

// Stand-in for Minecraft's Button (host): a widget that does something when pressed.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;

/**
 * Enter or space on a focused button does not press it in this stub, unlike Minecraft's
 * AbstractButton.
 */
public class Button extends AbstractWidget
{
    private final OnPress onPress;
    private final OnTooltip onTooltip;

    public Button(int x, int y, int width, int height, Component message, OnPress onPress, OnTooltip onTooltip)
    {
        super(x, y, width, height, message);
        this.onPress = onPress;
        this.onTooltip = onTooltip;
    }

    /** onPress */
    public void m_5691_()
    {
        onPress.m_93750_(this);
    }

    @Override
    public void m_5716_(double mouseX, double mouseY)
    {
        m_5691_();
    }

    @Override
    public void m_7428_(PoseStack pose, int mouseX, int mouseY)
    {
        onTooltip.m_93752_(this, pose, mouseX, mouseY);
    }

    public interface OnPress
    {
        /** onPress */
        void m_93750_(Button button);
    }

    public interface OnTooltip
    {
        /** onTooltip */
        void m_93752_(Button button, PoseStack pose, int mouseX, int mouseY);
    }
}

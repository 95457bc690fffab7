// Stand-in for Minecraft's AbstractWidget (host): a box on a screen that can be hovered, focused and clicked.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget extends GuiComponent implements Widget, GuiEventListener, NarratableEntry
{
    /** x, y, width, height */
    public int f_93620_, f_93621_, f_93618_, f_93619_;
    /** active, visible */
    public boolean f_93623_ = true, f_93624_ = true;
    /** isHovered */
    protected boolean f_93622_;
    protected boolean focused;
    private final Component message;

    public AbstractWidget(int x, int y, int width, int height, Component message)
    {
        f_93620_ = x;
        f_93621_ = y;
        f_93618_ = width;
        f_93619_ = height;
        this.message = message;
    }

    /** render: a visible widget notes whether the mouse is over it and draws itself */
    @Override
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick)
    {
        if (!f_93624_)
            return;
        f_93622_ = inside(mouseX, mouseY);
        m_6303_(pose, mouseX, mouseY, partialTick);
    }

    /** renderButton: the message, centred */
    public void m_6303_(PoseStack pose, int mouseX, int mouseY, float partialTick)
    {
        m_93215_(pose, Minecraft.m_91087_().f_91062_, message, f_93620_ + f_93618_ / 2, f_93621_ + (f_93619_ - 8) / 2, 0xFFFFFF);
    }

    /** isHoveredOrFocused */
    public boolean m_198029_()
    {
        return f_93622_ || focused;
    }

    /** renderToolTip */
    public void m_7428_(PoseStack pose, int mouseX, int mouseY)
    {
    }

    /** onClick */
    public void m_5716_(double mouseX, double mouseY)
    {
    }

    /** mouseClicked: a left click inside an active, visible widget */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button)
    {
        if (!f_93623_ || !f_93624_ || button != 0 || !inside(mouseX, mouseY))
            return false;
        m_5716_(mouseX, mouseY);
        return true;
    }

    protected boolean inside(double mouseX, double mouseY)
    {
        return mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + f_93618_ && mouseY < f_93621_ + f_93619_;
    }
}

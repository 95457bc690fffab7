// Stand-in for Minecraft's Screen (host): widgets drawn in the order added, input to the first child that takes it, Esc closes.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import org.lwjgl.glfw.GLFW;

public abstract class Screen extends GuiComponent implements Widget, GuiEventListener
{
    /** title */
    protected final Component f_96539_;
    /** minecraft */
    @Nullable
    protected Minecraft f_96541_;
    /** width, height */
    public int f_96543_, f_96544_;
    /** font */
    protected Font f_96547_;
    /** renderables */
    protected final List<Widget> f_169369_ = new ArrayList<>();
    private final List<GuiEventListener> children = new ArrayList<>();
    @Nullable
    private GuiEventListener focused;

    protected Screen(Component title)
    {
        f_96539_ = title;
    }

    /** init: sets the screen up at a size and builds its widgets afresh */
    public void m_6575_(Minecraft minecraft, int width, int height)
    {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        f_169369_.clear();
        children.clear();
        focused = null;
        m_7856_();
    }

    /** init */
    protected void m_7856_()
    {
    }

    /** render: the widgets, in the order added */
    @Override
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick)
    {
        for (Widget widget : new ArrayList<>(f_169369_))
            widget.m_6305_(pose, mouseX, mouseY, partialTick);
    }

    /** renderBackground: draws nothing */
    public void m_7333_(PoseStack pose)
    {
    }

    /** children */
    public List<? extends GuiEventListener> m_6702_()
    {
        return children;
    }

    /** addRenderableWidget */
    protected <T extends GuiEventListener & Widget & NarratableEntry> T m_142416_(T widget)
    {
        f_169369_.add(widget);
        return m_7787_(widget);
    }

    /** addWidget */
    protected <T extends GuiEventListener & NarratableEntry> T m_7787_(T listener)
    {
        children.add(listener);
        return listener;
    }

    /** mouseClicked: the first child that takes the click gets the focus */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button)
    {
        for (GuiEventListener child : new ArrayList<>(children))
            if (child.m_6375_(mouseX, mouseY, button))
            {
                focused = child;
                return true;
            }
        return false;
    }

    /** keyPressed: Esc closes the screen, other keys go to the focused child */
    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers)
    {
        if (key == 256)
        {
            f_96541_.m_91152_(null);
            return true;
        }
        return focused != null && focused.m_7933_(key, scanCode, modifiers);
    }

    /** charTyped */
    @Override
    public boolean m_5534_(char character, int modifiers)
    {
        return focused != null && focused.m_5534_(character, modifiers);
    }

    /** renderTooltip: the stack's tooltip lines */
    public void m_6057_(PoseStack pose, ItemStack stack, int mouseX, int mouseY)
    {
        tooltip(pose, m_96555_(stack), mouseX, mouseY);
    }

    /** renderTooltip */
    public void m_96602_(PoseStack pose, Component text, int mouseX, int mouseY)
    {
        tooltip(pose, List.of(text), mouseX, mouseY);
    }

    /** getTooltipFromItem: the stack's own lines, as ItemTooltipEvent leaves them */
    public List<Component> m_96555_(ItemStack stack)
    {
        TooltipFlag flag = f_96541_.f_91066_.f_92125_ ? TooltipFlag.Default.ADVANCED : TooltipFlag.Default.NORMAL;
        List<Component> lines = stack.m_41651_(f_96541_.f_91074_, flag);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, f_96541_.f_91074_, lines, flag));
        return lines;
    }

    private void tooltip(PoseStack pose, List<? extends FormattedText> lines, int mouseX, int mouseY)
    {
        for (int i = 0; i < lines.size(); i++)
            f_96547_.m_92750_(pose, lines.get(i).getString(), mouseX + 12, mouseY - 12 + i * 10 + (i > 0 ? 2 : 0), -1);
    }

    /** hasShiftDown */
    public static boolean m_96638_()
    {
        long window = Minecraft.m_91087_().m_91268_().m_85439_();
        return GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_SHIFT) == GLFW.GLFW_PRESS || GLFW.glfwGetKey(window, GLFW.GLFW_KEY_RIGHT_SHIFT) == GLFW.GLFW_PRESS;
    }
}

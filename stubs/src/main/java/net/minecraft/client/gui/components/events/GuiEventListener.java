// Stand-in for Minecraft's GuiEventListener (host): takes mouse and keyboard input; true when it used it.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener
{
    /** mouseClicked */
    default boolean m_6375_(double mouseX, double mouseY, int button)
    {
        return false;
    }

    /** keyPressed */
    default boolean m_7933_(int key, int scanCode, int modifiers)
    {
        return false;
    }

    /** charTyped */
    default boolean m_5534_(char character, int modifiers)
    {
        return false;
    }
}

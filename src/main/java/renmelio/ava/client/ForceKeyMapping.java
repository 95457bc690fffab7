package renmelio.ava.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;

/**
 * A key mapping read straight from the keyboard, so it counts as held even while another
 * mapping shares its key.
 */
public class ForceKeyMapping extends KeyMapping
{
    public ForceKeyMapping(String name, int keyCode, String category)
    {
        super(name, keyCode, category);
    }

    public boolean isPressed()
    {
        return GLFW.glfwGetKey(Minecraft.m_91087_().m_91268_().m_85439_(), getKey().m_84873_()) == GLFW.GLFW_PRESS;
    }
}

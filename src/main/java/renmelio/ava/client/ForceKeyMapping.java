package renmelio.ava.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;

/**
 * A key mapping read straight from the keyboard, so it counts as held even while another
 * mapping shares its key. Ticked, it tells the tick its key went down in.
 */
public class ForceKeyMapping extends KeyMapping
{
    public static final List<ForceKeyMapping> KEY_MAPPINGS = new ArrayList<>();
    private boolean down;
    private boolean justPressed;

    public ForceKeyMapping(String name, int keyCode, String category)
    {
        super(name, keyCode, category);
        KEY_MAPPINGS.add(this);
    }

    public boolean isPressed()
    {
        return GLFW.glfwGetKey(Minecraft.m_91087_().m_91268_().m_85439_(), getKey().m_84873_()) == GLFW.GLFW_PRESS;
    }

    public void tick()
    {
        boolean pressed = isPressed();
        justPressed = pressed && !down;
        down = pressed;
    }

    public boolean justPressed()
    {
        return justPressed;
    }
}

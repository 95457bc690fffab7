package renmelio.ava.competitive_mode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;

import renmelio.ava.util.AVAClientUtil;

/**
 * Client: a fixed key of competitive mode, read straight from the keyboard whatever the player's
 * bindings. Ticked, it tells the tick its key went down in and keeps the vanilla mapping given
 * from acting.
 */
public class ForceKeybind
{
    public static final List<ForceKeybind> KEY_BINDS = new ArrayList<>();
    private final int key;
    @Nullable
    private final Supplier<KeyMapping> vanilla;
    private boolean down;
    private boolean justPressed;

    public ForceKeybind(int key, @Nullable Supplier<KeyMapping> vanilla)
    {
        this.key = key;
        this.vanilla = vanilla;
        KEY_BINDS.add(this);
    }

    public boolean isPressed()
    {
        return GLFW.glfwGetKey(Minecraft.m_91087_().m_91268_().m_85439_(), key) == GLFW.GLFW_PRESS;
    }

    public void tick()
    {
        boolean pressed = isPressed();
        justPressed = pressed && !down;
        down = pressed;
        if (vanilla != null)
            AVAClientUtil.unpressKeybind(vanilla.get());
    }

    public boolean justPressed()
    {
        return justPressed;
    }
}

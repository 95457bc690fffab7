// Stand-in for LWJGL's GLFW (host, not the real library): the keys and mouse buttons held, as the host's input sets them.
package org.lwjgl.glfw;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class GLFW
{
    public static final int GLFW_RELEASE = 0, GLFW_PRESS = 1;
    public static final int GLFW_MOUSE_BUTTON_LEFT = 0, GLFW_MOUSE_BUTTON_RIGHT = 1, GLFW_MOUSE_BUTTON_MIDDLE = 2;
    public static final int GLFW_KEY_0 = 48, GLFW_KEY_1 = 49, GLFW_KEY_2 = 50, GLFW_KEY_3 = 51, GLFW_KEY_4 = 52, GLFW_KEY_5 = 53, GLFW_KEY_9 = 57;
    public static final int GLFW_KEY_A = 65, GLFW_KEY_C = 67, GLFW_KEY_D = 68, GLFW_KEY_E = 69, GLFW_KEY_F = 70, GLFW_KEY_G = 71, GLFW_KEY_I = 73, GLFW_KEY_M = 77, GLFW_KEY_P = 80, GLFW_KEY_Q = 81, GLFW_KEY_R = 82, GLFW_KEY_S = 83, GLFW_KEY_V = 86, GLFW_KEY_W = 87, GLFW_KEY_X = 88, GLFW_KEY_Z = 90;
    public static final int GLFW_KEY_TAB = 258, GLFW_KEY_DELETE = 261, GLFW_KEY_F1 = 290, GLFW_KEY_F2 = 291, GLFW_KEY_F3 = 292, GLFW_KEY_LEFT_SHIFT = 340, GLFW_KEY_RIGHT_SHIFT = 344;
    private static final Set<Integer> KEYS = ConcurrentHashMap.newKeySet(), BUTTONS = ConcurrentHashMap.newKeySet();

    private GLFW()
    {
    }

    public static int glfwGetKey(long window, int key)
    {
        return KEYS.contains(key) ? GLFW_PRESS : GLFW_RELEASE;
    }

    public static int glfwGetMouseButton(long window, int button)
    {
        return BUTTONS.contains(button) ? GLFW_PRESS : GLFW_RELEASE;
    }

    /** Host: a key goes down or up. */
    public static void setKey(int key, boolean down)
    {
        if (down)
            KEYS.add(key);
        else
            KEYS.remove(key);
    }

    /** Host: a mouse button goes down or up. */
    public static void setButton(int button, boolean down)
    {
        if (down)
            BUTTONS.add(button);
        else
            BUTTONS.remove(button);
    }
}

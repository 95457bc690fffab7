// Stand-in for Minecraft's KeyMapping (host): a binding to a key; each press is a click for consumeClick, as in vanilla.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.network.chat.Component;

public class KeyMapping
{
    private static final Map<InputConstants.Key, List<KeyMapping>> BY_KEY = new HashMap<>();
    private final InputConstants.Key key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category)
    {
        this.key = InputConstants.Type.KEYSYM.m_84895_(keyCode);
        BY_KEY.computeIfAbsent(key, k -> new ArrayList<>()).add(this);
    }

    /** Host: the key was pressed: every mapping on it gets a click. */
    public static void click(InputConstants.Key key)
    {
        BY_KEY.getOrDefault(key, List.of()).forEach(m -> m.clickCount++);
    }

    /** Host: the key went down or up: every mapping on it is held or let go. */
    public static void set(InputConstants.Key key, boolean down)
    {
        BY_KEY.getOrDefault(key, List.of()).forEach(m -> m.m_7249_(down));
    }

    /** Host: lets go of every mapping, as opening a screen does. */
    public static void releaseAll()
    {
        BY_KEY.values().forEach(list -> list.forEach(m -> m.m_7249_(false)));
    }

    /** consumeClick: takes one counted press, if there is one */
    public boolean m_90859_()
    {
        if (clickCount == 0)
            return false;
        clickCount--;
        return true;
    }

    /** isDown */
    public boolean m_90857_()
    {
        return isDown;
    }

    /** setDown */
    public void m_7249_(boolean down)
    {
        isDown = down;
    }

    /** getTranslatedKeyMessage: the bound key's name */
    public Component m_90863_()
    {
        return key.m_84875_();
    }

    /** getKey (Forge) */
    public InputConstants.Key getKey()
    {
        return key;
    }
}

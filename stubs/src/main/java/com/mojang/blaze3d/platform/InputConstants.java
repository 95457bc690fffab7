// Stand-in for Minecraft's InputConstants (host): keys and mouse buttons as typed codes.
package com.mojang.blaze3d.platform;

import net.minecraft.network.chat.Component;

public class InputConstants
{
    public enum Type
    {
        KEYSYM,
        MOUSE;

        /** getOrCreate */
        public Key m_84895_(int value)
        {
            return new Key(this, value);
        }
    }

    public record Key(Type type, int value)
    {
        /** getValue */
        public int m_84873_()
        {
            return value;
        }

        /** getDisplayName: F-keys, letters and digits by name, mouse buttons by number */
        public Component m_84875_()
        {
            if (type == Type.MOUSE)
                return Component.m_237113_("Button " + (value + 1));
            return Component.m_237113_(value >= 290 && value <= 314 ? "F" + (value - 289) : value > 32 && value < 97 ? String.valueOf((char) value) : "Key " + value);
        }
    }
}

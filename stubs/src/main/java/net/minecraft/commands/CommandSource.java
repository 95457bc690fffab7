// Stand-in for Minecraft's CommandSource (host): where a command's feedback goes.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource
{
    /** sendSystemMessage */
    void m_213846_(Component message);
}

// Stand-in for Minecraft's Packet (host): a message from the server, handled by a client's listener.
package net.minecraft.network.protocol;

import net.minecraft.client.multiplayer.ClientPacketListener;

public interface Packet<T>
{
    /** handle */
    void m_5797_(ClientPacketListener listener);
}

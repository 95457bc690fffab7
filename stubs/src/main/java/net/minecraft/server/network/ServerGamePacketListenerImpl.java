// Stand-in for Minecraft's ServerGamePacketListenerImpl (host): a player's connection; the packets sent are kept and reach a client in this JVM.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl
{
    /** Host: every packet sent to this player, in order. */
    public final List<Packet<?>> sent = new ArrayList<>();
    /** Host: the client in this JVM playing as this player, if any. */
    public Consumer<Packet<?>> client = packet -> {};

    /** send */
    public void m_9829_(Packet<?> packet)
    {
        sent.add(packet);
        client.accept(packet);
    }
}

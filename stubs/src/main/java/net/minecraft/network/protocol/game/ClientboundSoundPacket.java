// Stand-in for Minecraft's ClientboundSoundPacket (host): a sound at a point, sent to one player.
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public record ClientboundSoundPacket(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch, long seed) implements Packet<ClientPacketListener>
{
    /** handle: the client plays it for its player */
    @Override
    public void m_5797_(ClientPacketListener listener)
    {
        listener.m_7424_(this);
    }
}

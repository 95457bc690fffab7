// Stand-in for Minecraft's ClientPacketListener (host): the client's connection; its tab list is the server's players.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener
{
    private final MinecraftServer server;

    public ClientPacketListener(MinecraftServer server)
    {
        this.server = server;
    }

    /** handleSoundEvent: the sound plays for the local player */
    public void m_7424_(ClientboundSoundPacket packet)
    {
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_.m_6263_(mc.f_91074_, packet.x(), packet.y(), packet.z(), packet.sound(), packet.source(), packet.volume(), packet.pitch());
    }

    /** getPlayerInfo */
    @Nullable
    public PlayerInfo m_104938_(String name)
    {
        ServerPlayer player = server.m_6846_().m_11255_(name);
        return player == null ? null : new PlayerInfo(player.m_36316_());
    }

    /** getPlayerInfo */
    @Nullable
    public PlayerInfo m_104949_(UUID id)
    {
        ServerPlayer player = server.m_6846_().m_11259_(id);
        return player == null ? null : new PlayerInfo(player.m_36316_());
    }
}

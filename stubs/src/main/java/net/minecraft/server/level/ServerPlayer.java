// Stand-in for Minecraft's ServerPlayer (host): a player on the server; the messages it is sent are kept.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player
{
    private final MinecraftServer server;
    /** Host: every chat message this player was sent, in order. */
    public final List<Component> received = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile)
    {
        super(level, profile);
        this.server = server;
    }

    /** getLevel */
    public ServerLevel m_9236_()
    {
        return (ServerLevel) f_19853_;
    }

    /** getServer */
    public MinecraftServer m_20194_()
    {
        return server;
    }

    /** restoreFrom: a respawned player keeps its levels only when everything is kept */
    public void m_9015_(ServerPlayer old, boolean keepEverything)
    {
        if (keepEverything)
            f_36078_ = old.f_36078_;
    }

    @Override
    public void m_213846_(Component message)
    {
        received.add(message);
    }
}

// Stand-in for Minecraft's PlayerList (host): the players on the server; a player's data is kept in the world folder.
package net.minecraft.server.players;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList
{
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server)
    {
        this.server = server;
    }

    /** getPlayers */
    public List<ServerPlayer> m_11314_()
    {
        // This is a copy, so changes to it don't reach the list, unlike Minecraft, which returns
        // its live list.
        return new ArrayList<>(players);
    }

    /** getPlayerByName */
    @Nullable
    public ServerPlayer m_11255_(String name)
    {
        for (ServerPlayer p : players)
            if (p.m_36316_().getName().equalsIgnoreCase(name))
                return p;
        return null;
    }

    /** getPlayer */
    @Nullable
    public ServerPlayer m_11259_(UUID id)
    {
        for (ServerPlayer p : players)
            if (p.m_20148_().equals(id))
                return p;
        return null;
    }

    private File file(UUID id)
    {
        return server.worldDir().resolve("playerdata").resolve(id + ".dat").toFile();
    }

    /** Host: a player joins the overworld, at the world spawn or where it was saved, and PlayerLoggedInEvent fires. */
    public ServerPlayer join(String name)
    {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        ServerLevel level = server.m_129783_();
        ServerPlayer player = new ServerPlayer(server, level, profile);
        player.m_7678_(0.5D, 64.0D, 0.5D, 0, 0);
        try
        {
            if (file(profile.getId()).exists())
                player.m_20258_(NbtIo.m_128937_(file(profile.getId())));
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
        players.add(player);
        level.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** Host: a player leaves; its data is saved. */
    public void leave(ServerPlayer player)
    {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        save(player);
        players.remove(player);
        player.f_19853_.removeEntity(player);
    }

    /** Host: writes every player's data. */
    public void saveAll()
    {
        players.forEach(this::save);
    }

    private void save(ServerPlayer player)
    {
        try
        {
            NbtIo.m_128944_(player.m_20240_(new CompoundTag()), file(player.m_20148_()));
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** respawn: a new player object takes the old one's place at the world spawn; Clone and PlayerRespawnEvent fire */
    public ServerPlayer m_11236_(ServerPlayer old, boolean keepEverything)
    {
        players.remove(old);
        old.f_19853_.removeEntity(old);
        old.m_142687_(net.minecraft.world.entity.Entity.RemovalReason.DISCARDED);
        ServerLevel level = server.m_129783_();
        ServerPlayer player = new ServerPlayer(server, level, old.m_36316_());
        player.m_143403_(old.gameMode());
        player.m_9015_(old, keepEverything);
        // The player always goes to this fixed spot, unlike Minecraft, which uses the player's
        // respawn point when it has one.
        player.m_7678_(0.5D, 64.0D, 0.5D, 0, 0);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepEverything));
        players.add(player);
        level.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
        return player;
    }
}

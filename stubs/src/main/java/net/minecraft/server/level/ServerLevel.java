// Stand-in for Minecraft's ServerLevel (host): a level run by the server; its capabilities are saved in the world folder.
package net.minecraft.server.level;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;

public class ServerLevel extends Level implements WorldGenLevel
{
    private final MinecraftServer server;
    private final File capsFile;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension)
    {
        super(dimension, false);
        this.server = server;
        this.capsFile = server.worldDir().resolve(dimension.m_135782_().m_135815_()).resolve("capabilities.dat").toFile();
        gatherCapabilities();
        try
        {
            if (capsFile.exists())
            {
                CompoundTag tag = NbtIo.m_128937_(capsFile);
                gameTime = tag.m_128454_("Time");
                deserializeCaps(tag.m_128469_("ForgeCaps"));
            }
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Cannot read " + capsFile, e);
        }
    }

    /** Host: writes this level's game time and capabilities to the world folder. */
    public void save()
    {
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("Time", gameTime);
        tag.m_128365_("ForgeCaps", serializeCaps());
        try
        {
            NbtIo.m_128944_(tag, capsFile);
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Cannot write " + capsFile, e);
        }
    }

    /** addFreshEntity: the players get the entity's spawn packet, if it has one */
    @Override
    public boolean m_7967_(Entity entity)
    {
        super.m_7967_(entity);
        Packet<?> packet = entity.m_5654_();
        if (packet != null)
            m_6907_().forEach(player -> player.f_8906_.m_9829_(packet));
        // The stub always gives true, while Minecraft gives false when the entity is not added, as
        // for a duplicate UUID.
        return true;
    }

    /** getServer */
    public MinecraftServer m_7654_()
    {
        return server;
    }

    @Override
    public ServerScoreboard m_6188_()
    {
        return server.m_129896_();
    }

    @Override
    public List<ServerPlayer> m_6907_()
    {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity e : entities())
            if (e instanceof ServerPlayer p)
                players.add(p);
        return players;
    }

    /** getPlayers */
    public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> filter)
    {
        return m_6907_().stream().filter(filter).toList();
    }

    /** sendParticles: kept in particles; gives the number of players it reached */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed)
    {
        particles.add(new Particle(type, x, y, z, count));
        // The stub counts every player in the level, while Minecraft counts only those near enough
        // to be sent the particles.
        return m_6907_().size();
    }

    /** getEntity */
    @Nullable
    public Entity m_8791_(UUID id)
    {
        for (Entity e : entities())
            if (e.m_20148_().equals(id))
                return e;
        return null;
    }
}

// Stand-in for Minecraft's ClientLevel (host): holds the local player and sees the other entities of the server level in this JVM themselves.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;

public class ClientLevel extends Level
{
    private final ServerLevel server;
    private final Scoreboard scoreboard = new Scoreboard();

    public ClientLevel(ServerLevel server)
    {
        super(server.m_46472_(), true);
        this.server = server;
        gameTime = server.m_46467_();
        gatherCapabilities();
    }

    /** getScoreboard: the scores the server tracks for clients */
    @Override
    public Scoreboard m_6188_()
    {
        return scoreboard;
    }

    @Override
    public List<Player> m_6907_()
    {
        List<Player> players = new ArrayList<>();
        m_104735_().forEach(e ->
        {
            if (e instanceof Player p)
                players.add(p);
        });
        return players;
    }

    /** getBlockState: the server level's blocks */
    @Override
    public BlockState m_8055_(BlockPos pos)
    {
        return server.m_8055_(pos);
    }

    /** getEntities: the client's own, and the server's it has no copy of */
    @Override
    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter)
    {
        List<Entity> found = super.m_6249_(except, box, filter);
        for (Entity e : server.m_6249_(except, box, filter))
            if (super.m_6815_(e.m_19879_()) == null)
                found.add(e);
        return found;
    }

    /** getEntitiesOfClass: the client's own, and the server's it has no copy of */
    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> filter)
    {
        List<T> found = super.m_6443_(clazz, box, filter);
        for (T e : server.m_6443_(clazz, box, filter))
            if (super.m_6815_(e.m_19879_()) == null)
                found.add(e);
        return found;
    }

    /** entitiesForRendering: the client's own entities, then the server's that the client has no copy of */
    public Iterable<Entity> m_104735_()
    {
        List<Entity> all = entities();
        for (Entity e : server.entities())
            if (super.m_6815_(e.m_19879_()) == null)
                all.add(e);
        return all;
    }

    @Override
    @Nullable
    public Entity m_6815_(int id)
    {
        Entity own = super.m_6815_(id);
        return own != null ? own : server.m_6815_(id);
    }

    /** playSound: the client plays only the sounds made for its own player */
    @Override
    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch)
    {
        if (except != null && except == Minecraft.m_91087_().f_91074_)
            super.m_6263_(except, x, y, z, sound, source, volume, pitch);
    }

    /** One client tick: the client's entities tick, and the time moves on from the server's. */
    @Override
    public void tick()
    {
        gameTime = server.m_46467_();
        super.tick();
    }
}

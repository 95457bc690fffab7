// Stand-in for Minecraft's MinecraftServer (host): the levels of one world, ticked by whoever drives it.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;

public class MinecraftServer
{
    private static MinecraftServer current;
    private final Path worldDir;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private int tickCount;
    private boolean running = true;

    public MinecraftServer(Path worldDir)
    {
        this.worldDir = worldDir;
        current = this;
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.SERVER, worldDir.resolve("serverconfig"));
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
    }

    public static MinecraftServer current()
    {
        return current;
    }

    public Path worldDir()
    {
        return worldDir;
    }

    /** overworld */
    public ServerLevel m_129783_()
    {
        return levels.get(Level.f_46428_);
    }

    /** getLevel */
    public ServerLevel m_129880_(ResourceKey<Level> key)
    {
        return levels.get(key);
    }

    /** getAllLevels */
    public Iterable<ServerLevel> m_129785_()
    {
        return new ArrayList<>(levels.values());
    }

    /** getTickCount */
    public int m_129921_()
    {
        return tickCount;
    }

    public boolean isRunning()
    {
        return running;
    }

    /** One server tick: the tick events around every level's tick, then a look for changed config files. */
    public void tick()
    {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ServerLevel level : m_129785_())
        {
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level));
            level.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        ConfigTracker.INSTANCE.poll();
    }

    public void tick(int ticks)
    {
        for (int i = 0; i < ticks; i++)
            tick();
    }

    /** halt: ends the world and unloads its settings. */
    public void m_7570_(boolean wait)
    {
        if (!running)
            return;
        running = false;
        ConfigTracker.INSTANCE.unloadConfigs(ModConfig.Type.SERVER);
        if (current == this)
            current = null;
    }
}

// Stand-in for Minecraft's MinecraftServer (host): the levels, players, scoreboard and commands of one world, ticked by whoever drives it.
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;

public class MinecraftServer
{
    private static MinecraftServer current;
    private final Path worldDir;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final Map<ResourceLocation, Structure> structures;
    private final ServerScoreboard scoreboard = new ServerScoreboard();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands;
    private int tickCount;
    private boolean running = true;

    public MinecraftServer(Path worldDir)
    {
        this.worldDir = worldDir;
        current = this;
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.SERVER, worldDir.resolve("serverconfig"));
        AddReloadListenerEvent reload = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(reload);
        ResourceManager resources = new ResourceManager();
        reload.listeners().forEach(listener -> listener.reload(resources));
        try
        {
            structures = Structure.loadAll();
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        loadScoreboard();
        // Only the overworld exists in the stub, so getLevel gives null for the Nether and the
        // End, which Minecraft also creates.
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
        commands = new Commands();
    }

    public static MinecraftServer current()
    {
        return current;
    }

    public Path worldDir()
    {
        return worldDir;
    }

    /** Host: the structures read from data at start, by id (the worldgen registry's part the mod fills). */
    public Map<ResourceLocation, Structure> structures()
    {
        return structures;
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

    /** getScoreboard */
    public ServerScoreboard m_129896_()
    {
        return scoreboard;
    }

    /** getPlayerList */
    public PlayerList m_6846_()
    {
        return playerList;
    }

    /** getCommands */
    public Commands m_129892_()
    {
        return commands;
    }

    /** createCommandSourceStack: the console, at permission level 4, printing to standard output */
    public CommandSourceStack m_129893_()
    {
        return source(message -> System.out.println(message.getString()));
    }

    /** Host: a console source whose feedback goes to the given consumer. */
    public CommandSourceStack source(CommandSource output)
    {
        // Minecraft places the console at the overworld's spawn point; the stub uses a fixed
        // point.
        return new CommandSourceStack(output, new Vec3(0.5D, 64.0D, 0.5D), m_129783_(), 4, this, null);
    }

    /** Host: runs a command as the console and gives back its feedback lines. */
    public List<String> runCommand(String command)
    {
        List<String> lines = new ArrayList<>();
        commands.m_230957_(source(message -> lines.add(message.getString())), command);
        return lines;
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

    /** Host: writes the levels, the players and the scoreboard to the world folder. */
    public void save()
    {
        levels.values().forEach(ServerLevel::save);
        playerList.saveAll();
        // Unlike Minecraft's scoreboard.dat, this keeps only objective names, scores and team
        // members, so criteria, display names, display slots and team settings are lost across a
        // restart.
        CompoundTag tag = new CompoundTag();
        ListTag objectives = new ListTag();
        CompoundTag scores = new CompoundTag();
        for (Objective o : scoreboard.m_83466_())
        {
            objectives.add(StringTag.m_129297_(o.m_83320_()));
            CompoundTag values = new CompoundTag();
            scoreboard.m_83498_(o).forEach(s -> values.m_128405_(s.m_83405_(), s.m_83400_()));
            scores.m_128365_(o.m_83320_(), values);
        }
        CompoundTag teams = new CompoundTag();
        for (PlayerTeam t : scoreboard.m_83491_())
        {
            ListTag members = new ListTag();
            t.m_6809_().forEach(m -> members.add(StringTag.m_129297_(m)));
            teams.m_128365_(t.m_5758_(), members);
        }
        tag.m_128365_("Objectives", objectives);
        tag.m_128365_("Scores", scores);
        tag.m_128365_("Teams", teams);
        try
        {
            NbtIo.m_128944_(tag, scoreboardFile());
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private File scoreboardFile()
    {
        return worldDir.resolve("data").resolve("scoreboard.dat").toFile();
    }

    private void loadScoreboard()
    {
        if (!scoreboardFile().exists())
            return;
        try
        {
            CompoundTag tag = NbtIo.m_128937_(scoreboardFile());
            ListTag objectives = tag.m_128437_("Objectives", 8);
            for (int i = 0; i < objectives.size(); i++)
            {
                Objective o = scoreboard.m_83436_(objectives.m_128778_(i));
                CompoundTag values = tag.m_128469_("Scores").m_128469_(o.m_83320_());
                values.m_128431_().forEach(holder -> scoreboard.m_83471_(holder, o).m_83402_(values.m_128451_(holder)));
            }
            CompoundTag teams = tag.m_128469_("Teams");
            for (String name : teams.m_128431_())
            {
                PlayerTeam team = scoreboard.m_83492_(name);
                ListTag members = teams.m_128437_(name, 8);
                for (int i = 0; i < members.size(); i++)
                    scoreboard.m_6546_(members.m_128778_(i), team);
            }
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** halt: saves the world and unloads its settings */
    public void m_7570_(boolean wait)
    {
        // The stub ignores wait and saves and unloads at once on the calling thread, while
        // Minecraft's halt only flags its server thread to stop and, if asked, joins it.
        if (!running)
            return;
        running = false;
        save();
        ConfigTracker.INSTANCE.unloadConfigs(ModConfig.Type.SERVER);
        if (current == this)
            current = null;
    }
}

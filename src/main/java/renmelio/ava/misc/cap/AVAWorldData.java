/*
 * Keeps the mod's per-world state in one object and moves it along three paths: attach builds a
 * fresh one for the server's overworld and makes it the instance, onWorldTick drives its tick once
 * per overworld tick, and the capability hands serializeNBT and deserializeNBT to the world's
 * save. Only timers, team spawns, the scoreboard and active pings reach NBT; the marks, trails and
 * sightings live only in memory. Until an overworld is attached, getInstance returns a default
 * object.
 */
package renmelio.ava.misc.cap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import renmelio.ava.misc.Pair;
import renmelio.ava.misc.PositionWithRotation;
import renmelio.ava.misc.Timer;
import renmelio.ava.misc.renderers.ActivePingEffect;
import renmelio.ava.misc.renderers.EntityEffect;
import renmelio.ava.misc.renderers.EnvironmentObjectEffect;
import renmelio.ava.misc.scoreboard.AVAScoreboardManager;

/**
 * The world's shared state: timers, team spawns, the scoreboard and the client's marks. The
 * server's overworld carries it as a capability, which saves it with the world; getInstance gives
 * the one in use on either side.
 */
@Mod.EventBusSubscriber
public class AVAWorldData implements INBTSerializable<CompoundTag>
{
    public static final Capability<AVAWorldData> CAPABILITY = CapabilityManager.get(new CapabilityToken<>(){});
    /**
     * Replaced by attach each time a server overworld gets its capability; before that it is a
     * blank object that nothing saves.
     */
    private static AVAWorldData INSTANCE = new AVAWorldData();
    /**
     * The client's scoreboard, whose map UpdateScoreboardMapMessage fills: client and server share
     * one JVM here, so the client keeps its own.
     */
    public static final AVAScoreboardManager CLIENT_SCOREBOARD = new AVAScoreboardManager();

    public final List<Timer> timers = new ArrayList<>();
    /**
     * Insertion-ordered, so spawns are written to NBT in the order the teams were added.
     */
    public final Map<String, PositionWithRotation> teamSpawns = new LinkedHashMap<>();
    public final AVAScoreboardManager scoreboardManager = new AVAScoreboardManager();
    /** Client: marks the local bullets left, drawn by the environment renderer. */
    public final List<EnvironmentObjectEffect> bulletHoles = new ArrayList<>();
    public final List<EnvironmentObjectEffect> bloods = new ArrayList<>();
    public final List<EnvironmentObjectEffect> knifeHoles = new ArrayList<>();
    public final List<EnvironmentObjectEffect> grenadeMarks = new ArrayList<>();
    /** The pings marked for the team, kept with the world. */
    public final List<ActivePingEffect> activePings = new ArrayList<>();
    /** Client: bullet trails, from start to end, with the ticks each has left. */
    public final Map<Pair<Vec3, Vec3>, Integer> bulletTrails = new HashMap<>();
    public final List<EntityEffect> hitMarks = new ArrayList<>();
    public final List<EntityEffect> killMarks = new ArrayList<>();
    /** Client: entity ids caught by a UAV or an X9, with the ticks left. */
    public final Map<Integer, Integer> uavC = new HashMap<>();
    public final Map<Integer, Integer> x9C = new HashMap<>();

    public static AVAWorldData getInstance()
    {
        return INSTANCE;
    }

    @Nullable
    public Timer getTimer(String name, String storage)
    {
        // Both name and storage must match; with duplicates the first in list order wins, and no
        // match gives null.
        return timers.stream().filter(timer -> timer.getName().equals(name) && timer.getStorage().equals(storage)).findFirst().orElse(null);
    }

    @Nullable
    public Timer getDisplayTimer()
    {
        // Only the first timer flagged displaying is returned, even if several are.
        return timers.stream().filter(Timer::isDisplaying).findFirst().orElse(null);
    }

    /**
     * On the server, each second every running timer counts down, each tick the UAV and X9
     * sightings, each gone at 0, and the scoreboard ticks; on the client, the marks age and go
     * when their time is over.
     */
    public void tick(Level world)
    {
        // Runs every 20 game ticks, so each Timer.tick lowers its score by one per second at the
        // normal rate of 20 ticks a second.
        if (!world.m_5776_() && world.m_46467_() % 20 == 0)
            timers.forEach(timer -> timer.tick(world));
        if (!world.m_5776_())
            for (Map<Integer, Integer> caught : List.of(uavC, x9C))
            {
                // Counts down each tick and drops entries at 0 or below: an id put in with 3 is
                // gone after the third tick.
                caught.replaceAll((id, ticks) -> ticks - 1);
                caught.values().removeIf(ticks -> ticks <= 0);
            }
        // The scoreboard only ticks on a server level, which it needs as its argument.
        if (world instanceof ServerLevel level)
            scoreboardManager.tick(level);
        if (world.m_5776_())
        {
            // A mark whose tick returns true is removed, so each effect decides its own end; the
            // pings age here with the four kinds of mark.
            for (List<? extends EnvironmentObjectEffect> marks : List.of(bulletHoles, bloods, knifeHoles, grenadeMarks, activePings))
                marks.removeIf(EnvironmentObjectEffect::tick);
            // Same countdown as the sightings: a trail stored with 5 is removed on the fifth tick.
            bulletTrails.replaceAll((trail, ticks) -> ticks - 1);
            bulletTrails.values().removeIf(ticks -> ticks <= 0);
            hitMarks.removeIf(EntityEffect::shouldBeDead);
            killMarks.removeIf(EntityEffect::shouldBeDead);
        }
    }

    @Override
    public CompoundTag serializeNBT()
    {
        CompoundTag compound = new CompoundTag();
        ListTag timerList = new ListTag();
        // Each timer is written as its own compound in list order, so loading keeps the order that
        // getTimer and getDisplayTimer search in.
        timers.forEach(timer -> timerList.add(timer.write()));
        compound.m_128365_("timers", timerList);
        CompoundTag spawns = new CompoundTag();
        teamSpawns.forEach((team, spawn) -> spawns.m_128365_(team, spawn.write()));
        compound.m_128365_("teamSpawns", spawns);
        compound.m_128365_("scoreboard", scoreboardManager.serializeNBT());
        ListTag pings = new ListTag();
        activePings.forEach(ping -> pings.add(ping.write()));
        compound.m_128365_("activePings", pings);
        return compound;
    }

    @Override
    public void deserializeNBT(CompoundTag compound)
    {
        // Type 10 asks for a list of compound tags, the kind serializeNBT writes.
        ListTag timerList = compound.m_128437_("timers", 10);
        // Clearing each collection first makes a load replace what is held instead of adding to
        // it.
        timers.clear();
        for (int i = 0; i < timerList.size(); i++)
            timers.add(new Timer(timerList.m_128728_(i)));
        CompoundTag spawns = compound.m_128469_("teamSpawns");
        teamSpawns.clear();
        spawns.m_128431_().forEach(team -> teamSpawns.put(team, new PositionWithRotation(spawns.m_128469_(team))));
        scoreboardManager.deserializeNBT(compound.m_128469_("scoreboard"));
        ListTag pings = compound.m_128437_("activePings", 10);
        activePings.clear();
        for (int i = 0; i < pings.size(); i++)
            activePings.add(new ActivePingEffect(pings.m_128728_(i)));
    }

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Level> event)
    {
        Level world = event.getObject();
        // Only the server's overworld gets the data, so one saved copy serves every dimension.
        if (world.m_5776_() || world.m_46472_() != Level.f_46428_)
            return;
        AVAWorldData data = new AVAWorldData();
        // The newly attached object becomes the instance, so the last overworld attached is the
        // one every getInstance caller sees.
        INSTANCE = data;
        LazyOptional<AVAWorldData> optional = LazyOptional.of(() -> data);
        event.addCapability(new ResourceLocation("ava", "world_data"), new ICapabilitySerializable<CompoundTag>()
        {
            @Override
            public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side)
            {
                // Answers only for CAPABILITY; any other capability gets an empty optional.
                return CAPABILITY.orEmpty(cap, optional);
            }

            @Override
            public CompoundTag serializeNBT()
            {
                return data.serializeNBT();
            }

            @Override
            public void deserializeNBT(CompoundTag compound)
            {
                data.deserializeNBT(compound);
            }
        });
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event)
    {
        // Every level fires this event, so the END phase and overworld checks make the instance
        // tick once per server tick, after that world's own work.
        if (event.phase == TickEvent.Phase.END && !event.world.m_5776_() && event.world.m_46472_() == Level.f_46428_)
            INSTANCE.tick(event.world);
    }
}

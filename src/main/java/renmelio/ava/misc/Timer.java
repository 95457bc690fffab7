/*
 * Counts a named scoreboard score down once a second and saves the timer's settings, but not its
 * value, as NBT. The score itself lives in the world's scoreboard: tick and getValue look the
 * objective up by name on each call, so a timer whose objective is gone neither ticks nor reads
 * above 0. AVAWorldData calls tick every 20 game ticks and picks the first displaying timer.
 */
package renmelio.ava.misc;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;

/**
 * A countdown kept in a scoreboard score: the objective is the timer's name and the score holder
 * its storage. The value counts seconds.
 */
public class Timer
{
    private final String name;
    private final String storage;
    private final int initial;
    private boolean paused;
    private boolean displaying;

    public Timer(String name, String storage, int initial)
    {
        this.name = name;
        this.storage = storage;
        this.initial = initial;
    }

    /**
     * Restores paused and displaying after the main constructor, since that one leaves both false.
     */
    public Timer(CompoundTag compound)
    {
        this(compound.m_128461_("name"), compound.m_128461_("storage"), compound.m_128451_("initial"));
        paused = compound.m_128471_("paused");
        displaying = compound.m_128471_("displaying");
    }

    public CompoundTag write()
    {
        CompoundTag compound = new CompoundTag();
        compound.m_128359_("name", name);
        compound.m_128359_("storage", storage);
        compound.m_128405_("initial", initial);
        compound.m_128379_("paused", paused);
        compound.m_128379_("displaying", displaying);
        return compound;
    }

    /**
     * One second of the timer: a running timer lowers its score by one, down to 0.
     */
    public void tick(Level world)
    {
        Scoreboard scoreboard = world.m_6188_();
        Objective objective = scoreboard.m_83469_(name);
        if (paused || objective == null)
            return;
        int value = scoreboard.m_83471_(storage, objective).m_83400_();
        // Stops at 0: a score of 1 becomes 0, and 0 stays 0 on later ticks rather than going
        // negative.
        if (value > 0)
            scoreboard.m_83471_(storage, objective).m_83402_(value - 1);
    }

    public int getValue(Level world)
    {
        Objective objective = world.m_6188_().m_83469_(name);
        return objective == null ? 0 : world.m_6188_().m_83471_(storage, objective).m_83400_();
    }

    public String getMinuteString(Level world)
    {
        // Whole minutes, padded to two digits: a value of 125 gives "02", and 6000 gives "100", as
        // the padding only sets a minimum width.
        return String.format("%02d", getValue(world) / 60);
    }

    public String getSecondsString(Level world)
    {
        // The seconds left over: a value of 125 gives "05".
        return String.format("%02d", getValue(world) % 60);
    }

    public String getName()
    {
        return name;
    }

    public String getStorage()
    {
        return storage;
    }

    public int getInitial()
    {
        return initial;
    }

    public boolean isPaused()
    {
        return paused;
    }

    public void setPaused(boolean paused)
    {
        this.paused = paused;
    }

    public boolean isDisplaying()
    {
        return displaying;
    }

    public void setDisplaying(boolean displaying)
    {
        this.displaying = displaying;
    }

    @Override
    public String toString()
    {
        return "Timer " + name + " of " + storage + ": initial " + initial + (paused ? ", paused" : "") + (displaying ? ", displayed" : "");
    }
}

package renmelio.ava.misc.scoreboard;

import net.minecraft.nbt.CompoundTag;

/**
 * One player's statistics in a match. Nothing records a statistic yet, so an entry only marks a
 * player seen in team A or B, and it saves as an empty tag.
 */
public class AVAPlayerStat
{
    public AVAPlayerStat()
    {
    }

    public AVAPlayerStat(CompoundTag compound)
    {
    }

    public CompoundTag write()
    {
        return new CompoundTag();
    }
}

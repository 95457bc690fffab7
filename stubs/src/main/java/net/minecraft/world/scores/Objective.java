// Stand-in for Minecraft's Objective (host): a named score kind.
package net.minecraft.world.scores;

public class Objective
{
    private final Scoreboard scoreboard;
    private final String name;

    public Objective(Scoreboard scoreboard, String name)
    {
        this.scoreboard = scoreboard;
        this.name = name;
    }

    /** getName */
    public String m_83320_()
    {
        return name;
    }

    /** getScoreboard */
    public Scoreboard m_83313_()
    {
        return scoreboard;
    }
}

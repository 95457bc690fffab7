// Stand-in for Minecraft's Score (host): one holder's value in one objective.
package net.minecraft.world.scores;

public class Score
{
    private final Scoreboard scoreboard;
    private final Objective objective;
    private final String owner;
    private int value;

    public Score(Scoreboard scoreboard, Objective objective, String owner)
    {
        this.scoreboard = scoreboard;
        this.objective = objective;
        this.owner = owner;
    }

    /** getScore */
    public int m_83400_()
    {
        return value;
    }

    /** setScore */
    public void m_83402_(int value)
    {
        this.value = value;
        // Notifies even for an unchanged value, unlike Minecraft, which skips that unforced case.
        scoreboard.m_5734_(this);
    }

    /** getOwner */
    public String m_83405_()
    {
        return owner;
    }

    /** getObjective */
    public Objective m_83404_()
    {
        return objective;
    }
}

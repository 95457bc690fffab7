// Stand-in for Minecraft's ServerScoreboard (host): the server's scoreboard; the scores of tracked objectives are sent to the clients.
package net.minecraft.server;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Score;
import net.minecraft.world.scores.Scoreboard;

public class ServerScoreboard extends Scoreboard
{
    private final Set<Objective> tracked = new HashSet<>();
    /** Host: where a tracked score change goes (the client side, when there is one). */
    public static Consumer<Score> sender = score -> {};

    /** startTrackingObjective */
    public void m_136231_(Objective objective)
    {
        if (tracked.add(objective))
            m_83498_(objective).forEach(sender);
    }

    /** stopTrackingObjective */
    public void m_136235_(Objective objective)
    {
        tracked.remove(objective);
    }

    /** Host: whether an objective's scores reach the clients. */
    public boolean isTracked(Objective objective)
    {
        return tracked.contains(objective);
    }

    @Override
    public void m_5734_(Score score)
    {
        if (tracked.contains(score.m_83404_()))
            sender.accept(score);
    }
}

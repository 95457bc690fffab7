// Stand-in for Minecraft's Scoreboard (host): objectives, holders' scores and teams.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class Scoreboard
{
    private final Map<String, Objective> objectives = new LinkedHashMap<>();
    private final Map<String, Map<Objective, Score>> scores = new LinkedHashMap<>();
    private final Map<String, PlayerTeam> teams = new LinkedHashMap<>();
    private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

    /** getObjective */
    @Nullable
    public Objective m_83469_(String name)
    {
        return objectives.get(name);
    }

    /** addObjective */
    public Objective m_83436_(String name)
    {
        if (objectives.containsKey(name))
            throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        Objective objective = new Objective(this, name);
        objectives.put(name, objective);
        return objective;
    }

    /** getObjectives */
    public Collection<Objective> m_83466_()
    {
        return objectives.values();
    }

    /** hasPlayerScore */
    public boolean m_83461_(String holder, Objective objective)
    {
        Map<Objective, Score> map = scores.get(holder);
        return map != null && map.containsKey(objective);
    }

    /** getOrCreatePlayerScore */
    public Score m_83471_(String holder, Objective objective)
    {
        return scores.computeIfAbsent(holder, h -> new LinkedHashMap<>()).computeIfAbsent(objective, o -> new Score(this, o, holder));
    }

    /** getPlayerScores, of one objective */
    public Collection<Score> m_83498_(Objective objective)
    {
        // Gives an unmodifiable list, in the order holders first got any score and unsorted,
        // unlike Minecraft, which returns a list sorted by Score.SCORE_COMPARATOR.
        return scores.values().stream().filter(m -> m.containsKey(objective)).map(m -> m.get(objective)).toList();
    }

    /** onScoreChanged */
    public void m_5734_(Score score)
    {
    }

    /** getPlayerTeam */
    @Nullable
    public PlayerTeam m_83489_(String name)
    {
        return teams.get(name);
    }

    /** addPlayerTeam */
    public PlayerTeam m_83492_(String name)
    {
        if (teams.containsKey(name))
            throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        PlayerTeam team = new PlayerTeam(this, name);
        teams.put(name, team);
        return team;
    }

    /** getPlayerTeams */
    public Collection<PlayerTeam> m_83491_()
    {
        return teams.values();
    }

    /** addPlayerToTeam: a holder leaves its old team first */
    public boolean m_6546_(String holder, PlayerTeam team)
    {
        PlayerTeam old = teamsByPlayer.put(holder, team);
        if (old != null)
            old.m_6809_().remove(holder);
        team.m_6809_().add(holder);
        return true;
    }

    /** getPlayersTeam */
    @Nullable
    public PlayerTeam m_83500_(String holder)
    {
        return teamsByPlayer.get(holder);
    }
}

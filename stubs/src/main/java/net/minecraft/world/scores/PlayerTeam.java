// Stand-in for Minecraft's PlayerTeam (host): a named team and its members' names.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class PlayerTeam extends Team
{
    private final String name;
    private final Set<String> players = new LinkedHashSet<>();

    public PlayerTeam(Scoreboard scoreboard, String name)
    {
        this.name = name;
    }

    @Override
    public String m_5758_()
    {
        return name;
    }

    @Override
    public Collection<String> m_6809_()
    {
        return players;
    }
}

// Stand-in for Minecraft's Team (host).
package net.minecraft.world.scores;

import java.util.Collection;

public abstract class Team
{
    /** getName */
    public abstract String m_5758_();

    /** getPlayers */
    public abstract Collection<String> m_6809_();
}

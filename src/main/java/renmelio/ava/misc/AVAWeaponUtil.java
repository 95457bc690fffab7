package renmelio.ava.misc;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.scores.Objective;

/**
 * Shared helpers for weapons and the game rules around them.
 */
public class AVAWeaponUtil
{
    /**
     * The objective's scores keep reaching the clients, so a timer kept in it can be shown.
     */
    public static void trackScoreboard(ServerLevel world, String objective)
    {
        Objective obj = world.m_6188_().m_83469_(objective);
        if (obj != null)
            world.m_6188_().m_136231_(obj);
    }

    public static void untrackScoreboard(ServerLevel world, String objective)
    {
        Objective obj = world.m_6188_().m_83469_(objective);
        if (obj != null)
            world.m_6188_().m_136235_(obj);
    }
}

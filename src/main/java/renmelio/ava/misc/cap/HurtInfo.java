package renmelio.ava.misc.cap;

import net.minecraft.world.entity.player.Player;

/**
 * Client: how lately the player lost health, for the HUD's hurt effect.
 */
public class HurtInfo
{
    private final Player player;
    private float health = Float.NaN;
    private int ticksSinceHurt = Integer.MAX_VALUE;

    public HurtInfo(Player player)
    {
        this.player = player;
    }

    /**
     * Each tick: a loss of health since the last one starts the count again.
     */
    public void update()
    {
        ticksSinceHurt = player.m_21223_() < health ? 0 : ticksSinceHurt == Integer.MAX_VALUE ? ticksSinceHurt : ticksSinceHurt + 1;
        health = player.m_21223_();
    }

    public int getTicksSinceHurt()
    {
        return ticksSinceHurt;
    }
}

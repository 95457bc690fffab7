package renmelio.ava.misc;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;

import renmelio.ava.items.miscs.stats.GunStatTypes;

/**
 * Which accuracy and stability stats apply to a player's stance: a crouching player has its own,
 * an aiming one its own accuracies, and no player gives the standing ones.
 */
public class PlayerStances
{
    private static boolean crouching(@Nullable Player player)
    {
        return player != null && player.m_6047_();
    }

    public static GunStatTypes accuracyOf(@Nullable Player player)
    {
        return crouching(player) ? GunStatTypes.ACCURACY_CROUCH : GunStatTypes.ACCURACY;
    }

    public static GunStatTypes initialAccuracyOf(@Nullable Player player)
    {
        return crouching(player) ? GunStatTypes.INITIAL_ACCURACY_CROUCH : GunStatTypes.INITIAL_ACCURACY;
    }

    public static GunStatTypes aimAccuracyOf(Player player)
    {
        return GunStatTypes.ACCURACY_AIM;
    }

    public static GunStatTypes initialAimAccuracyOf(Player player)
    {
        return GunStatTypes.INITIAL_ACCURACY_AIM;
    }

    public static GunStatTypes stabilityOf(@Nullable Player player)
    {
        return crouching(player) ? GunStatTypes.STABILITY_CROUCH : GunStatTypes.STABILITY;
    }
}

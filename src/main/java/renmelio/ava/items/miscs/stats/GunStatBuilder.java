package renmelio.ava.items.miscs.stats;

import java.util.Collections;
import java.util.Map;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.miscs.GunStatsMap;

import static renmelio.ava.items.miscs.stats.GunStatTypes.*;

/**
 * Builds a stats map: a gun's base stats, or the changes an attachment makes.
 */
public class GunStatBuilder
{
    private final GunStatsMap stats = new GunStatsMap(Collections.emptyMap());

    /**
     * The stats every gun needs: capacity, damage, range, fire rate (shots a second), reload
     * time (seconds), draw time (ticks), mobility and penetration (0 to 100).
     */
    public static GunStatBuilder gun(int capacity, float damage, float range, float fireRate, float reloadTime, int drawTime, float mobility, float penetration)
    {
        return new GunStatBuilder().set(CAPACITY, capacity).set(ATTACK_DAMAGE, damage).set(RANGE, range).set(FIRE_RATE, fireRate).set(RELOAD_TIME, reloadTime).set(DRAW_TIME, drawTime).set(MOBILITY, mobility).set(PENETRATION, penetration);
    }

    /**
     * Accuracy and stability ratings (0 to 100) standing; crouching adds 5 to each and aiming
     * adds 10 to the accuracies, up to 100.
     */
    public GunStatBuilder accuracy(float initial, float accuracy, float stability)
    {
        set(INITIAL_ACCURACY, initial).set(ACCURACY, accuracy).set(STABILITY, stability);
        set(INITIAL_ACCURACY_CROUCH, Math.min(100, initial + 5)).set(ACCURACY_CROUCH, Math.min(100, accuracy + 5)).set(STABILITY_CROUCH, Math.min(100, stability + 5));
        return set(INITIAL_ACCURACY_AIM, Math.min(100, initial + 10)).set(ACCURACY_AIM, Math.min(100, accuracy + 10));
    }

    /**
     * A number stat, whole or not as its type holds.
     */
    public GunStatBuilder set(GunStatTypes type, float value)
    {
        stats.put(type, type.isInteger() ? IntegerGunStat.integer((int) value) : FloatGunStat.floating(value));
        return this;
    }

    public GunStatBuilder set(GunStatTypes type, boolean value)
    {
        stats.put(type, BooleanGunStat.bool(false, value));
        return this;
    }

    public GunStatBuilder scope(AVAItemGun.IScopeType scope)
    {
        stats.put(SCOPE_TYPE, ScopeGunStat.scope(scope));
        return this;
    }

    public Map<GunStatTypes, GunStat<?>> build()
    {
        return stats;
    }
}

/*
 * Lists the kinds of gun stat, each with two flags fixed when declared. The no-argument
 * constructor makes a type mutable and not integer, and the two-flag constructor sets both.
 * GunStatBuilder.set reads isInteger to choose between an IntegerGunStat and a FloatGunStat.
 * getKey builds the translation key that getTranslatedName uses.
 */
package renmelio.ava.items.miscs.stats;

import java.util.Locale;

import net.minecraft.network.chat.Component;

/**
 * The stats a gun has. Mutable ones are those the stats data files carry; integer ones hold
 * whole numbers (ticks, rounds).
 */
public enum GunStatTypes
{
    AUTOMATIC, CROSSHAIR, REQUIRE_AIM, SILENCED, RELOAD_INTERACTABLE, BULLET_TRAIL,
    /**
     * These hold whole numbers and are mutable.
     */
    CAPACITY(true, true), FIRE_ANIMATION_TIME(true, true), AIM_TIME(true, true), DRAW_TIME(true, true),
    /**
     * Whole numbers, but not mutable.
     */
    HELD_ANIMATION_TYPE(false, true), RUN_ANIMATION_TYPE(false, true),
    FIRE_RATE, SHAKE_FACTOR, SPREAD_RECOVERY_FACTOR, SPREAD_RECOVERY, RECOIL_COMPENSATION, PENETRATION, ATTACK_DAMAGE,
    ATTACK_DAMAGE_FLOATING, RANGE, RELOAD_TIME, MOBILITY,
    INITIAL_ACCURACY, INITIAL_ACCURACY_CROUCH, INITIAL_ACCURACY_AIM, ACCURACY, ACCURACY_CROUCH, ACCURACY_AIM,
    STABILITY, STABILITY_CROUCH,
    /**
     * Neither mutable nor integer; GunStatBuilder stores SCOPE_TYPE as a ScopeGunStat, not as a
     * number.
     */
    SCOPE_TYPE(false, false), AMMO_TYPE(false, false);

    private final boolean mutable;
    private final boolean integer;

    GunStatTypes()
    {
        this(true, false);
    }

    GunStatTypes(boolean mutable, boolean integer)
    {
        this.mutable = mutable;
        this.integer = integer;
    }

    public boolean isMutable()
    {
        return mutable;
    }

    public boolean isInteger()
    {
        return integer;
    }

    public String getKey()
    {
        // ATTACK_DAMAGE, for example, gives "ava.gun_stat.attack_damage".
        return "ava.gun_stat." + name().toLowerCase(Locale.ROOT);
    }

    public Component getTranslatedName()
    {
        return Component.m_237115_(getKey());
    }
}

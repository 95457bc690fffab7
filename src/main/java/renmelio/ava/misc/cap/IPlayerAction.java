package renmelio.ava.misc.cap;

/**
 * What the mod keeps on each player: the boost levels bought at the boost blocks, and the
 * aim, fire, spread, recoil and shake of the gun in hand, and the hits, flash and armour the HUD
 * shows.
 */
public interface IPlayerAction
{
    int getAttackDamageBoost();

    void setAttackDamageBoost(int level);

    int getHealthBoost();

    void setHealthBoost(int level);

    boolean isAiming();

    void setAiming(boolean aiming);

    boolean isFiring();

    void setFiring(boolean firing);

    float getSpread();

    void setSpread(float spread);

    float getRecoil();

    void setRecoil(float recoil);

    float getShake();

    void setShake(float shake);

    HurtInfo getHurtInfo();

    /** Ticks the player stays blinded by a flash. */
    int getFlashDuration();

    void setFlashDuration(int ticks);

    /** A parachute is open over the player. */
    boolean getUsingParachute();

    void setUsingParachute(boolean using);

    /** The armour worn, 0 to 10. */
    float getArmourValue();
}

package renmelio.ava.entities;

/**
 * A mob that shoots guns, with its own spread.
 */
public interface IAVARangedAttackMob
{
    float getSpread(float spread);
}

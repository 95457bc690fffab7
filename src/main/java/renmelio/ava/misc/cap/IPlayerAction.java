package renmelio.ava.misc.cap;

/**
 * What the mod keeps on each player: here the boost levels bought at the boost blocks.
 */
public interface IPlayerAction
{
    int getAttackDamageBoost();

    void setAttackDamageBoost(int level);

    int getHealthBoost();

    void setHealthBoost(int level);
}

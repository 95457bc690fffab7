package renmelio.ava.items.guns;

import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.items.miscs.stats.BooleanGunStat;
import renmelio.ava.items.miscs.stats.GunStatTypes;

/**
 * A gun that fires one shot a trigger pull: never automatic, whatever its stats say.
 */
public class AVASingle extends AVAItemGun
{
    public AVASingle(Properties gunProperties, Recipe recipe)
    {
        super(gunProperties.getStats(map -> map.put(GunStatTypes.AUTOMATIC, BooleanGunStat.bool(true, false))), recipe);
    }
}

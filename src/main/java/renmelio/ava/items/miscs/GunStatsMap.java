package renmelio.ava.items.miscs;

import java.util.EnumMap;
import java.util.Map;

import renmelio.ava.items.miscs.stats.GunStat;
import renmelio.ava.items.miscs.stats.GunStatTypes;

/**
 * A gun's stats by type, in type order. Each stat put in learns its type, so it can write itself
 * to the stats data files.
 */
public class GunStatsMap extends EnumMap<GunStatTypes, GunStat<?>>
{
    public GunStatsMap(Map<GunStatTypes, GunStat<?>> stats)
    {
        super(GunStatTypes.class);
        putAll(stats);
    }

    @Override
    public GunStat<?> put(GunStatTypes type, GunStat<?> stat)
    {
        stat.setType(type);
        return super.put(type, stat);
    }
}

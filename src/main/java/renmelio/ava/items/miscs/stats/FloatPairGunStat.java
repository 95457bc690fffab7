/*
 * A two-float gun stat, neutral at (0, 0), that an attachment changes by adding each half
 * separately.
 */
package renmelio.ava.items.miscs.stats;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import renmelio.ava.misc.Pair;

/**
 * Two floats, written as a JSON array [a, b].
 */
public class FloatPairGunStat extends GunStat<Pair<Float, Float>>
{
    private FloatPairGunStat(Pair<Float, Float> value)
    {
        super(Pair.of(0.0F, 0.0F), value);
    }

    public static FloatPairGunStat pair(Pair<Float, Float> value)
    {
        return new FloatPairGunStat(value);
    }

    @Override
    public Pair<Float, Float> apply(Pair<Float, Float> base)
    {
        // Each half is added on its own: a base of (1, 2) with a value of (0.5, -1) gives (1.5,
        // 1.0).
        return Pair.of(base.getA() + getValue().getA(), base.getB() + getValue().getB());
    }

    @Override
    protected JsonElement toJson(Pair<Float, Float> value)
    {
        JsonArray array = new JsonArray();
        array.add(value.getA());
        array.add(value.getB());
        return array;
    }

    @Override
    protected Pair<Float, Float> fromJson(JsonElement json)
    {
        // The JSON must be an array of at least two numbers: with fewer, get throws; extra
        // elements are ignored.
        JsonArray array = json.getAsJsonArray();
        return Pair.of(array.get(0).getAsFloat(), array.get(1).getAsFloat());
    }
}

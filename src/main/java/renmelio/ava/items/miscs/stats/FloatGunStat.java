/*
 * A decimal gun stat, neutral at 0, written as a JSON number.
 */
package renmelio.ava.items.miscs.stats;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class FloatGunStat extends GunStat<Float>
{
    private FloatGunStat(float value)
    {
        super(0.0F, value);
    }

    public static FloatGunStat floating(float value)
    {
        return new FloatGunStat(value);
    }

    /**
     * As an attachment's change it adds to the value: a base of 2.0 with a value of 0.5 gives 2.5.
     */
    @Override
    public Float apply(Float base)
    {
        return base + getValue();
    }

    @Override
    protected JsonElement toJson(Float value)
    {
        return new JsonPrimitive(value);
    }

    @Override
    protected Float fromJson(JsonElement json)
    {
        return json.getAsFloat();
    }
}

/*
 * A whole-number gun stat, neutral at 0, written as a JSON integer.
 */
package renmelio.ava.items.miscs.stats;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class IntegerGunStat extends GunStat<Integer>
{
    private IntegerGunStat(int value)
    {
        super(0, value);
    }

    public static IntegerGunStat integer(int value)
    {
        return new IntegerGunStat(value);
    }

    @Override
    public Integer apply(Integer base)
    {
        // As an attachment's change it adds to the value: a capacity of 30 with a value of 10
        // gives 40.
        return base + getValue();
    }

    @Override
    protected JsonElement toJson(Integer value)
    {
        return new JsonPrimitive(value);
    }

    @Override
    protected Integer fromJson(JsonElement json)
    {
        return json.getAsInt();
    }
}

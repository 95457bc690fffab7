/*
 * A true-or-false gun stat, written as a JSON boolean. It keeps GunStat's apply, so as an
 * attachment's change it replaces the value outright.
 */
package renmelio.ava.items.miscs.stats;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class BooleanGunStat extends GunStat<Boolean>
{
    private BooleanGunStat(boolean defaultValue, boolean value)
    {
        super(defaultValue, value);
    }

    /**
     * defaultValue is the neutral value attachments start from; GunStatBuilder always passes
     * false.
     */
    public static BooleanGunStat bool(boolean defaultValue, boolean value)
    {
        return new BooleanGunStat(defaultValue, value);
    }

    @Override
    protected JsonElement toJson(Boolean value)
    {
        return new JsonPrimitive(value);
    }

    @Override
    protected Boolean fromJson(JsonElement json)
    {
        return json.getAsBoolean();
    }
}

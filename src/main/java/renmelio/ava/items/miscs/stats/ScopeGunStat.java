/*
 * A gun stat holding a scope type, neutral at ScopeTypes.NONE; an attachment's change replaces it.
 */
package renmelio.ava.items.miscs.stats;

import java.util.Locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import renmelio.ava.items.guns.AVAItemGun;

/**
 * A scope, written by its ScopeTypes name.
 */
public class ScopeGunStat extends GunStat<AVAItemGun.IScopeType>
{
    private ScopeGunStat(AVAItemGun.IScopeType value)
    {
        super(AVAItemGun.ScopeTypes.NONE, value);
    }

    public static ScopeGunStat scope(AVAItemGun.IScopeType value)
    {
        return new ScopeGunStat(value);
    }

    @Override
    protected JsonElement toJson(AVAItemGun.IScopeType value)
    {
        // Only a ScopeTypes constant can be written: any other IScopeType fails the cast. NONE is
        // written as "none".
        return new JsonPrimitive(((AVAItemGun.ScopeTypes) value).name().toLowerCase(Locale.ROOT));
    }

    @Override
    protected AVAItemGun.IScopeType fromJson(JsonElement json)
    {
        // Upper-cases the text back, so "none" reads as NONE; an unknown name makes valueOf throw
        // IllegalArgumentException.
        return AVAItemGun.ScopeTypes.valueOf(json.getAsString().toUpperCase(Locale.ROOT));
    }
}

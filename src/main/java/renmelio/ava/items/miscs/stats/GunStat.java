package renmelio.ava.items.miscs.stats;

import java.util.Locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One stat of a gun: its value and the neutral value an attachment starts from. The type is set
 * when the stat is put into a GunStatsMap, so the stat can write itself under its own key.
 */
public abstract class GunStat<T>
{
    private final T defaultValue;
    private T value;
    private GunStatTypes type;

    protected GunStat(T defaultValue, T value)
    {
        this.defaultValue = defaultValue;
        this.value = value;
    }

    public T getValue()
    {
        return value;
    }

    public T getDefaultValue()
    {
        return defaultValue;
    }

    /**
     * A stat with no value is left alone by attachments.
     */
    public boolean isEmpty()
    {
        return value == null;
    }

    public void setType(GunStatTypes type)
    {
        this.type = type;
    }

    public void writeToJson(JsonObject obj)
    {
        obj.add(type.name().toLowerCase(Locale.ROOT), toJson(value));
    }

    public void readFromJson(JsonElement json)
    {
        value = fromJson(json);
    }

    /**
     * This stat, as an attachment's change, applied to a value: numbers add up, the other kinds
     * replace it.
     */
    public T apply(T base)
    {
        return value;
    }

    protected abstract JsonElement toJson(T value);

    protected abstract T fromJson(JsonElement json);
}

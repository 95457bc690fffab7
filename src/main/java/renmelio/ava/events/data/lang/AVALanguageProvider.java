package renmelio.ava.events.data.lang;

import java.util.Arrays;
import java.util.Locale;
import java.util.stream.Collectors;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.LanguageProvider;

/**
 * A language file of the mod.
 */
public abstract class AVALanguageProvider extends LanguageProvider
{
    public AVALanguageProvider(DataGenerator gen, String locale)
    {
        super(gen, "ava", locale);
    }

    /**
     * A constant's or colour's name as words: "FIRE_RATE" and "light_blue" give "Fire Rate" and
     * "Light Blue".
     */
    protected static String getName(String name)
    {
        return Arrays.stream(name.toLowerCase(Locale.ROOT).split("_")).map(w -> w.isEmpty() ? w : Character.toUpperCase(w.charAt(0)) + w.substring(1)).collect(Collectors.joining(" "));
    }
}

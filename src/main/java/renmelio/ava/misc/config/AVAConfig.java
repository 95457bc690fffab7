/*
 * Base class for the client and server config classes: it holds the shared builder and the
 * makeSpace helpers used while defining settings, and it listens on the mod event bus for config
 * reloads. When the server or client spec is reloaded, it collects the public non-final fields of
 * the matching config class once. It then writes each current non-null value back through set.
 */
package renmelio.ava.misc.config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import renmelio.ava.AVA;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AVAConfig
{
    protected static final double MAX_EXPLOSIVE_DAMAGE = 100.0D;
    protected static final double MAX_EXPLOSIVE_RANGE = 30.0D;
    protected static final double MAX_FLASH_RANGE = 50.0D;
    protected static final int MAX_FLASH_DURATION = 200;

    /**
     * A subclass's build sets this before makeSpace is called.
     */
    protected static ForgeConfigSpec.Builder BUILDER;

    protected static void makeSpace()
    {
        makeSpace(2);
    }

    /**
     * Emits the given number of blank entries followed by the extra strings as one comment:
     * makeSpace(2) gives two blank lines, and makeSpace(0, "Heading") gives just the heading.
     */
    protected static void makeSpace(int lines, String... extra)
    {
        List<String> spaces = new ArrayList<String>();
        for (int i = 0; i < lines; i++)
        {
            spaces.add(" ");
        }
        spaces.addAll(Arrays.asList(extra));
        BUILDER.comment(spaces.toArray(new String[0]));
    }

    private static final Set<ForgeConfigSpec.ConfigValue> SERVER_FIELDS = new HashSet<>();
    private static final Set<ForgeConfigSpec.ConfigValue> CLIENT_FIELDS = new HashSet<>();
    private static final AVAServerConfig SERVER_INSTANCE = new AVAServerConfig();
    private static final AVAClientConfig CLIENT_INSTANCE = new AVAClientConfig();

    @SubscribeEvent
    public static void configEvent(final ModConfigEvent.Reloading event)
    {
        final ModConfig config = event.getConfig();

        // Specs are matched by reference against the AVAConfigs constants, and a reload of any
        // other spec does nothing here.
        if (config.getSpec() == AVAConfigs.SERVER_SPEC)
        {
            // The field set is filled on the first reload; if gathering yielded nothing, the next
            // reload tries again.
            if (SERVER_FIELDS.isEmpty())
                SERVER_FIELDS.addAll(gatherFieldsFor(AVAServerConfig.class, SERVER_INSTANCE));
            SERVER_FIELDS.forEach(value -> {
                Object o = value.get();
                if (o != null)
                    value.set(o);
            });
        }
        else if (config.getSpec() == AVAConfigs.CLIENT_SPEC)
        {
            if (CLIENT_FIELDS.isEmpty())
                CLIENT_FIELDS.addAll(gatherFieldsFor(AVAClientConfig.class, CLIENT_INSTANCE));
            CLIENT_FIELDS.forEach(value -> {
                Object o = value.get();
                if (o != null)
                    value.set(o);
            });
        }
    }

    private static <I> Set<ForgeConfigSpec.ConfigValue<?>> gatherFieldsFor(Class<?> clazz, I instance)
    {
        Set<ForgeConfigSpec.ConfigValue<?>> set = new HashSet<>();
        try
        {
            // getFields returns public fields only, inherited ones included, so this class's
            // protected constants and BUILDER are skipped. Field.get ignores the instance argument
            // for static fields.
            for (Field field : clazz.getFields())
            {
                if (!Modifier.isFinal(field.getModifiers()))
                    set.add((ForgeConfigSpec.ConfigValue<?>) field.get(instance));
            }
        }
        catch (Exception e)
        {
            // Any failure, including a public non-final field that is not a ConfigValue, ends the
            // scan and keeps the values collected so far; only the stack trace is logged.
            AVA.LOGGER.error("Error parsing config! " + Arrays.toString(e.getStackTrace()));
        }
        return set;
    }
}

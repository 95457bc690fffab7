// Stand-in for Forge's ModLoadingContext (host): config registration for the mod being loaded.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext
{
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    String activeModId = "minecraft";
    private final Map<String, Map<Class<?>, Supplier<?>>> extensions = new HashMap<>();

    public static ModLoadingContext get()
    {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec)
    {
        ConfigTracker.INSTANCE.trackConfig(new ModConfig(type, spec, activeModId, null));
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName)
    {
        ConfigTracker.INSTANCE.trackConfig(new ModConfig(type, spec, activeModId, fileName));
    }

    /** Registers what the mod being loaded offers at an extension point, e.g. its config screen. */
    public <T extends Record & IExtensionPoint<T>> void registerExtensionPoint(Class<? extends IExtensionPoint<T>> point, Supplier<T> extension)
    {
        extensions.computeIfAbsent(activeModId, k -> new HashMap<>()).put(point, extension);
    }

    /** Host: what a mod registered at an extension point, if anything. */
    @SuppressWarnings("unchecked")
    public <T extends Record> Optional<T> extension(String modId, Class<? extends IExtensionPoint<T>> point)
    {
        return Optional.ofNullable(extensions.getOrDefault(modId, Map.of()).get(point)).map(s -> (T) s.get());
    }
}

// Stand-in for Forge's mod loader (host): finds @Mod and @Mod.EventBusSubscriber classes on the class path and runs the loading lifecycle.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader
{
    private static final byte[] MOD = "Lnet/minecraftforge/fml/common/Mod".getBytes(StandardCharsets.UTF_8);
    private static final List<Object> MODS = new ArrayList<>();
    private static Path gameDir;

    public static synchronized boolean isLoaded()
    {
        return gameDir != null;
    }

    public static Path gameDir()
    {
        return gameDir;
    }

    public static List<Object> mods()
    {
        return Collections.unmodifiableList(MODS);
    }

    /** Loads every mod once per JVM, as the given side, with its config folder under gameDir. */
    public static synchronized void load(Dist dist, Path dir)
    {
        if (gameDir != null)
            return;
        gameDir = dir;
        FMLEnvironment.dist = dist;
        // As the game's bootstrap does, vanilla's blocks and items are registered before any mod loads.
        Items.f_41852_.m_5456_();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        List<Class<?>> classes = scan();
        for (Class<?> clazz : classes)
        {
            Mod mod = clazz.getAnnotation(Mod.class);
            if (mod == null)
                continue;
            ModLoadingContext.get().activeModId = mod.value();
            try
            {
                MODS.add(clazz.getDeclaredConstructor().newInstance());
            }
            catch (ReflectiveOperationException e)
            {
                throw new IllegalStateException("Failed to construct mod " + mod.value(), e.getCause() != null ? e.getCause() : e);
            }
        }
        for (Class<?> clazz : classes)
        {
            Mod.EventBusSubscriber sub = clazz.getAnnotation(Mod.EventBusSubscriber.class);
            // The modid element is ignored, so a subscriber is registered whatever mod it names;
            // Forge registers it only for the mod with that id.
            if (sub != null && Arrays.asList(sub.value()).contains(dist))
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(clazz);
        }
        ForgeRegistry.inRegisterOrder().forEach(registry -> modBus.post(new RegisterEvent(registry)));
        modBus.post(new EntityAttributeCreationEvent());
        Path configDir = dir.resolve("config");
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, configDir);
        // The stand-in keeps the client settings on both sides, so a console run writes them too.
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.CLIENT, configDir);
        // Posted on this thread to one MOD bus shared by all mods; Forge gives each mod its own
        // MOD bus and dispatches these events in parallel.
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(dist.isClient() ? new FMLClientSetupEvent() : new FMLDedicatedServerSetupEvent());
        modBus.post(new FMLLoadCompleteEvent());
    }

    /** Classes in class path folders whose bytes name a @Mod annotation. */
    private static List<Class<?>> scan()
    {
        List<Class<?>> found = new ArrayList<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try
        {
            for (URL url : Collections.list(loader.getResources("")))
            {
                // Only class path folders are scanned, so mods inside jars are missed; Forge loads
                // mods from jar files.
                if (!"file".equals(url.getProtocol()))
                    continue;
                Path root = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(root))
                {
                    for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class")).sorted()::iterator)
                    {
                        // Any class holding these bytes is kept, including ones marked only with
                        // Mod.EventBusSubscriber; Forge reads annotations from each mod file's
                        // scan data instead.
                        if (!contains(Files.readAllBytes(file), MOD))
                            continue;
                        String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                        found.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                    }
                }
            }
        }
        catch (IOException | URISyntaxException | ClassNotFoundException e)
        {
            throw new IllegalStateException("Failed to scan the class path for mods", e);
        }
        return found;
    }

    private static boolean contains(byte[] data, byte[] part)
    {
        outer:
        for (int i = 0; i <= data.length - part.length; i++)
        {
            for (int j = 0; j < part.length; j++)
                if (data[i + j] != part[j])
                    continue outer;
            return true;
        }
        return false;
    }
}

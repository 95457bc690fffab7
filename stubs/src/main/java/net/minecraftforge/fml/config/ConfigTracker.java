// Stand-in for Forge's ConfigTracker (host): reads, corrects and writes the TOML files, and reloads a file changed on disk.
package net.minecraftforge.fml.config;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ConfigTracker
{
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    private static final Logger LOGGER = LogManager.getLogger();

    private final List<ModConfig> configs = new ArrayList<>();
    /** Each loaded config's file and the text last written or read there. */
    private final Map<ModConfig, Path> files = new LinkedHashMap<>();
    private final Map<ModConfig, String> known = new LinkedHashMap<>();

    public synchronized void trackConfig(ModConfig config)
    {
        configs.add(config);
    }

    public synchronized void loadConfigs(ModConfig.Type type, Path dir)
    {
        for (ModConfig config : new ArrayList<>(configs))
        {
            if (config.getType() != type)
                continue;
            Path file = dir.resolve(config.getFileName());
            files.put(config, file);
            config.getSpec().setSaver(() -> save(config));
            read(config, file);
            FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Loading(config));
        }
    }

    /**
     * No Unloading event is posted here, while Forge fires ModConfigEvent.Unloading when it closes
     * a config.
     */
    public synchronized void unloadConfigs(ModConfig.Type type)
    {
        files.keySet().removeIf(config -> {
            if (config.getType() != type)
                return false;
            config.getSpec().unload();
            known.remove(config);
            return true;
        });
    }

    /** Called every tick: a file whose text differs from what was last written or read is read again and Reloading fires. */
    public void poll()
    {
        // Changes are found by polling here, while Forge watches config files with a background
        // file watcher.
        List<ModConfig> changed = new ArrayList<>();
        synchronized (this)
        {
            files.forEach((config, file) -> {
                String text = text(file);
                if (text != null && !text.equals(known.get(config)) && read(config, file))
                    changed.add(config);
            });
        }
        changed.forEach(config -> FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Reloading(config)));
    }

    private boolean read(ModConfig config, Path file)
    {
        String text = text(file);
        CommentedConfig read;
        try
        {
            read = text == null ? TomlFormat.newConfig() : TomlFormat.instance().createParser().parse(text);
        }
        catch (RuntimeException e)
        {
            LOGGER.warn("Config file {} could not be read: {}", file, e.getMessage());
            known.put(config, text);
            return false;
        }
        known.put(config, text);
        if (config.getSpec().acceptConfig(read) || text == null)
            save(config);
        return true;
    }

    private synchronized void save(ModConfig config)
    {
        Path file = files.get(config);
        if (file == null)
            return;
        StringWriter out = new StringWriter();
        TomlFormat.instance().createWriter().write(config.getSpec().toConfig(), out);
        try
        {
            Files.createDirectories(file.getParent());
            Files.writeString(file, out.toString(), StandardCharsets.UTF_8);
            known.put(config, out.toString());
        }
        catch (IOException e)
        {
            LOGGER.error("Config file {} could not be written", file, e);
        }
    }

    private static String text(Path file)
    {
        try
        {
            return Files.exists(file) ? Files.readString(file, StandardCharsets.UTF_8) : null;
        }
        catch (IOException e)
        {
            return null;
        }
    }
}

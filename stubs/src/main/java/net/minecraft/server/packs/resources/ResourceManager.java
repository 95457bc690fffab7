// Stand-in for Minecraft's ResourceManager (host): the data files in the class path folders.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager
{
    /** Host: every data/namespace/directory/.../name.json, keyed namespace:.../name. */
    public Map<ResourceLocation, JsonElement> json(String directory)
    {
        Map<ResourceLocation, JsonElement> found = new LinkedHashMap<>();
        try
        {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("data")))
            {
                // Only folders on the class path are read, not jars, unlike the game, which also
                // reads data packed in mod jars.
                if (!"file".equals(url.getProtocol()))
                    continue;
                try (Stream<Path> namespaces = Files.list(Path.of(url.toURI())))
                {
                    for (Path namespace : (Iterable<Path>) namespaces::iterator)
                    {
                        Path dir = namespace.resolve(directory);
                        if (!Files.isDirectory(dir))
                            continue;
                        try (Stream<Path> files = Files.walk(dir))
                        {
                            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json")).sorted()::iterator)
                            {
                                String path = dir.relativize(file).toString().replace(file.getFileSystem().getSeparator(), "/");
                                try (Reader reader = Files.newBufferedReader(file))
                                {
                                    // A malformed file throws and ends the whole load, whereas
                                    // Minecraft logs it and skips it.
                                    found.put(new ResourceLocation(namespace.getFileName().toString(), path.substring(0, path.length() - 5)), JsonParser.parseReader(reader));
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        catch (URISyntaxException e)
        {
            throw new IllegalStateException(e);
        }
        return found;
    }
}

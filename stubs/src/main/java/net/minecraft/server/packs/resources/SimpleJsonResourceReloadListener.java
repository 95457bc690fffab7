// Stand-in for Minecraft's SimpleJsonResourceReloadListener (host): the JSON files of one data directory, handed to apply.
package net.minecraft.server.packs.resources;

import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener implements PreparableReloadListener
{
    private final String directory;

    /**
     * The Gson is ignored, unlike in Minecraft, which parses the files with it.
     */
    public SimpleJsonResourceReloadListener(Gson gson, String directory)
    {
        this.directory = directory;
    }

    /** apply */
    protected abstract void m_5787_(Map<ResourceLocation, JsonElement> files, ResourceManager manager, ProfilerFiller profiler);

    @Override
    public void reload(ResourceManager manager)
    {
        m_5787_(manager.json(directory), manager, new ProfilerFiller() {});
    }
}

// Stand-in for Minecraft's TagsProvider (host): writes data/<ns>/tags/<registry folder>/<path>.json.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistry;

public abstract class TagsProvider<T> implements DataProvider
{
    private final DataGenerator generator;
    private final Registry<T> registry;
    private final Map<ResourceLocation, JsonArray> tags = new LinkedHashMap<>();

    /** The mod id and file helper are kept by Forge for checks the host does not make. */
    protected TagsProvider(DataGenerator generator, Registry<T> registry, String modId, @Nullable ExistingFileHelper existingFileHelper)
    {
        this.generator = generator;
        this.registry = registry;
    }

    /** addTags */
    protected abstract void m_6577_();

    /** tag */
    protected TagAppender<T> m_206424_(TagKey<T> tag)
    {
        return new TagAppender<>(tags.computeIfAbsent(tag.location(), t -> new JsonArray()), registry);
    }

    @Override
    public void m_213708_(CachedOutput cache) throws IOException
    {
        tags.clear();
        m_6577_();
        String path = registry.m_123023_().m_135782_().m_135815_();
        // Only block gets a plural folder here, whereas Minecraft also writes items, fluids,
        // entity types and game events to plural folders.
        String folder = "tags/" + (path.equals("block") ? "blocks" : path) + "/";
        for (Map.Entry<ResourceLocation, JsonArray> e : tags.entrySet())
        {
            JsonObject json = new JsonObject();
            json.addProperty("replace", false);
            json.add("values", e.getValue());
            DataProvider.m_236072_(cache, json, generator.m_123916_().resolve("data/" + e.getKey().m_135827_() + "/" + folder + e.getKey().m_135815_() + ".json"));
        }
    }

    @Override
    public String m_6055_()
    {
        return "Tags for " + registry.m_123023_().m_135782_();
    }

    public static class TagAppender<T>
    {
        private final JsonArray values;
        private final Registry<T> registry;

        TagAppender(JsonArray values, Registry<T> registry)
        {
            this.values = values;
            this.registry = registry;
        }

        /** add: an entry by its registry id */
        public TagAppender<T> m_126582_(T value)
        {
            values.add(Objects.requireNonNull(ForgeRegistry.of(registry.m_123023_()).getKey(value), "Unregistered tag entry " + value).toString());
            return this;
        }

        /** add */
        public TagAppender<T> m_211101_(ResourceKey<T> key)
        {
            // This key is written unchecked, unlike Minecraft, which fails the run when a tag
            // names an unregistered element.
            values.add(key.m_135782_().toString());
            return this;
        }
    }
}

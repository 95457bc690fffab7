// Stand-in for Minecraft's LootTableProvider as Forge patches it (host): writes data/<ns>/loot_tables/<path>.json.
package net.minecraft.data.loot;

import com.mojang.datafixers.util.Pair;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.ValidationContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public abstract class LootTableProvider implements DataProvider
{
    private final DataGenerator generator;

    public LootTableProvider(DataGenerator generator)
    {
        this.generator = generator;
    }

    /** Each source of tables, with the type given to every table it emits. */
    protected abstract List<Pair<Supplier<Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>>, LootContextParamSet>> getTables();

    protected abstract void validate(Map<ResourceLocation, LootTable> map, ValidationContext context);

    @Override
    public void m_213708_(CachedOutput cache) throws IOException
    {
        Map<ResourceLocation, LootTable> tables = new LinkedHashMap<>();
        for (var source : getTables())
            source.getFirst().get().accept((id, builder) ->
            {
                if (tables.put(id, builder.build(source.getSecond())) != null)
                    throw new IllegalStateException("Duplicate loot table " + id);
            });
        // This stub never checks the problems recorded in the context after validate returns.
        // Minecraft logs each problem and throws IllegalStateException when any were found, so
        // tables with problems are still written here.
        validate(tables, new ValidationContext());
        for (Map.Entry<ResourceLocation, LootTable> e : tables.entrySet())
            DataProvider.m_236072_(cache, e.getValue().json(), generator.m_123916_().resolve("data/" + e.getKey().m_135827_() + "/loot_tables/" + e.getKey().m_135815_() + ".json"));
    }

    @Override
    public String m_6055_()
    {
        return "LootTables";
    }
}

// Stand-in for Minecraft's RecipeProvider (host): writes data/<ns>/recipes/<path>.json and data/<ns>/advancements/recipes/<path>.json.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider
{
    private final DataGenerator generator;

    public RecipeProvider(DataGenerator generator)
    {
        this.generator = generator;
    }

    /** buildCraftingRecipes */
    protected abstract void m_176531_(Consumer<FinishedRecipe> consumer);

    /** has: met once the player's inventory holds the item */
    protected static JsonObject m_125977_(ItemLike item)
    {
        return JsonParser.parseString("{\"trigger\":\"minecraft:inventory_changed\",\"conditions\":{\"items\":[{\"items\":[" + RecipeBuilder.item(item).get("item") + "]}]}}").getAsJsonObject();
    }

    @Override
    public void m_213708_(CachedOutput cache) throws IOException
    {
        Map<ResourceLocation, FinishedRecipe> recipes = new LinkedHashMap<>();
        m_176531_(r ->
        {
            if (recipes.put(r.id(), r) != null)
                throw new IllegalStateException("Duplicate recipe " + r.id());
        });
        Path out = generator.m_123916_();
        for (FinishedRecipe r : recipes.values())
        {
            String ns = r.id().m_135827_(), path = r.id().m_135815_();
            DataProvider.m_236072_(cache, r.recipe(), out.resolve("data/" + ns + "/recipes/" + path + ".json"));
            // This stub always writes the advancement under recipes/<path>; Minecraft's builders
            // give the advancement its own id, with a folder for the item's creative tab.
            DataProvider.m_236072_(cache, r.advancement(), out.resolve("data/" + ns + "/advancements/recipes/" + path + ".json"));
        }
    }

    @Override
    public String m_6055_()
    {
        return "Recipes";
    }
}

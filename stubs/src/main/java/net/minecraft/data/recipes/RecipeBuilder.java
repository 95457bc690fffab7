// Stand-in for Minecraft's RecipeBuilder (host): the result, unlock criteria and saving the recipe builders share.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

@SuppressWarnings("unchecked")
public abstract class RecipeBuilder<B extends RecipeBuilder<B>>
{
    private final ItemLike result;
    private final JsonObject criteria = new JsonObject();

    RecipeBuilder(ItemLike result)
    {
        this.result = result;
    }

    /** The recipe's type and ingredients. */
    abstract void write(JsonObject json);

    static JsonObject item(ItemLike item)
    {
        JsonObject out = new JsonObject();
        out.addProperty("item", ForgeRegistries.ITEMS.getKey(item.m_5456_()).toString());
        return out;
    }

    /** unlockedBy: an advancement criterion, {"trigger":..., "conditions":...} */
    public B m_126132_(String name, JsonObject criterion)
    {
        criteria.add(name, criterion);
        return (B) this;
    }

    /** save: the recipe, and the advancement that unlocks it once any criterion is met */
    public void m_126140_(Consumer<FinishedRecipe> consumer, ResourceLocation id)
    {
        if (criteria.size() == 0)
            throw new IllegalStateException("No way of obtaining recipe " + id);
        JsonObject recipe = new JsonObject();
        write(recipe);
        // The result holds only the item id; Minecraft's builders also write a "count" above one
        // and a "group" when one is set.
        recipe.add("result", item(result));
        JsonObject advancement = JsonParser.parseString("{\"parent\":\"minecraft:recipes/root\",\"rewards\":{\"recipes\":[\"" + id + "\"]}}").getAsJsonObject();
        JsonObject all = criteria.deepCopy();
        JsonArray names = new JsonArray(), requirements = new JsonArray();
        all.add("has_the_recipe", JsonParser.parseString("{\"trigger\":\"minecraft:recipe_unlocked\",\"conditions\":{\"recipe\":\"" + id + "\"}}"));
        all.keySet().forEach(names::add);
        requirements.add(names);
        advancement.add("criteria", all);
        advancement.add("requirements", requirements);
        consumer.accept(new FinishedRecipe(id, recipe, advancement));
    }
}

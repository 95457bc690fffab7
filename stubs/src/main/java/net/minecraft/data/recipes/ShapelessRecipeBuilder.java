// Stand-in for Minecraft's ShapelessRecipeBuilder (host): a crafting_shapeless recipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends RecipeBuilder<ShapelessRecipeBuilder>
{
    private final JsonArray ingredients = new JsonArray();

    private ShapelessRecipeBuilder(ItemLike result)
    {
        super(result);
    }

    /** shapeless */
    public static ShapelessRecipeBuilder m_126189_(ItemLike result)
    {
        return new ShapelessRecipeBuilder(result);
    }

    /** requires */
    public ShapelessRecipeBuilder m_126209_(ItemLike item)
    {
        // Only one item per call; Minecraft also accepts tags, ingredients and a quantity.
        ingredients.add(item(item));
        return this;
    }

    @Override
    void write(JsonObject json)
    {
        json.addProperty("type", "minecraft:crafting_shapeless");
        json.add("ingredients", ingredients);
    }
}

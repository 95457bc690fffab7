// Stand-in for Minecraft's ShapedRecipeBuilder (host): a crafting_shaped recipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends RecipeBuilder<ShapedRecipeBuilder>
{
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, ItemLike> key = new LinkedHashMap<>();

    private ShapedRecipeBuilder(ItemLike result)
    {
        super(result);
    }

    /** shaped */
    public static ShapedRecipeBuilder m_126116_(ItemLike result)
    {
        return new ShapedRecipeBuilder(result);
    }

    /** define */
    public ShapedRecipeBuilder m_126127_(Character symbol, ItemLike item)
    {
        // Unlike Minecraft, ' ' may be defined here, and a repeated symbol replaces its item
        // before the exception is thrown.
        if (key.put(symbol, item) != null)
            throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!");
        return this;
    }

    /** pattern */
    public ShapedRecipeBuilder m_126130_(String row)
    {
        // Rows of differing widths are accepted here, whereas Minecraft throws.
        rows.add(row);
        return this;
    }

    @Override
    void write(JsonObject json)
    {
        JsonArray pattern = new JsonArray();
        JsonObject keys = new JsonObject();
        for (String row : rows)
        {
            pattern.add(row);
            for (char c : row.toCharArray())
                if (c != ' ' && !key.containsKey(c))
                    throw new IllegalStateException("Pattern uses undefined symbol '" + c + "'");
        }
        key.forEach((c, item) -> keys.add(c.toString(), item(item)));
        json.addProperty("type", "minecraft:crafting_shaped");
        json.add("pattern", pattern);
        json.add("key", keys);
    }
}

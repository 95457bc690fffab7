package renmelio.ava.items.miscs;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;

/**
 * What an item costs at the gun crafting table, and how many it makes (1 unless set).
 */
public class Recipe
{
    private final Map<Item, Integer> ingredients = new LinkedHashMap<>();
    private int resultCount = 1;

    public Recipe addItem(Item item, int count)
    {
        ingredients.merge(item, count, Integer::sum);
        return this;
    }

    public Recipe addItem(Item item)
    {
        return addItem(item, 1);
    }

    public Recipe setResultCount(int count)
    {
        resultCount = count;
        return this;
    }

    public Map<Item, Integer> getIngredients()
    {
        return ingredients;
    }

    public int getResultCount()
    {
        return resultCount;
    }
}

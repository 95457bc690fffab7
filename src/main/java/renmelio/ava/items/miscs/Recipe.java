package renmelio.ava.items.miscs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;

/**
 * What an item costs at the gun crafting table, and how many it makes (1 unless set).
 */
public class Recipe
{
    private final Map<Item, Integer> ingredients = new LinkedHashMap<>();
    private final List<String> descriptions = new ArrayList<>();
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

    /**
     * A line describing the result, by its key under "ava.gui.description.".
     */
    public Recipe addDescription(String key)
    {
        descriptions.add("ava.gui.description." + key);
        return this;
    }

    public Recipe setResultCount(int count)
    {
        resultCount = count;
        return this;
    }
}

package renmelio.ava.items.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;

public class MiscItems
{
    /**
     * The miscellaneous items with a recipe, filled at common setup.
     */
    public static final List<Item> ITEM_MISCS = new ArrayList<>();
}

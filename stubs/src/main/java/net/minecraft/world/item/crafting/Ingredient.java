// Stand-in for Minecraft's Ingredient (host): the items a recipe slot takes.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient
{
    private final List<ItemLike> items;

    private Ingredient(List<ItemLike> items)
    {
        this.items = items;
    }

    /** of */
    public static Ingredient m_43929_(ItemLike... items)
    {
        return new Ingredient(List.of(items));
    }

    /** test */
    public boolean test(ItemStack stack)
    {
        return items.stream().anyMatch(i -> i.m_5456_() == stack.m_41720_());
    }
}

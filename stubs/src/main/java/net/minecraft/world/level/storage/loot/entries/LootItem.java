// Stand-in for Minecraft's LootItem (host): a loot entry giving an item.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class LootItem
{
    /** lootTableItem */
    public static LootPoolSingletonContainer.Builder m_79579_(ItemLike item)
    {
        LootPoolSingletonContainer.Builder builder = new LootPoolSingletonContainer.Builder("minecraft:item");
        builder.json.addProperty("name", ForgeRegistries.ITEMS.getKey(item.m_5456_()).toString());
        return builder;
    }
}

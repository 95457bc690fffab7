// Stand-in for Minecraft's EmptyLootItem (host): a loot entry giving nothing.
package net.minecraft.world.level.storage.loot.entries;

public class EmptyLootItem
{
    /** emptyItem */
    public static LootPoolSingletonContainer.Builder m_79533_()
    {
        return new LootPoolSingletonContainer.Builder("minecraft:empty");
    }
}

// Stand-in for Minecraft's Items (host): the vanilla items the mod names, and one block item for each vanilla block, registered under "minecraft".
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items
{
    /** AIR */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    /** OBSIDIAN */
    public static final Item f_41959_ = register("obsidian", new Item(new Item.Properties()));
    /** IRON_BLOCK */
    public static final Item f_41913_ = register("iron_block", new Item(new Item.Properties()));
    /** TNT */
    public static final Item f_41996_ = register("tnt", new Item(new Item.Properties()));
    /** LEVER */
    public static final Item f_41966_ = register("lever", new Item(new Item.Properties()));
    /** GUNPOWDER */
    public static final Item f_42403_ = register("gunpowder", new Item(new Item.Properties()));
    /** IRON_INGOT */
    public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties()));
    /** REDSTONE */
    public static final Item f_42451_ = register("redstone", new Item(new Item.Properties()));
    /** REPEATER */
    public static final Item f_42350_ = register("repeater", new Item(new Item.Properties()));
    /** LEATHER */
    public static final Item f_42454_ = register("leather", new Item(new Item.Properties()));

    static
    {
        Item.f_41373_.put(Blocks.f_50016_, f_41852_);
        for (Block block : ForgeRegistries.BLOCKS)
            if (block != Blocks.f_50016_ && ForgeRegistries.BLOCKS.getKey(block).m_135827_().equals("minecraft") && !ForgeRegistries.ITEMS.containsKey(ForgeRegistries.BLOCKS.getKey(block)))
                register(ForgeRegistries.BLOCKS.getKey(block).m_135815_(), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String name, Item item)
    {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}

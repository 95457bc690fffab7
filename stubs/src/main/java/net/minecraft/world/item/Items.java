// Stand-in for Minecraft's Items (host): the vanilla items the mod names, and one block item for each vanilla block, registered under "minecraft".
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each named item here is a plain Item with default properties, so it stacks to 64 and does
 * nothing when used. In Minecraft, TNT and the blocks are BlockItems, the food is edible, and the
 * snowball, bucket, boat and spyglass have their own item classes and smaller stack sizes.
 */
public class Items
{
    /** AIR */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    /** DIAMOND_BLOCK */
    public static final Item f_41959_ = register("diamond_block", new Item(new Item.Properties()));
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
    /** OBSIDIAN */
    public static final Item f_41999_ = register("obsidian", new Item(new Item.Properties()));
    /** ANVIL */
    public static final Item f_42146_ = register("anvil", new Item(new Item.Properties()));
    /** WHITE_WOOL */
    public static final Item f_41870_ = register("white_wool", new Item(new Item.Properties()));
    /** BLACK_DYE */
    public static final Item f_42262_ = register("black_dye", new Item(new Item.Properties()));
    /** GOLD_BLOCK */
    public static final Item f_41912_ = register("gold_block", new Item(new Item.Properties()));
    /** GOLD_INGOT */
    public static final Item f_42417_ = register("gold_ingot", new Item(new Item.Properties()));
    /** GOLD_NUGGET */
    public static final Item f_42587_ = register("gold_nugget", new Item(new Item.Properties()));
    /** IRON_NUGGET */
    public static final Item f_42749_ = register("iron_nugget", new Item(new Item.Properties()));
    /** DIAMOND */
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    /** NETHERITE_INGOT */
    public static final Item f_42418_ = register("netherite_ingot", new Item(new Item.Properties()));
    /** NETHERITE_SCRAP */
    public static final Item f_42791_ = register("netherite_scrap", new Item(new Item.Properties()));
    /** OAK_LOG */
    public static final Item f_41896_ = register("oak_log", new Item(new Item.Properties()));
    /** PRISMARINE */
    public static final Item f_41910_ = register("prismarine", new Item(new Item.Properties()));
    /** OAK_BOAT */
    public static final Item f_42398_ = register("oak_boat", new Item(new Item.Properties()));
    /** SNOWBALL */
    public static final Item f_42452_ = register("snowball", new Item(new Item.Properties()));
    /** WATER_BUCKET */
    public static final Item f_42447_ = register("water_bucket", new Item(new Item.Properties()));
    /** BREAD */
    public static final Item f_42406_ = register("bread", new Item(new Item.Properties()));
    /** COOKIE */
    public static final Item f_42500_ = register("cookie", new Item(new Item.Properties()));
    /** DRIED_KELP */
    public static final Item f_42572_ = register("dried_kelp", new Item(new Item.Properties()));
    /** SPYGLASS */
    public static final Item f_151059_ = register("spyglass", new Item(new Item.Properties()));
    /** BAKED_POTATO */
    public static final Item f_42620_ = register("baked_potato", new Item(new Item.Properties()));
    /** PUMPKIN_PIE */
    public static final Item f_42576_ = register("pumpkin_pie", new Item(new Item.Properties()));
    /** COOKED_BEEF */
    public static final Item f_42580_ = register("cooked_beef", new Item(new Item.Properties()));
    /** COOKED_CHICKEN */
    public static final Item f_42582_ = register("cooked_chicken", new Item(new Item.Properties()));
    /** COOKED_MUTTON */
    public static final Item f_42659_ = register("cooked_mutton", new Item(new Item.Properties()));
    /** COOKED_RABBIT */
    public static final Item f_42698_ = register("cooked_rabbit", new Item(new Item.Properties()));
    /** COOKED_PORKCHOP */
    public static final Item f_42486_ = register("cooked_porkchop", new Item(new Item.Properties()));
    /** COD */
    public static final Item f_42528_ = register("cod", new Item(new Item.Properties()));
    /** SALMON */
    public static final Item f_42529_ = register("salmon", new Item(new Item.Properties()));
    /** COOKED_COD */
    public static final Item f_42530_ = register("cooked_cod", new Item(new Item.Properties()));
    /** COOKED_SALMON */
    public static final Item f_42531_ = register("cooked_salmon", new Item(new Item.Properties()));

    static
    {
        Item.f_41373_.put(Blocks.f_50016_, f_41852_);
        // Every block in the minecraft namespace without a named item gets a BlockItem, even
        // blocks such as fire that have no item in Minecraft. The named blocks keep plain Items,
        // so unlike Minecraft they get no entry in f_41373_.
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

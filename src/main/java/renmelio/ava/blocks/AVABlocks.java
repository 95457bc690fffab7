/*
 * Registers the mod's blocks and their items on two deferred registers under the "ava" namespace,
 * and keeps lists that group those blocks for later steps. Loading the class runs the field
 * initializers and the static block, which register every block. That includes a stained glass
 * block and a stained pane for each DyeColor, and a thin and a wall-thin pillar for each block
 * from AVAConstants.getAllClassicBlocks(). registerAllItems then adds the items, choosing tab,
 * tooltip or display name by group, and fills CACHED_ITEMS. commonSetup comes last and calls get()
 * on cached RegistryObjects to fill MiscItems.ITEM_MISCS and REPAIRABLES.
 */
package renmelio.ava.blocks;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import renmelio.ava.AVA;
import renmelio.ava.blocks.boost_block.BoostBlock;
import renmelio.ava.blocks.colouring_table.GunColouringTable;
import renmelio.ava.blocks.crafting_table.GunCraftingTable;
import renmelio.ava.blocks.explosive_barrel.ExplosiveBarrel;
import renmelio.ava.blocks.modifying_table.GunModifyingTable;
import renmelio.ava.blocks.repairable.RepairableFlowerPotBlock;
import renmelio.ava.blocks.repairable.RepairableGlassBlock;
import renmelio.ava.blocks.repairable.RepairableGlassPaneBlock;
import renmelio.ava.blocks.repairable.RepairableStainedGlassBlock;
import renmelio.ava.blocks.repairable.RepairableStainedGlassPaneBlock;
import renmelio.ava.items.init.MiscItems;
import renmelio.ava.items.miscs.IHasRecipe;
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.misc.AVAConstants;
import renmelio.ava.misc.AVAItemGroups;
import renmelio.ava.misc.Pair;

public class AVABlocks
{
    /**
     * Serves only as the receiver for the reflective reads in the static block; every public field
     * read there is static, so Field.get ignores it.
     */
    private static final AVABlocks INSTANCE = new AVABlocks();
    /**
     * Item registrations below reuse the block's registry path, so each block and its item share
     * one id in the same namespace.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "ava");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ava");

    public static final RegistryObject<Block> GUN_CRAFTING_TABLE = BLOCKS.register("gun_crafting_table", () -> new GunCraftingTable(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<Block> GUN_COLOURING_TABLE = BLOCKS.register("gun_colouring_table", () -> new GunColouringTable(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(2.0F, 3.0F)));
    public static final RegistryObject<Block> GUN_MODIFYING_TABLE = BLOCKS.register("gun_modifying_table", () -> new GunModifyingTable(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(2.0F, 3.0F)));

    public static final RegistryObject<Block> AMMO_KIT_SUPPLIER = BLOCKS.register("ammo_kit_supplier", AmmoKitSupplier::new);
    public static final RegistryObject<Block> ATTACK_DAMAGE_BOOST_BLOCK = BLOCKS.register("attack_damage_boost_block", BoostBlock::new);
    /**
     * Both boost blocks are built by the same BoostBlock constructor, so here they differ only by
     * registry name.
     */
    public static final RegistryObject<Block> HEALTH_BOOST_BLOCK = BLOCKS.register("health_boost_block", BoostBlock::new);
    public static final RegistryObject<Block> EXPLOSIVE_BARREL = BLOCKS.register("explosive_barrel", ExplosiveBarrel::new);

    public static final RegistryObject<Block> TEST_BLOCK = BLOCKS.register("test_block", TestBlock::new);

    public static final RegistryObject<Block> CONTROLLER = BLOCKS.register("controller", ControllerBlock::new);
    public static final RegistryObject<Block> SITE_A = BLOCKS.register("site_a", SiteBlock::new);
    public static final RegistryObject<Block> SITE_B = BLOCKS.register("site_b", SiteBlock::new);
    public static final RegistryObject<Block> VOID_WATER_BLOCK = BLOCKS.register("void_water_block", VoidWaterBlock::new);

    public static final RegistryObject<Block> REPAIRABLE_FLOWER_POT = BLOCKS.register("repairable_flower_pot", RepairableFlowerPotBlock::new);

    /**
     * The stairs take both their base state and their copied properties from one vanilla block,
     * Blocks.f_50470_.
     */
    public static final RegistryObject<Block> SMOOTH_STONE_STAIRS = BLOCKS.register("smooth_stone_stairs", () -> new StairBlock(Blocks.f_50470_::m_49966_, BlockBehaviour.Properties.m_60926_(Blocks.f_50470_)));

    /**
     * Holds resolved Block objects and stays empty until commonSetup copies them out of
     * CACHED_REPAIRABLE.
     */
    public static final List<Block> REPAIRABLES = new ArrayList<>();
    /**
     * Filled by reflection in the static block, so it holds only RegistryObject fields declared
     * public on this class, not blocks kept only in the lists.
     */
    public static final List<RegistryObject<Block>> BLOCKS_LIST = new ArrayList<>();
    public static final List<RegistryObject<Block>> GLASS_BLOCKS = new ArrayList<>();
    public static final List<RegistryObject<Block>> GLASS_PANE_BLOCKS = new ArrayList<>();
    /**
     * Gets only blocks passed through createRepairableBlock: each stained glass, each stained
     * pane, and the plain glass and pane.
     */
    private static final List<RegistryObject<Block>> CACHED_REPAIRABLE = new ArrayList<>();
    /**
     * Receives both pillar kinds, while THIN_PILLAR_BLOCKS and WALL_THIN_PILLAR_BLOCKS keep them
     * apart so registerAllItems can give each kind its own name parts.
     */
    public static final List<RegistryObject<ParentBlock>> CLASSIC_BLOCK_EXTENSIONS = new ArrayList<>();
    public static final List<RegistryObject<ParentBlock>> THIN_PILLAR_BLOCKS = new ArrayList<>();
    public static final List<RegistryObject<ParentBlock>> WALL_THIN_PILLAR_BLOCKS = new ArrayList<>();

    /**
     * Java runs this block in textual order, after the fields above but before CACHED_ITEMS
     * further down is set, so CACHED_ITEMS must not be touched here.
     */
    static
    {
        for (DyeColor colour : DyeColor.values())
        {
            // Each colour gives two names of the form "repairable_<colour>_stained_glass" and
            // "..._stained_glass_pane", where the colour part comes from m_41065_.
            createRepairableBlock(createRepairableStainedGlass(colour));
            createRepairableBlock(createRepairableStainedGlassPane(colour));
        }

        // Plain glass is added to GLASS_BLOCKS by hand here, since only the stained helpers add to
        // that list themselves.
        GLASS_BLOCKS.add(createRepairableBlock(BLOCKS.register("repairable_glass", RepairableGlassBlock::new)));
        GLASS_PANE_BLOCKS.add(createRepairableBlock(BLOCKS.register("repairable_glass_pane", RepairableGlassPaneBlock::new)));

        // Each classic block gives "thin_<path>" and "wall_thin_<path>" from the parent's registry
        // path, so a repeated parent would repeat both names.
        for (Block block : AVAConstants.getAllClassicBlocks())
        {
            createThinPillarBlock(block);
            createWallThinPillarBlock(block);
        }

        try
        {
            // Reflection gives no fixed field order, so BLOCKS_LIST order shouldn't be relied on;
            // the type test keeps RegistryObject fields and skips the lists and registers.
            for (Field field : AVABlocks.class.getFields())
            {
                if (RegistryObject.class.isAssignableFrom(field.getType()))
                {
                    BLOCKS_LIST.add((RegistryObject<Block>) field.get(INSTANCE));
                }
            }
        } catch (Exception e)
        {
            // Any failure is only logged; loading goes on, and BLOCKS_LIST keeps whatever was
            // added before it.
            AVA.LOGGER.error("Exception caught during block registry! " + Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Puts the item on the MAIN tab, unlike the other helpers here; block.get() sits inside the
     * supplier, so the block is resolved only when the item is built.
     */
    private static RegistryObject<Item> itemBlock(RegistryObject<Block> block)
    {
        return ITEMS.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties().m_41491_(AVAItemGroups.MAIN)));
    }

    /**
     * Records the block for commonSetup and returns it unchanged, so a registration can be wrapped
     * inline.
     */
    private static RegistryObject<Block> createRepairableBlock(RegistryObject<Block> block)
    {
        CACHED_REPAIRABLE.add(block);
        return block;
    }

    /**
     * Needs registerAllItems to have set all three CACHED_ITEMS slots, else the loop meets a null,
     * and needs the registries to have filled the RegistryObjects before get() is called. A second
     * call would append duplicates to both lists.
     */
    public static void commonSetup()
    {
        for (RegistryObject<Item> item : CACHED_ITEMS)
        {
            MiscItems.ITEM_MISCS.add(item.get());
        }
        for (RegistryObject<Block> block : CACHED_REPAIRABLE)
        {
            REPAIRABLES.add(block.get());
        }
    }

    /**
     * Sized for exactly the three recipe items set in registerAllItems; a fourth index would throw
     * ArrayIndexOutOfBoundsException unless the size is raised.
     */
    private static final RegistryObject[] CACHED_ITEMS = new RegistryObject[3];
    /**
     * Reads the glass and pillar lists, which the static block has already filled by the time any
     * static method runs.
     */
    public static void registerAllItems()
    {
        // These three items carry a Recipe built from item and count entries; the barrel and
        // controller recipes also set result counts of 2 and 3.
        CACHED_ITEMS[0] = createBlockItemWithRecipe(AMMO_KIT_SUPPLIER, new Item.Properties().m_41491_(AVAItemGroups.MAP_CREATION).m_41497_(Rarity.EPIC), new Recipe().addItem(Items.f_41959_, 5).addItem(Items.f_41913_, 10).addItem(Items.f_42403_, 64).addItem(Blocks.f_50721_.m_5456_(), 2));
        CACHED_ITEMS[1] = createBlockItemWithRecipe(EXPLOSIVE_BARREL, new Item.Properties().m_41491_(AVAItemGroups.MAP_CREATION), new Recipe().addItem(Items.f_42416_, 5).addItem(Items.f_41996_).setResultCount(2));
        CACHED_ITEMS[2] = createBlockItemWithRecipe(CONTROLLER, new Item.Properties().m_41491_(AVAItemGroups.MAP_CREATION), new Recipe().addItem(Items.f_42416_, 4).addItem(Items.f_42451_, 5).addItem(Items.f_42350_).addItem(Items.f_41966_).setResultCount(3));

        itemBlock(GUN_CRAFTING_TABLE);
        itemBlock(GUN_COLOURING_TABLE);
        itemBlock(GUN_MODIFYING_TABLE);
        ITEMS.register("attack_damage_boost_block", () -> new BlockItem(ATTACK_DAMAGE_BOOST_BLOCK.get(), new Item.Properties().m_41491_(AVAItemGroups.MAP_CREATION).m_41497_(Rarity.EPIC)));
        ITEMS.register("health_boost_block", () -> new BlockItem(HEALTH_BOOST_BLOCK.get(), new Item.Properties().m_41491_(AVAItemGroups.MAP_CREATION).m_41497_(Rarity.EPIC)));
        // The test block item gets default properties, with no tab set.
        ITEMS.register("test_block", () -> new BlockItem(TEST_BLOCK.get(), new Item.Properties()));

        createSiteBlockItem(SITE_A);
        createSiteBlockItem(SITE_B);
        createMapCreationBlockItem(VOID_WATER_BLOCK);
        createRepairableBlockItem(REPAIRABLE_FLOWER_POT);

        for (RegistryObject<Block> block : GLASS_BLOCKS)
        {
            createRepairableBlockItem(block);
        }
        for (RegistryObject<Block> block : GLASS_PANE_BLOCKS)
        {
            createRepairableBlockItem(block);
        }
        for (RegistryObject<ParentBlock> block : THIN_PILLAR_BLOCKS)
        {
            createThinPillarBlockItem(block);
        }
        for (RegistryObject<ParentBlock> block : WALL_THIN_PILLAR_BLOCKS)
        {
            createWallThinPillarBlockItem(block);
        }
        // Stairs pass no prefix and "ava.block.stairs" as the suffix key; stripping "_stairs"
        // leaves the base block's part of the key.
        createParentedBlockItem(SMOOTH_STONE_STAIRS, Pair.of(null, "ava.block.stairs"), "_stairs");
    }

    /**
     * The display name is built when asked for: in the m_5671_ key, "ava." becomes "minecraft."
     * and the remove text is deleted, so a key like "block.ava.thin_stone" with remove "thin_"
     * turns into "block.minecraft.stone". Its translation then gets the translated first pair
     * entry in front and the second after, each joined by a space.
     */
    private static RegistryObject<Item> createParentedBlockItem(RegistryObject<? extends Block> block, Pair<String, String> additionNames, String remove)
    {
        return ITEMS.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties().m_41491_(AVAItemGroups.MAP_CREATION))
        {
            @Override
            public Component m_7626_(ItemStack stack)
            {
                // String.replace changes every occurrence, so "ava." or the remove text anywhere
                // else in the key would be changed too.
                String name = Component.m_237115_(this.m_5671_(stack).replace("ava.", "minecraft.").replace(remove, "")).getString();
                // Stairs pass null as the first entry and rely on this check to skip the prefix.
                if (additionNames.hasA())
                {
                    name = Component.m_237115_(additionNames.getA()).getString() + " " + name;
                }
                if (additionNames.hasB())
                {
                    name = name + " " + Component.m_237115_(additionNames.getB()).getString();
                }
                return Component.m_237113_(name);
            }
        });
    }

    private static RegistryObject<Item> createThinPillarBlockItem(RegistryObject<? extends Block> block)
    {
        return createParentedBlockItem(block, Pair.of("ava.block.thin", "ava.block.pillar"), "thin_");
    }

    private static RegistryObject<Item> createWallThinPillarBlockItem(RegistryObject<? extends Block> block)
    {
        return createParentedBlockItem(block, Pair.of("ava.block.thin", "ava.block.pillar_wall"), "wall_thin_");
    }

    private static RegistryObject<Item> createSiteBlockItem(RegistryObject<? extends Block> block)
    {
        return ITEMS.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties().m_41491_(AVAItemGroups.MAP_CREATION))
        {
            @Override
            public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag)
            {
                // Both site blocks show this one translated tooltip line.
                tooltip.add(Component.m_237115_("ava.site_block.info"));
            }
        });
    }

    private static RegistryObject<ParentBlock> createThinPillarBlock(Block parent)
    {
        // The new block copies the parent's properties and also gets the parent itself, along with
        // the fixed numbers and false flag passed on unchanged.
        RegistryObject<ParentBlock> block = BLOCKS.register("thin_" + ForgeRegistries.BLOCKS.getKey(parent).m_135815_(), () -> new DirectionalShapedParentBlock(BlockBehaviour.Properties.m_60926_(parent), parent, 4, 0, 0, 12, 16, 16, false));
        CLASSIC_BLOCK_EXTENSIONS.add(block);
        THIN_PILLAR_BLOCKS.add(block);
        return block;
    }

    private static RegistryObject<ParentBlock> createWallThinPillarBlock(Block parent)
    {
        // Same as createThinPillarBlock but with other numbers and an overridden placement state.
        RegistryObject<ParentBlock> block = BLOCKS.register("wall_thin_" + ForgeRegistries.BLOCKS.getKey(parent).m_135815_(), () -> new DirectionalShapedParentBlock(BlockBehaviour.Properties.m_60926_(parent), parent, 0, 0, 0, 16, 16, 8, false)
        {
            @Nullable
            @Override
            public BlockState m_5573_(BlockPlaceContext context)
            {
                // Placed against a side face: face away from the clicked wall
                Direction direction = context.m_43719_();
                // Tracing the code: a clicked face of EAST stores FACING WEST, the opposite
                // direction.
                if (direction.m_122434_() != Direction.Axis.Y)
                {
                    return this.m_49966_().m_61124_(FACING, direction.m_122424_());
                }
                // Top and bottom faces fall back to the parent class's placement.
                return super.m_5573_(context);
            }
        });
        CLASSIC_BLOCK_EXTENSIONS.add(block);
        WALL_THIN_PILLAR_BLOCKS.add(block);
        return block;
    }

    private static RegistryObject<Item> createRepairableBlockItem(RegistryObject<Block> block)
    {
        return ITEMS.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties().m_41491_(AVAItemGroups.MAP_CREATION))
        {
            @Override
            public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn)
            {
                // These three fixed lines are literal text, not translation keys, with the command
                // shown in aqua.
                tooltip.add(Component.m_237113_("Use command"));
                tooltip.add(Component.m_237113_("/ava setRepairablesRepaired {true/false}").m_130940_(ChatFormatting.AQUA));
                tooltip.add(Component.m_237113_("to repair or destroy"));
            }
        });
    }

    private static RegistryObject<Item> createMapCreationBlockItem(RegistryObject<Block> block)
    {
        return ITEMS.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties().m_41491_(AVAItemGroups.MAP_CREATION)));
    }

    private static RegistryObject<Item> createBlockItemWithRecipe(RegistryObject<Block> block, Item.Properties builder, Recipe recipe)
    {
        // builder and recipe are captured by the supplier and handed to the item only when it is
        // built.
        return ITEMS.register(block.getId().m_135815_(), () -> new BlockItemWithRecipe(block.get(), builder, recipe));
    }

    /**
     * Exposes its Recipe through IHasRecipe; registerAllItems creates these for the three recipe
     * items that commonSetup adds to MiscItems.ITEM_MISCS.
     */
    static class BlockItemWithRecipe extends BlockItem implements IHasRecipe
    {
        private final Recipe recipe;

        public BlockItemWithRecipe(Block blockIn, Item.Properties builder, Recipe recipe)
        {
            super(blockIn, builder);
            this.recipe = recipe;
        }

        @Override
        public Recipe getRecipe()
        {
            return this.recipe;
        }
    }

    private static RegistryObject<Block> createRepairableStainedGlass(DyeColor colour)
    {
        RegistryObject<Block> block = BLOCKS.register("repairable_" + colour.m_41065_() + "_stained_glass", () -> new RepairableStainedGlassBlock(colour));
        GLASS_BLOCKS.add(block);
        return block;
    }

    private static RegistryObject<Block> createRepairableStainedGlassPane(DyeColor colour)
    {
        // Also adds the pane to GLASS_PANE_BLOCKS, which later gets the repairable tooltip item.
        RegistryObject<Block> block = BLOCKS.register("repairable_" + colour.m_41065_() + "_stained_glass_pane", () -> new RepairableStainedGlassPaneBlock(colour));
        GLASS_PANE_BLOCKS.add(block);
        return block;
    }
}

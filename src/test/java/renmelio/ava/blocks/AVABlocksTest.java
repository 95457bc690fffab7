/*
 * Checks the mod's block registration after startup. It covers the size and ends of the block
 * list, the display names and tooltips of block items, their creative tabs and rarity, and the
 * misc items collected for recipes. Items are looked up by name in the ava namespace through the
 * Forge item registry.
 */
package renmelio.ava.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.ForgeRegistries;
import renmelio.ava.items.init.MiscItems;
import renmelio.ava.misc.AVAItemGroups;

class AVABlocksTest
{
    private static Item item(String name)
    {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("ava", name));
    }

    /**
     * Returns the tooltip lines as plain text with the first line, the item's name, dropped. The
     * tooltip is built with no player and the normal flag.
     */
    private static List<String> tooltip(String name)
    {
        return new ItemStack(item(name)).m_41651_(null, TooltipFlag.Default.NORMAL).stream().skip(1).map(Component::getString).toList();
    }

    @Test
    void blocksAreListedAndTheirItemsNamedGroupedAndDescribed()
    {
        // Called only so the host is running before the registries and lists are read.
        Host.server();
        assertEquals(14, AVABlocks.BLOCKS_LIST.size());
        assertEquals(AVABlocks.GUN_CRAFTING_TABLE, AVABlocks.BLOCKS_LIST.get(0));
        assertEquals(AVABlocks.SMOOTH_STONE_STAIRS, AVABlocks.BLOCKS_LIST.get(13));

        assertEquals("Thin Stone Pillar", new ItemStack(item("thin_stone")).m_41786_().getString());
        assertEquals("Thin Stone Pillar Wall", new ItemStack(item("wall_thin_stone")).m_41786_().getString());
        assertEquals("Smooth Stone Stairs", new ItemStack(item("smooth_stone_stairs")).m_41786_().getString());
        assertEquals("Thin Cobblestone Pillar Wall", new ItemStack(item("wall_thin_cobblestone")).m_41786_().getString());
        assertEquals("Controller", new ItemStack(item("controller")).m_41786_().getString());
        assertEquals(List.of("C4 can only be planted near this block while competitive mode is on"), tooltip("site_b"));
        assertEquals(List.of("Use command", "/ava setRepairablesRepaired {true/false}", "to repair or destroy"), tooltip("repairable_lime_stained_glass_pane"));

        assertEquals(AVAItemGroups.MAIN, item("gun_modifying_table").m_41471_());
        assertEquals(AVAItemGroups.MAP_CREATION, item("wall_thin_oak_planks").m_41471_());
        // The test block belongs to no creative tab.
        assertNull(item("test_block").m_41471_());
        assertEquals(Rarity.EPIC, item("health_boost_block").m_41460_(ItemStack.f_41583_));
    }

    @Test
    void recipeItemsAreCollectedAtCommonSetup()
    {
        Host.server();
        // Order matters: the list must hold exactly these three items in this order.
        assertEquals(List.of(item("ammo_kit_supplier"), item("explosive_barrel"), item("controller")), MiscItems.ITEM_MISCS);
    }
}

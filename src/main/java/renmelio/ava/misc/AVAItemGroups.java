/*
 * Defines two creative tabs, each an anonymous CreativeModeTab whose icon is a block's item.
 */
package renmelio.ava.misc;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import renmelio.ava.blocks.AVABlocks;

/**
 * The mod's creative tabs.
 */
public class AVAItemGroups
{
    public static final CreativeModeTab MAIN = new CreativeModeTab("ava_main")
    {
        @Override
        public ItemStack m_6976_()
        {
            // Reads the block from its registry object, so the icon can only be built after the
            // blocks are registered.
            return new ItemStack(AVABlocks.GUN_CRAFTING_TABLE.get());
        }
    };
    public static final CreativeModeTab MAP_CREATION = new CreativeModeTab("ava_map_creation")
    {
        @Override
        public ItemStack m_6976_()
        {
            return new ItemStack(AVABlocks.CONTROLLER.get());
        }
    };
}

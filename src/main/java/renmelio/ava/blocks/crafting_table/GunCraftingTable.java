/*
 * A plain block built from caller-given properties, with nothing added.
 */
package renmelio.ava.blocks.crafting_table;

import net.minecraft.world.level.block.Block;

public class GunCraftingTable extends Block
{
    public GunCraftingTable(Properties properties)
    {
        super(properties);
    }
}

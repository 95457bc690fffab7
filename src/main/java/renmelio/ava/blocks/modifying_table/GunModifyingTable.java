/*
 * A plain block that takes its properties from the caller and adds nothing.
 */
package renmelio.ava.blocks.modifying_table;

import net.minecraft.world.level.block.Block;

public class GunModifyingTable extends Block
{
    public GunModifyingTable(Properties properties)
    {
        super(properties);
    }
}

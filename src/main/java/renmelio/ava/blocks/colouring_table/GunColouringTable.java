/*
 * A plain block that takes its properties from the caller and adds no behaviour.
 */
package renmelio.ava.blocks.colouring_table;

import net.minecraft.world.level.block.Block;

public class GunColouringTable extends Block
{
    public GunColouringTable(Properties properties)
    {
        super(properties);
    }
}

/*
 * Repairable glass that also keeps a dye colour, public and set once.
 */
package renmelio.ava.blocks.repairable;

import net.minecraft.world.item.DyeColor;

public class RepairableStainedGlassBlock extends RepairableGlassBlock
{
    public final DyeColor colour;

    public RepairableStainedGlassBlock(DyeColor colour)
    {
        this.colour = colour;
    }
}

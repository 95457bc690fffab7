/*
 * A repairable pane that also carries a dye colour, fixed at construction; the pane's thin shape
 * is unchanged.
 */
package renmelio.ava.blocks.repairable;

import net.minecraft.world.item.DyeColor;

public class RepairableStainedGlassPaneBlock extends RepairableGlassPaneBlock
{
    public final DyeColor colour;

    public RepairableStainedGlassPaneBlock(DyeColor colour)
    {
        this.colour = colour;
    }
}

/*
 * A repairable pot whose shape is a 6 by 6 column, six pixels high, centred on its block.
 */
package renmelio.ava.blocks.repairable;

import net.minecraft.world.level.material.Material;

public class RepairableFlowerPotBlock extends RepairableBlock
{
    public RepairableFlowerPotBlock()
    {
        super(Properties.m_60939_(Material.f_76310_).m_60978_(0.0F).m_60955_(), m_49796_(5, 0, 5, 11, 6, 11));
    }
}

package renmelio.ava.blocks.repairable;

import net.minecraft.world.level.material.Material;

/**
 * A pane stands as a thin post in the middle of its block.
 */
public class RepairableGlassPaneBlock extends RepairableBlock
{
    public RepairableGlassPaneBlock()
    {
        super(Properties.m_60939_(Material.f_76275_).m_60978_(0.3F).m_60955_(), m_49796_(7, 0, 7, 9, 16, 9));
    }
}

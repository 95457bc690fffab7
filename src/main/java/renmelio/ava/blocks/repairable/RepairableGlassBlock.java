/*
 * A repairable glass block whose shape fills the whole block until it is broken.
 */
package renmelio.ava.blocks.repairable;

import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.Shapes;

public class RepairableGlassBlock extends RepairableBlock
{
    public RepairableGlassBlock()
    {
        super(Properties.m_60939_(Material.f_76275_).m_60978_(0.3F).m_60955_(), Shapes.m_83144_());
    }
}

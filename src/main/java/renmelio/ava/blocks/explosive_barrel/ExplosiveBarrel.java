/*
 * A plain block of fixed material with the single strength value 1; this class holds no explosion
 * logic.
 */
package renmelio.ava.blocks.explosive_barrel;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Material;

public class ExplosiveBarrel extends Block
{
    public ExplosiveBarrel()
    {
        super(Properties.m_60939_(Material.f_76279_).m_60978_(1.0F));
    }
}

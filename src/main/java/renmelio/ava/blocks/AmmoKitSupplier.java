/*
 * A plain block with no behaviour of its own beyond its fixed properties.
 */
package renmelio.ava.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Material;

public class AmmoKitSupplier extends Block
{
    public AmmoKitSupplier()
    {
        super(Properties.m_60939_(Material.f_76279_).m_60913_(5.0F, 6.0F));
    }
}

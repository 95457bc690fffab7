/*
 * A bare block built only from a fixed material, with no behaviour added.
 */
package renmelio.ava.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Material;

public class TestBlock extends Block
{
    public TestBlock()
    {
        super(Properties.m_60939_(Material.f_76278_));
    }
}

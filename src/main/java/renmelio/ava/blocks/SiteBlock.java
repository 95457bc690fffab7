package renmelio.ava.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Material;

/**
 * Marks a bomb site for competitive mode; it cannot be broken.
 */
public class SiteBlock extends Block
{
    public SiteBlock()
    {
        super(Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F));
    }
}

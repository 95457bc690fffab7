/*
 * One class serves two registered blocks. Each creates a BoostTileEntity whose flag says whether
 * it boosts attack damage, decided by comparing itself with the registered attack damage block.
 * Every block entity it makes is ticked through ITickableTileEntity::ticker, whatever the level or
 * type.
 */
package renmelio.ava.blocks.boost_block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

import renmelio.ava.blocks.AVABlocks;
import renmelio.ava.blocks.ITickableTileEntity;

/**
 * Registered twice; the block registered as the attack damage boost makes attack damage boosts,
 * the other health boosts.
 */
public class BoostBlock extends Block implements EntityBlock
{
    public BoostBlock()
    {
        super(Properties.m_60939_(Material.f_76279_).m_60913_(-1.0F, 3600000.0F));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        // Identity against the registered object picks the kind: any instance other than
        // ATTACK_DAMAGE_BOOST_BLOCK's makes a health boost.
        return new BoostTileEntity(pos, state, this == AVABlocks.ATTACK_DAMAGE_BOOST_BLOCK.get());
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type)
    {
        // The same ticker is returned for every level and type, so it is never withheld.
        return ITickableTileEntity::ticker;
    }
}

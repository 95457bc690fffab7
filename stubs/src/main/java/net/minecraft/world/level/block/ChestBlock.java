// Stand-in for Minecraft's ChestBlock (host): a block carrying a ChestBlockEntity.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Unlike Minecraft's chest, this block defines no facing, type or waterlogged properties.
 */
public class ChestBlock extends Block implements EntityBlock
{
    public ChestBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new ChestBlockEntity(pos, state);
    }
}

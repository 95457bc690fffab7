// Stand-in for Minecraft's BlockItem (host): an item that places its block.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item
{
    private final Block block;

    public BlockItem(Block block, Item.Properties properties)
    {
        super(properties);
        this.block = block;
        f_41373_.put(block, this);
    }

    /** place: sets the block's placement state where the context says; one item is spent unless the player builds instantly */
    public InteractionResult m_40576_(BlockPlaceContext context)
    {
        BlockState state = context.m_7059_() ? block.m_5573_(context) : null;
        if (state == null)
            return InteractionResult.FAIL;
        context.m_43725_().m_7731_(context.m_8083_(), state, 11);
        Player player = context.m_43723_();
        if (player == null || !player.m_150110_().f_35937_)
            context.m_43722_().m_41774_(1);
        return InteractionResult.SUCCESS;
    }

    /** getDescriptionId: the block's */
    @Override
    public String m_5524_()
    {
        return block.m_7705_();
    }
}

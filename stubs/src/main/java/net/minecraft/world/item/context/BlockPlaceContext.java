// Stand-in for Minecraft's BlockPlaceContext (host): a block about to be placed from a click on a block face.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext
{
    private final Level level;
    @Nullable
    private final Player player;
    private final ItemStack stack;
    private final BlockHitResult hit;
    private final boolean replaceClicked;

    public BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit)
    {
        this.level = level;
        this.player = player;
        this.stack = stack;
        this.hit = hit;
        this.replaceClicked = level.m_8055_(hit.m_82425_()).m_60629_(this);
    }

    /** getClickedPos: the clicked block if it gives way, else the one in front of the clicked face */
    public BlockPos m_8083_()
    {
        return replaceClicked ? hit.m_82425_() : hit.m_82425_().m_121945_(hit.m_82434_());
    }

    /** canPlace */
    public boolean m_7059_()
    {
        return replaceClicked || level.m_8055_(m_8083_()).m_60629_(this);
    }

    /** getClickedFace */
    public Direction m_43719_()
    {
        return hit.m_82434_();
    }

    /** getHorizontalDirection: where the player looks */
    public Direction m_8125_()
    {
        return player == null ? Direction.NORTH : player.m_6350_();
    }

    /** getLevel */
    public Level m_43725_()
    {
        return level;
    }

    /** getPlayer */
    @Nullable
    public Player m_43723_()
    {
        return player;
    }

    /** getItemInHand */
    public ItemStack m_43722_()
    {
        return stack;
    }
}

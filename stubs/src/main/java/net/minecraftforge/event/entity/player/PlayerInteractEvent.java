// Stand-in for Forge's PlayerInteractEvent (host): a player acts on a block.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent
{
    private final BlockPos pos;
    private final Direction face;

    public PlayerInteractEvent(Player player, BlockPos pos, Direction face)
    {
        super(player);
        this.pos = pos;
        this.face = face;
    }

    public BlockPos getPos()
    {
        return pos;
    }

    public Direction getFace()
    {
        return face;
    }

    /** The player starts hitting a block; cancelling stops it. */
    @Cancelable
    public static class LeftClickBlock extends PlayerInteractEvent
    {
        public LeftClickBlock(Player player, BlockPos pos, Direction face)
        {
            super(player, pos, face);
        }
    }
}

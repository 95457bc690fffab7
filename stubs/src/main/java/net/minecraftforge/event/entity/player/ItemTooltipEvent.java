// Stand-in for Forge's ItemTooltipEvent (host): fired on the FORGE bus when a stack's tooltip lines are made; the lines may be changed.
package net.minecraftforge.event.entity.player;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class ItemTooltipEvent extends PlayerEvent
{
    private final TooltipFlag flags;
    private final ItemStack itemStack;
    private final List<Component> toolTip;

    public ItemTooltipEvent(ItemStack itemStack, @Nullable Player player, List<Component> toolTip, TooltipFlag flags)
    {
        super(player);
        this.itemStack = itemStack;
        this.toolTip = toolTip;
        this.flags = flags;
    }

    public TooltipFlag getFlags()
    {
        return flags;
    }

    public ItemStack getItemStack()
    {
        return itemStack;
    }

    public List<Component> getToolTip()
    {
        return toolTip;
    }
}

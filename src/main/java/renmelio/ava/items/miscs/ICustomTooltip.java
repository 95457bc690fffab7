package renmelio.ava.items.miscs;

import net.minecraftforge.event.entity.player.ItemTooltipEvent;

/**
 * An item that writes its whole tooltip: addToolTips the lines always shown, starting with the
 * name, and addAdditionalToolTips the ones shown while Shift is held.
 */
public interface ICustomTooltip
{
    /**
     * Adds the name; true when there is more to show with Shift.
     */
    default boolean addToolTips(ItemTooltipEvent event)
    {
        event.getToolTip().add(event.getItemStack().m_41786_());
        return false;
    }

    void addAdditionalToolTips(ItemTooltipEvent event);
}

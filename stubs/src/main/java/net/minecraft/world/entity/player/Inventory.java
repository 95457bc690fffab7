// Stand-in for Minecraft's Inventory (host): a player's 36 item slots (0-8 the hotbar), 4 armour slots and the off hand, 41 slots in all.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.Objects;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory
{
    /** items */
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    /** armor */
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    /** offhand */
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    /** selected: the hotbar slot in the main hand */
    public int f_35977_;
    /** player */
    public final Player f_35978_;
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);

    public Inventory(Player player)
    {
        this.f_35978_ = player;
    }

    /** tick: every stack's inventoryTick (selected only for the hotbar slot in hand), and each worn piece's armour tick */
    public void m_36068_()
    {
        for (int slot = 0; slot < f_35974_.size(); slot++)
            f_35974_.get(slot).m_41666_(f_35978_.f_19853_, f_35978_, slot, slot == f_35977_);
        f_35976_.get(0).m_41666_(f_35978_.f_19853_, f_35978_, 40, false);
        for (ItemStack stack : f_35975_)
            if (!stack.m_41619_())
                stack.m_41720_().onArmorTick(stack, f_35978_.f_19853_, f_35978_);
    }

    /** getSelected */
    public ItemStack m_36056_()
    {
        return f_35974_.get(f_35977_);
    }

    /** getContainerSize */
    public int m_6643_()
    {
        return 41;
    }

    /** getItem: items, then armour, then the off hand */
    public ItemStack m_8020_(int slot)
    {
        for (NonNullList<ItemStack> list : compartments)
        {
            if (slot < list.size())
                return list.get(slot);
            slot -= list.size();
        }
        return ItemStack.f_41583_;
    }

    /** setItem */
    public void m_6836_(int slot, ItemStack stack)
    {
        for (NonNullList<ItemStack> list : compartments)
        {
            if (slot < list.size())
            {
                list.set(slot, stack);
                return;
            }
            slot -= list.size();
        }
    }

    /** add: tops up like stacks (the selected slot and the off hand first), then fills empty slots (a damaged item goes only to an empty one); true when all of it went in (an instant builder takes the rest) */
    public boolean m_36054_(ItemStack stack)
    {
        if (stack.m_41619_())
            return false;
        if (stack.m_41776_() == 0 || stack.m_41773_() == 0)
        {
            fill(f_35977_, stack, false);
            fill(40, stack, false);
            for (int slot = 0; slot < 36; slot++)
                fill(slot, stack, false);
        }
        for (int slot = 0; slot < 36; slot++)
            fill(slot, stack, true);
        if (!stack.m_41619_() && f_35978_.m_150110_().f_35937_)
            stack.m_41764_(0);
        return stack.m_41619_();
    }

    private void fill(int slot, ItemStack stack, boolean empty)
    {
        ItemStack held = m_8020_(slot);
        if (stack.m_41619_() || (empty ? !held.m_41619_() : held.m_41619_() || held.m_41720_() != stack.m_41720_() || !Objects.equals(held.m_41783_(), stack.m_41783_())))
            return;
        if (empty)
        {
            held = stack.m_41777_();
            held.m_41764_(0);
            m_6836_(slot, held);
        }
        int moved = Math.max(0, Math.min(stack.m_41613_(), Math.min(stack.m_41720_().m_41459_(), 64) - held.m_41613_()));
        held.m_41764_(held.m_41613_() + moved);
        stack.m_41774_(moved);
    }
}

/*
 * Carries a WeaponCategory and an index into that category's stacks. The server, and PresetMessage
 * after a respawn, call select. select takes the category's stacks in registration order, finds
 * the chosen stack's slot, swaps it with slot 0, and makes slot 0 the selected slot.
 * WeaponCategory holds one item test per kind, and fromItem returns the first kind whose test
 * passes.
 */
package renmelio.ava.misc.packets;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import renmelio.ava.misc.AVAWeaponUtil;

/**
 * Client to server, competitive mode: the weapon chosen (a category, and which of its weapons)
 * goes into slot 0, where the one held was goes to its place, and slot 0 is held.
 */
public class SelectWeaponMessage
{
    private final WeaponCategory category;
    private final int index;

    public SelectWeaponMessage(WeaponCategory category, int index)
    {
        this.category = category;
        this.index = index;
    }

    public static void encode(SelectWeaponMessage message, FriendlyByteBuf buffer)
    {
        buffer.m_130068_(message.category);
        buffer.m_130130_(message.index);
    }

    public static SelectWeaponMessage decode(FriendlyByteBuf buffer)
    {
        // Enum first, then index, matching encode's order.
        return new SelectWeaponMessage(buffer.m_130066_(WeaponCategory.class), buffer.m_130242_());
    }

    public static void handle(SelectWeaponMessage message, Supplier<NetworkEvent.Context> context)
    {
        context.get().enqueueWork(() ->
        {
            ServerPlayer player = context.get().getSender();
            if (player != null)
                select(player.m_150109_(), message.category, message.index);
        });
        context.get().setPacketHandled(true);
    }

    static void select(Inventory inventory, WeaponCategory category, int index)
    {
        List<ItemStack> stacks = category.getStacks(inventory);
        // An index outside the list does nothing, for example 2 when the inventory holds only two
        // MAIN weapons.
        if (index < 0 || index >= stacks.size())
            return;
        int slot = 0;
        // Stacks are matched by identity, not by equal contents, so the loop finds the exact slot
        // getStacks took the stack from. It always stops, because that stack came from this same
        // list.
        while (inventory.f_35974_.get(slot) != stacks.get(index))
            slot++;
        // Swap: the old slot-0 stack moves to the chosen slot before slot 0 is overwritten, and
        // reversing the two sets would lose it. If the chosen stack is already in slot 0, both
        // sets write it back there.
        inventory.f_35974_.set(slot, inventory.f_35974_.get(0));
        inventory.f_35974_.set(0, stacks.get(index));
        // Slot 0 becomes the selected slot, so the chosen weapon is the one held.
        inventory.f_35977_ = 0;
    }

    /**
     * The kinds of weapon, in the order of their keys.
     */
    public enum WeaponCategory
    {
        /**
         * Declaration order matters: fromItem returns the first matching kind, so an item passing
         * several tests counts as the earliest, such as MAIN before SPECIAL.
         */
        MAIN(AVAWeaponUtil::isPrimaryWeapon),
        SECONDARY(AVAWeaponUtil::isSecondaryWeapon),
        MELEE(AVAWeaponUtil::isMeleeWeapon),
        PROJECTILES(AVAWeaponUtil::isProjectile),
        SPECIAL(AVAWeaponUtil::isSpecialWeapon);

        private final Predicate<Item> test;

        WeaponCategory(Predicate<Item> test)
        {
            this.test = test;
        }

        public int getIndex()
        {
            // The index is the declaration position, from MAIN at 0 up to SPECIAL at 4.
            return ordinal();
        }

        /**
         * The inventory's own stacks of this kind, in the order the weapons are registered, so
         * the order stays whichever of them is in slot 0.
         */
        public List<ItemStack> getStacks(Inventory inventory)
        {
            // The list from getAllGunLikes gives the sort key. An item missing from it gets
            // indexOf -1 and sorts before all listed ones.
            List<Item> order = AVAWeaponUtil.getAllGunLikes(item -> true);
            List<ItemStack> stacks = new ArrayList<>();
            for (ItemStack stack : inventory.f_35974_)
                if (test.test(stack.m_41720_()))
                    stacks.add(stack);
            // List.sort is stable, so two stacks of the same item keep their slot order.
            stacks.sort(Comparator.comparingInt(stack -> order.indexOf(stack.m_41720_())));
            return stacks;
        }

        @Nullable
        public static WeaponCategory fromItem(Item item)
        {
            for (WeaponCategory category : values())
                if (category.test.test(item))
                    return category;
            // null means no kind matches; PresetMessage uses this to skip anything that is not a
            // weapon.
            return null;
        }
    }
}

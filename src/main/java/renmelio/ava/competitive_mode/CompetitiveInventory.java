package renmelio.ava.competitive_mode;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.SelectWeaponMessage;

/**
 * Client: in competitive mode the weapon in hand is chosen by category (keys 1 to 5, the wheel,
 * quick swap), not by hotbar slot; the server puts the choice in slot 0.
 */
public class CompetitiveInventory
{
    public static final List<Choice> CHOICES = new ArrayList<>();
    public static final Choice PRIMARY = new Choice(SelectWeaponMessage.WeaponCategory.MAIN);

    static
    {
        for (SelectWeaponMessage.WeaponCategory category : SelectWeaponMessage.WeaponCategory.values())
            if (category != PRIMARY.category)
                new Choice(category);
        PRIMARY.setSelected(true);
    }

    public static Choice getCurrentChoice()
    {
        return CHOICES.stream().filter(choice -> choice.selected).findFirst().orElse(PRIMARY);
    }

    /**
     * Chooses the category at the index (wrapped round), or the nearest one past it that the
     * inventory holds anything of; choosing the current one again takes its next weapon.
     */
    public static void updateChoice(Inventory inventory, int index)
    {
        Choice current = getCurrentChoice();
        int step = index < current.category.getIndex() ? -1 : 1;
        for (int i = 0; i < CHOICES.size(); i++, index += step)
        {
            Choice choice = CHOICES.get(Math.floorMod(index, CHOICES.size()));
            List<ItemStack> stacks = choice.category.getStacks(inventory);
            if (stacks.isEmpty())
                continue;
            choice.index = (choice == current ? choice.index + 1 : choice.index) % stacks.size();
            choice.setSelected(true);
            AVAPackets.INSTANCE.sendToServer(new SelectWeaponMessage(choice.category, choice.index));
            return;
        }
    }

    /**
     * The fixed keys: 1 to 5 choose a category, F the primary weapons.
     */
    public static void tick(Player player)
    {
        for (int i = 0; i < CompetitiveModeClient.WEAPON_CATEGORY_KEYS.size(); i++)
            if (CompetitiveModeClient.WEAPON_CATEGORY_KEYS.get(i).justPressed())
                updateChoice(player.m_150109_(), i);
        if (CompetitiveModeClient.SWAP_PRIMARY_WEAPON.justPressed())
            updateChoice(player.m_150109_(), PRIMARY.category.getIndex());
    }

    /**
     * A category, and which of its weapons is chosen; one category is chosen at a time.
     */
    public static class Choice
    {
        private final SelectWeaponMessage.WeaponCategory category;
        private int index;
        private boolean selected;

        private Choice(SelectWeaponMessage.WeaponCategory category)
        {
            this.category = category;
            CHOICES.add(this);
        }

        public SelectWeaponMessage.WeaponCategory getCategory()
        {
            return category;
        }

        public void setIndex(int index)
        {
            this.index = index;
        }

        public void setSelected(boolean selected)
        {
            if (selected)
                CHOICES.forEach(choice -> choice.selected = false);
            this.selected = selected;
        }
    }
}

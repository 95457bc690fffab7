package renmelio.ava.items.miscs;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class MeleeWeapon extends Item
{
    public MeleeWeapon(Item.Properties properties)
    {
        super(properties);
    }

    public boolean canMelee(ItemStack stack)
    {
        return true;
    }

    public void preMelee(ItemStack stack, boolean left)
    {
    }
}

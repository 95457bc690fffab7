/*
 * Refills a magazine-fed gun in one reload call. The round count lives in the gun's "ammo" tag,
 * and the stack's m_41721_ value mirrors the missing rounds. Competitive reloads draw on the
 * "inner_capacity" reserve tag. Other reloads pull from inventory stacks found by
 * getSlotForMagazine, one slot per loop pass, until the gun is full. Every path ends by zeroing
 * "reload".
 */
package renmelio.ava.items.guns;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import renmelio.ava.items.miscs.AmmoKit;
import renmelio.ava.items.miscs.Recipe;

public class AVABulletFilledGun extends AVAItemGun
{
    public AVABulletFilledGun(Properties gunProperties, Recipe recipe)
    {
        super(gunProperties, recipe);
    }

    @Override
    public void reload(CompoundTag compound, LivingEntity shooter, ItemStack stack, boolean competitive)
    {
        if (competitive)
        {
            if (shooter instanceof Player && !((Player) shooter).m_150110_().f_35937_)
            {
                // Loads as many rounds as both the reserve and the empty room allow. With
                // inner_capacity 50, capacity 30 and ammo 5, taken is 25, leaving 25 in reserve
                // and 30 loaded.
                int taken = Math.min(compound.m_128451_("inner_capacity"), getCapacity(stack, true) - compound.m_128451_("ammo"));
                compound.m_128405_("inner_capacity", compound.m_128451_("inner_capacity") - taken);
                compound.m_128405_("ammo", compound.m_128451_("ammo") + taken);
            }
            else compound.m_128405_("ammo", getCapacity(stack, true));
        }
        else
        {
            boolean isPlayer = shooter instanceof Player;
            // Keeps looping while a source exists, the gun is below capacity, and an interactable
            // reload has a zero "interact" tag. Non-players and players with f_35937_ need no
            // source.
            while ((!isPlayer || getSlotForMagazine((Player) shooter, stack) != -1 || ((Player) shooter).m_150110_().f_35937_) && compound.m_128451_("ammo") < getCapacity(stack, true) && (!isReloadInteractable(stack) || compound.m_128451_("interact") == 0))
            {
                int have = compound.m_128451_("ammo");
                int need = getCapacity(stack, true) - have;
                // With no inventory source, or an ammo kit whose refillRequired is false, the
                // whole gap is filled without spending anything.
                int provided = need;
                if (isPlayer && !((Player) shooter).m_150110_().f_35937_)
                {
                    int slot = getSlotForMagazine((Player) shooter, stack);
                    if (slot == -1)
                        break;
                    ItemStack mag = ( (Player) shooter).m_150109_().m_8020_(slot);
                    boolean isAmmoKit = mag.m_41720_() instanceof AmmoKit;
                    if (isAmmoKit)
                    {
                        if (((AmmoKit) mag.m_41720_()).refillRequired)
                        {
                            provided = Math.min(need, mag.m_41776_() - mag.m_41773_());
                            mag.m_41721_(mag.m_41773_() + provided);
                        }
                    }
                    else
                    {
                        // With capacity 30, ammo 12 and a stack of 10, need is 18 and provided is
                        // 10. Ammo becomes 22 and the next pass tries another slot for the last 8.
                        provided = Math.min(mag.m_41613_(), need);
                        if (!((Player) shooter).m_7500_())
                            mag.m_41774_(provided);
                    }
                }
                compound.m_128405_("ammo", provided + have);
                // Sets the stack's value to the rounds still missing, which is 8 in the example
                // above.
                stack.m_41721_(getCapacity(stack, true) - (provided + have));
            }
        }
        compound.m_128405_("reload", 0);
    }
}

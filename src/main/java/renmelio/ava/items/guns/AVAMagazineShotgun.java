/*
 * Gives a multi-pellet shotgun, inherited from AVAShotgun, a reload that fills the whole magazine
 * in one call instead of AVAManual's one round per call. Competitive reloads move rounds from the
 * "inner_capacity" tag into "ammo". Other reloads loop over inventory sources from
 * getSlotForMagazine, consuming stack items or ammo kit value. After each pass the stack's
 * m_41721_ value holds the missing rounds. "reload" is always reset to 0 at the end.
 */
package renmelio.ava.items.guns;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import renmelio.ava.items.miscs.AmmoKit;
import renmelio.ava.items.miscs.Recipe;

public class AVAMagazineShotgun extends AVAShotgun
{
    public AVAMagazineShotgun(Properties gunProperties, Recipe recipe, int bullets)
    {
        super(gunProperties, recipe, bullets);
    }

    @Override
    public void reload(CompoundTag compound, LivingEntity shooter, ItemStack stack, boolean competitive)
    {
        // This override never calls super.reload, so AVAManual's single-round step and its
        // preReload chaining do not run for this class.
        if (competitive)
        {
            if (shooter instanceof Player && !((Player) shooter).m_150110_().f_35937_)
            {
                // Capped by both the reserve and the free room: a reserve of 4 with 10 empty slots
                // loads 4 and leaves the reserve at 0.
                int taken = Math.min(compound.m_128451_("inner_capacity"), getCapacity(stack, true) - compound.m_128451_("ammo"));
                compound.m_128405_("inner_capacity", compound.m_128451_("inner_capacity") - taken);
                compound.m_128405_("ammo", compound.m_128451_("ammo") + taken);
            }
            else compound.m_128405_("ammo", stack.m_41776_());
        }
        else
        {
            boolean isPlayer = shooter instanceof Player;
            // Each pass uses one slot. The loop ends when the gun is full, no slot remains, or an
            // interactable reload sees a nonzero "interact".
            while ((!isPlayer || getSlotForMagazine((Player) shooter, stack) != -1 || ((Player) shooter).m_150110_().f_35937_) && compound.m_128451_("ammo") < getCapacity(stack, true) && (!isReloadInteractable(stack) || compound.m_128451_("interact") == 0))
            {
                int have = compound.m_128451_("ammo");
                int need = getCapacity(stack, true) - have;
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
                            // Kit rounds are capped by m_41776_ minus the kit's m_41773_, and that
                            // same amount is added to the kit's m_41773_.
                            provided = Math.min(need, mag.m_41776_() - mag.m_41773_());
                            mag.m_41721_(mag.m_41773_() + provided);
                        }
                    }
                    else
                    {
                        provided = Math.min(mag.m_41613_(), need);
                        // In m_7500_ mode the stack is not shrunk, yet provided rounds are still
                        // loaded.
                        if (!((Player) shooter).m_7500_())
                            mag.m_41774_(provided);
                    }
                }
                compound.m_128405_("ammo", provided + have);
                stack.m_41721_(getCapacity(stack, true) - (provided + have));
            }
        }
        compound.m_128405_("reload", 0);
    }
}

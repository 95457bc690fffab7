/*
 * Loads one round per reload call, then calls preReload so reloading can continue round by round.
 * Competitive calls move at most one round from the "inner_capacity" tag. Other calls take one
 * item from an inventory stack or add one to an ammo kit's m_41773_. The stack's m_41773_ value
 * drops by one for each loaded round.
 */
package renmelio.ava.items.guns;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import renmelio.ava.items.miscs.AmmoKit;
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.items.miscs.stats.BooleanGunStat;
import renmelio.ava.items.miscs.stats.GunStatTypes;

public class AVAManual extends AVASingle
{
    public AVAManual(AVAItemGun.Properties gunProperties, Recipe recipe)
    {
        // Puts RELOAD_INTERACTABLE into the stats map as BooleanGunStat.bool(false, true) before
        // the stats reach the superclass constructor.
        super(gunProperties.getStats(map -> map.put(GunStatTypes.RELOAD_INTERACTABLE, BooleanGunStat.bool(false, true))), recipe);
    }

    @Override
    public void reload(CompoundTag compound, LivingEntity shooter, ItemStack stack, boolean competitive)
    {
        if (competitive)
        {
            if (shooter instanceof Player && !((Player) shooter).m_150110_().f_35937_)
            {
                // The outer min caps the step at one round. With reserve 0 or a full gun, taken is
                // 0 and nothing changes.
                int taken = Math.min(1, Math.min(compound.m_128451_("inner_capacity"), getCapacity(stack, true) - compound.m_128451_("ammo")));
                compound.m_128405_("inner_capacity", compound.m_128451_("inner_capacity") - taken);
                compound.m_128405_("ammo", compound.m_128451_("ammo") + taken);
            }
            else compound.m_128405_("ammo", compound.m_128451_("ammo") + 1);
        }
        else
        {
            boolean isPlayer = shooter instanceof Player;
            // An if, not a loop: one round at most per call, under the same source, capacity and
            // "interact" conditions as the magazine guns.
            if ((!isPlayer || getSlotForMagazine((Player) shooter, stack) != -1 || ((Player) shooter).m_150110_().f_35937_) && compound.m_128451_("ammo") < getCapacity(stack, true) && (!isReloadInteractable(stack) || compound.m_128451_("interact") == 0))
            {
                if (isPlayer && !((Player) shooter).m_150110_().f_35937_)
                {
                    int slot = getSlotForMagazine((Player) shooter, stack);
                    if (slot == -1)
                    {
                        compound.m_128405_("reload", 0);
                        // Returning here skips preReload, so the round-by-round chain stops once
                        // no source is found.
                        return;
                    }
                    ItemStack mag = ((Player) shooter).m_150109_().m_8020_(slot);
                    if (mag.m_41720_() instanceof AmmoKit)
                    {
                        if (((AmmoKit) mag.m_41720_()).refillRequired)
                            mag.m_41721_(mag.m_41773_() + 1);
                    }
                    else mag.m_41774_(1);
                }
                compound.m_128405_("ammo", compound.m_128451_("ammo") + 1);
                // Lowers the stack's m_41773_ by one, which matches one fewer missing round.
                stack.m_41721_(stack.m_41773_() - 1);
            }
        }
        compound.m_128405_("reload", 0);
        // Runs after "reload" is zeroed, even when no round was loaded.
        preReload(shooter, stack, competitive);
    }
}

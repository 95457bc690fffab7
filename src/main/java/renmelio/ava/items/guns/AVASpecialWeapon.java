/*
 * Fires custom projectile entities supplied by a factory instead of the parent's bullets. It also
 * refills the gun using the same inventory and reserve sources as the magazine guns. In the
 * non-competitive path, loaded and missing rounds come from the stack's m_41773_ value rather than
 * the "ammo" tag. Competitive reloads move rounds from "inner_capacity", or set "ammo" to
 * stack.m_41776_() for non-players and f_35937_ players. "reload" is zeroed on both paths.
 */
package renmelio.ava.items.guns;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import renmelio.ava.entities.AVAEntity;
import renmelio.ava.items.miscs.AmmoKit;
import renmelio.ava.items.miscs.Recipe;

public class AVASpecialWeapon extends AVAItemGun
{
    /**
     * Called once per shot; each call must return a new AVAEntity, because every result is spawned
     * into the world.
     */
    protected final ProjectileFactory projectileFactory;

    public AVASpecialWeapon(Properties gunProperties, Recipe recipe, ProjectileFactory projectileFactory)
    {
        super(gunProperties, recipe);
        this.projectileFactory = projectileFactory;
    }

    @Override
    public void reload(CompoundTag compound, LivingEntity shooter, ItemStack stack, boolean competitive)
    {
        if (!competitive)
        {
            boolean isPlayer = shooter instanceof Player;
            while ((!isPlayer || getSlotForMagazine((Player) shooter, stack) != -1 || ((Player) shooter).m_150110_().f_35937_) && compound.m_128451_("ammo") < getCapacity(stack, true) && (!isReloadInteractable(stack) || compound.m_128451_("interact") == 0))
            {
                // The rounds needed are read from the stack's m_41773_ value, and the rounds held
                // are derived as capacity minus that value. With capacity 5 and m_41773_ 3, need
                // is 3 and have is 2.
                int need = stack.m_41773_();
                int have = getCapacity(stack, true) - need;
                int amount = need;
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
                            amount = Math.min(need, mag.m_41776_() - mag.m_41773_());
                            mag.m_41721_(mag.m_41773_() + amount);
                        }
                    }
                    else
                    {
                        // With 1 item in the slot and need 3, amount is 1. "ammo" becomes 3 and
                        // the stack value becomes 2, so the next pass asks for 2.
                        amount = Math.min(mag.m_41613_(), need);
                        if (!((Player) shooter).m_7500_())
                            mag.m_41774_(amount);
                    }
                }
                compound.m_128405_("ammo", amount + have);
                stack.m_41721_(getCapacity(stack, true) - (amount + have));
            }
        }
        else
        {
            if (shooter instanceof Player && !((Player) shooter).m_150110_().f_35937_)
            {
                // As in the other guns: a reserve of 10, capacity 5 and ammo 1 gives taken 4,
                // leaving 6 in the reserve.
                int taken = Math.min(compound.m_128451_("inner_capacity"), getCapacity(stack, true) - compound.m_128451_("ammo"));
                compound.m_128405_("inner_capacity", compound.m_128451_("inner_capacity") - taken);
                compound.m_128405_("ammo", compound.m_128451_("ammo") + taken);
            }
            else compound.m_128405_("ammo", stack.m_41776_());
        }
        compound.m_128405_("reload", 0);
    }

    @Override
    protected void summonBullet(Level world, LivingEntity shooter, ItemStack stack, @Nullable LivingEntity target, float spread)
    {
        // The factory receives this gun as the Item, so the projectile can read its stats.
        AVAEntity projectile = projectileFactory.create(world, shooter, spread, this);
        if (target != null)
            projectile.fromMob(target);
        world.m_7967_(projectile);
    }

    @FunctionalInterface
    public interface ProjectileFactory
    {
        AVAEntity create(Level world, LivingEntity shooter, float spread, Item gun);
    }
}

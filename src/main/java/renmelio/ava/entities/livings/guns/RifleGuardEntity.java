/*
 * Gives the rifle guard its own M4A1 stack, reloaded through forceReload before it is handed over;
 * everything else comes from GunGuardEntity.
 */
package renmelio.ava.entities.livings.guns;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.Rifles;

/**
 * Rifle guard: a gun guard with a loaded M4A1.
 */
public class RifleGuardEntity extends GunGuardEntity
{
    public RifleGuardEntity(EntityType<? extends PathfinderMob> type, Level worldIn)
    {
        super(type, worldIn);
    }

    @Override
    public ItemStack getInitialMainWeapon()
    {
        // A new stack on every call, so no two guards share one.
        ItemStack weapon = new ItemStack(Rifles.M4A1.get());
        ((AVAItemGun) weapon.m_41720_()).forceReload(weapon);
        return weapon;
    }
}

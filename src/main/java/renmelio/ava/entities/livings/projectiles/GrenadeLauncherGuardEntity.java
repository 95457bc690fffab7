/*
 * Grenade launcher guard that reuses the gun guard logic. It starts with a GM94, uses an attack
 * interval of 60, and always drops seven GM94 grenades.
 */
package renmelio.ava.entities.livings.projectiles;

import com.google.common.collect.ImmutableMap;
import com.mojang.math.Vector3f;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import renmelio.ava.entities.livings.guns.GunGuardEntity;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.SpecialWeapons;

public class GrenadeLauncherGuardEntity extends GunGuardEntity
{
    public GrenadeLauncherGuardEntity(EntityType<? extends GrenadeLauncherGuardEntity> type, Level worldIn)
    {
        super(type, worldIn);
    }

    @Override
    protected int getAttackInterval()
    {
        return 60;
    }

    @Override
    public ItemStack getInitialMainWeapon()
    {
        ItemStack weapon = new ItemStack(SpecialWeapons.GM94.get());
        ((AVAItemGun) weapon.m_41720_()).forceReload(weapon);
        return weapon;
    }

    /**
     * Built once when the class initialises, so GM94_GRENADE must already resolve at that point.
     * Unlike the base drop, it does not depend on the held item.
     */
    private static final ImmutableMap<Item, Integer> DROPS = ImmutableMap.of(SpecialWeapons.GM94_GRENADE.get(), 7);

    @Override
    protected ImmutableMap<Item, Integer> getConstantDrops()
    {
        return DROPS;
    }

    @Override
    public void modifyItemModel(Vector3f rotation, Vector3f translation, Vector3f scale)
    {
        super.modifyItemModel(rotation, translation, scale);
        // Runs after the base rotation, then offsets the held model by -13 on the second axis.
        translation.m_122272_(0, -13, 0);
    }
}

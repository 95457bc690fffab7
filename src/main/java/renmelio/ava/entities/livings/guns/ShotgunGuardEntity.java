/*
 * Shotgun guard built on the gun guard logic, with a wider fixed spread and a fixed starting
 * shotgun. It adds a reloading flag that is set when a reload begins and cleared once the magazine
 * is full again. The flag is written to and read from NBT under "reloading".
 */
package renmelio.ava.entities.livings.guns;

import com.mojang.math.Vector3f;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.SubmachineGuns;
import renmelio.ava.misc.config.AVAServerConfig;

public class ShotgunGuardEntity extends GunGuardEntity
{
    public ShotgunGuardEntity(EntityType<? extends PathfinderMob> type, Level worldIn)
    {
        super(type, worldIn);
    }

    @Override
    public float getSpread(float spread)
    {
        return 3.25F;
    }

    /**
     * True from the call that begins a reload until a later m_6504_ call sees ammo at full
     * capacity. It is persisted, so it survives saving and loading.
     */
    private boolean reloading = false;

    @Override
    public void m_6504_(LivingEntity target, float distanceFactor)
    {
        ItemStack stack = m_21205_();
        if (stack.m_41720_() instanceof AVAItemGun)
        {
            AVAItemGun gun = (AVAItemGun) stack.m_41720_();
            CompoundTag compound = gun.initTags(stack);
            boolean competitive = AVAServerConfig.isCompetitiveModeActivated();
            if (reloading && compound.m_128451_("ammo") >= gun.getCapacity(stack, true))
                reloading = false;
            // Unlike the base class, no shot is fired while the "reload" counter is nonzero, so
            // firing never runs during a reload in progress.
            if (gun.firable(this, stack) && compound.m_128451_("reload") == 0)
                gun.fire(f_19853_, this, target, stack, competitive);
            if (compound.m_128451_("ammo") < 1 && gun.reloadable(this, stack, competitive))
            {
                gun.preReload(this, stack, competitive);
                reloading = true;
            }
        }
    }

    @Override
    public ItemStack getInitialMainWeapon()
    {
        ItemStack weapon = new ItemStack(SubmachineGuns.REMINGTON870.get());
        ((AVAItemGun) weapon.m_41720_()).forceReload(weapon);
        return weapon;
    }

    @Override
    public void modifyItemModel(Vector3f rotation, Vector3f translation, Vector3f scale)
    {
        super.modifyItemModel(rotation, translation, scale);
        // Runs after the base rotation, so the item keeps the shared tilt and this offset is added
        // on top of it.
        translation.m_122245_(0, 1.5F, -2);
    }

    @Override
    public void m_7380_(CompoundTag compound)
    {
        super.m_7380_(compound);
        compound.m_128379_("reloading", reloading);
    }

    @Override
    public void m_7378_(CompoundTag compound)
    {
        super.m_7378_(compound);
        this.reloading = compound.m_128471_("reloading");
    }
}

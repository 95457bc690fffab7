/*
 * Gun-wielding guard base. Each m_8107_ call keeps the held gun's NBT counters moving, and m_6504_
 * fires at a target and starts a reload once the magazine is empty. Both methods read the
 * main-hand stack and act only when its item is an AVAItemGun. They share the tag returned by
 * initTags, so the "fire" and "reload" counters in it are advanced here whenever they are nonzero.
 */
package renmelio.ava.entities.livings.guns;

import com.google.common.collect.ImmutableMap;
import com.mojang.math.Vector3f;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import renmelio.ava.entities.livings.RangedGuardEntity;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.misc.config.AVAServerConfig;

public abstract class GunGuardEntity extends RangedGuardEntity
{
    public GunGuardEntity(EntityType<? extends PathfinderMob> type, Level worldIn)
    {
        super(type, worldIn);
    }

    @Override
    public float getSpread(float spread)
    {
        return 2.75F;
    }

    @Override
    public void m_8107_()
    {
        super.m_8107_();
        ItemStack stack = m_21205_();
        if (stack.m_41720_() instanceof AVAItemGun)
        {
            AVAItemGun gun = (AVAItemGun) stack.m_41720_();
            CompoundTag compound = gun.initTags(stack);
            // Keeps item damage in step with the ammo count. For example, with capacity 30 and 12
            // rounds in the tag, damage becomes 30 - 12 = 18.
            if (compound.m_128451_("ammo") != stack.m_41776_() - stack.m_41773_())
                stack.m_41721_(gun.getCapacity(stack, true) - compound.m_128451_("ammo"));
            if (compound.m_128457_("ticks") > 0.0F)
                compound.m_128350_("ticks", compound.m_128457_("ticks") - 1F);
            // A nonzero counter steps up once per call and wraps back to 0 at the fire animation
            // length + 2. A counter at 0 stays idle.
            if (compound.m_128451_("fire") > 0)
            {
                compound.m_128405_("fire", compound.m_128451_("fire") + 1);
                if (compound.m_128451_("fire") >= gun.getFireAnimation(stack) + 2)
                    compound.m_128405_("fire", 0);
            }
            if (compound.m_128451_("reload") > 0)
            {
                compound.m_128405_("reload", compound.m_128451_("reload") + 1);
                // The reload completes when the counter reaches the gun's reload time, and only
                // while f_19853_.m_5776_() is false. Otherwise the counter just keeps counting.
                if (compound.m_128451_("reload") >= gun.getReloadTime(stack) && !f_19853_.m_5776_())
                    gun.reload(compound, this, stack, AVAServerConfig.isCompetitiveModeActivated());
            }
        }
    }

    public void m_6504_(LivingEntity target, float distanceFactor)
    {
        ItemStack stack = m_21205_();
        if (stack.m_41720_() instanceof AVAItemGun)
        {
            AVAItemGun gun = (AVAItemGun) stack.m_41720_();
            CompoundTag compound = gun.initTags(stack);
            boolean competitive = AVAServerConfig.isCompetitiveModeActivated();
            // Firing is tried before the ammo check, so the shot that empties the magazine starts
            // the reload in the same call.
            if (gun.firable(this, stack))
                gun.fire(f_19853_, this, target, stack, competitive);
            if (compound.m_128451_("ammo") < 1 && gun.reloadable(this, stack, competitive))
                gun.preReload(this, stack, competitive);
        }
    }

    @Override
    protected ImmutableMap<Item, Integer> getConstantDrops()
    {
        // Drops two of the ammo type that matches the main-hand stack. The cast assumes weapon
        // holds an AVAItemGun.
        return ImmutableMap.of(((AVAItemGun) weapon).getAmmoType(m_21205_()), 2);
    }

    @Override
    public void modifyItemModel(Vector3f rotation, Vector3f translation, Vector3f scale)
    {
        rotation.m_122263_(0, 1, 1);
    }
}

package renmelio.ava.misc;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;

/**
 * The mod's damage: a bullet's, blamed on its shooter and naming the gun that fired it.
 */
public class AVADamageSource extends IndirectEntityDamageSource
{
    private final Item weapon;

    private AVADamageSource(String id, Entity direct, LivingEntity owner, Item weapon)
    {
        super(id, direct, owner);
        this.weapon = weapon;
    }

    public static DamageSource causeBulletDamageIndirect(LivingEntity shooter, Entity bullet, Item weapon)
    {
        return new AVADamageSource("ava.bullet", bullet, shooter, weapon).m_19366_();
    }

    public Item getWeapon()
    {
        return weapon;
    }
}

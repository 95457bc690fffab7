package renmelio.ava.misc;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;

/**
 * The mod's damage: a bullet's or an explosion's, blamed on its shooter and naming the weapon.
 */
public class AVADamageSource extends IndirectEntityDamageSource
{
    private final Item weapon;

    private AVADamageSource(String id, Entity direct, @Nullable LivingEntity owner, Item weapon)
    {
        super(id, direct, owner);
        this.weapon = weapon;
    }

    public static DamageSource causeBulletDamageIndirect(LivingEntity shooter, Entity bullet, Item weapon)
    {
        return new AVADamageSource("ava.bullet", bullet, shooter, weapon).m_19366_();
    }

    /**
     * An explosion of the source (a C4, a grenade), blamed on who set it off.
     */
    public static DamageSource causeExplosionDamage(@Nullable LivingEntity attacker, Entity source, Item weapon)
    {
        return new AVADamageSource("ava.explosion", source, attacker, weapon).m_19375_();
    }

    public Item getWeapon()
    {
        return weapon;
    }
}

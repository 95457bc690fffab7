// Stand-in for Minecraft's RangedAttackMob (host): a mob that attacks from afar.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

public interface RangedAttackMob
{
    /** performRangedAttack */
    void m_6504_(LivingEntity target, float distanceFactor);
}

// Stand-in for Minecraft's DamageSource (host): the kind of damage and who caused it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Only four of Minecraft's damage flags are kept here, and there is no food exhaustion; each
 * setter flips its flag and returns this for chaining.
 */
public class DamageSource
{
    /** OUT_OF_WORLD */
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld").m_19380_().m_19381_();
    /** GENERIC */
    public static final DamageSource f_19318_ = new DamageSource("generic").m_19380_();

    /** playerAttack */
    public static DamageSource m_19344_(Player player)
    {
        return new EntityDamageSource("player", player);
    }

    /** msgId */
    public final String f_19326_;
    private boolean bypassArmor;
    private boolean bypassInvul;
    private boolean explosion;
    private boolean projectile;

    public DamageSource(String msgId)
    {
        this.f_19326_ = msgId;
    }

    /** getMsgId */
    public String m_19385_()
    {
        return f_19326_;
    }

    /** getEntity: who is to blame */
    @Nullable
    public Entity m_7639_()
    {
        return null;
    }

    /** getDirectEntity: what hit */
    @Nullable
    public Entity m_7640_()
    {
        return m_7639_();
    }

    /** bypassArmor */
    public DamageSource m_19380_()
    {
        // Only the flag is set in this stub; in Minecraft this call also zeroes the food
        // exhaustion the damage causes.
        bypassArmor = true;
        return this;
    }

    /** bypassInvul */
    public DamageSource m_19381_()
    {
        bypassInvul = true;
        return this;
    }

    /** setExplosion */
    public DamageSource m_19375_()
    {
        explosion = true;
        return this;
    }

    /** setProjectile */
    public DamageSource m_19366_()
    {
        projectile = true;
        return this;
    }

    /** isBypassArmor */
    public boolean m_19376_()
    {
        return bypassArmor;
    }

    /** isBypassInvul */
    public boolean m_19378_()
    {
        return bypassInvul;
    }

    /** isExplosion */
    public boolean m_19372_()
    {
        return explosion;
    }

    /** isProjectile */
    public boolean m_19360_()
    {
        return projectile;
    }
}

/*
 * The constructor asks the subclass for the starting weapon, sets a gun's draw tag to its draw
 * speed and equips it in the main hand. On each server-side step, the mob keeps its current target
 * only while isEnemy holds. Otherwise it picks its last attacker or the nearest enemy player
 * within follow range. It then counts attackTime down and fires the ranged attack once the
 * countdown is spent and the target is in sight. Death drops come from getConstantDrops alone,
 * since the override does not call super.
 */
package renmelio.ava.entities.livings;

import java.util.Comparator;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMap;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import renmelio.ava.blocks.IDifficultyScaledHostile;
import renmelio.ava.entities.IAVARangedAttackMob;
import renmelio.ava.entities.IHandleExtraGunModelTransformation;
import renmelio.ava.entities.smart.SidedSmartAIEntity;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.misc.AVAWeaponUtil;

/**
 * A guard that holds its initial weapon, drawn, from the start. It targets whoever hurt it or the
 * nearest player, within its follow range, leaving its own side alone, attacks the target it sees
 * every getAttackInterval ticks, and drops its constant drops when it dies.
 */
public abstract class RangedGuardEntity extends SidedSmartAIEntity implements RangedAttackMob, IAVARangedAttackMob, IHandleExtraGunModelTransformation, IDifficultyScaledHostile
{
    /**
     * The item of the starting stack, kept even if the held stack changes later.
     */
    protected Item weapon;
    /**
     * Ticks left before the next shot; 0 or less means ready.
     */
    private int attackTime;

    public RangedGuardEntity(EntityType<? extends PathfinderMob> type, Level world)
    {
        super(type, world);
        // getInitialMainWeapon is called from this constructor, before any subclass field is set,
        // so it must not depend on them.
        ItemStack stack = getInitialMainWeapon();
        weapon = stack.m_41720_();
        if (weapon instanceof AVAItemGun gun)
            gun.initTags(stack).m_128405_("draw", gun.getDrawSpeed(stack));
        m_8061_(EquipmentSlot.MAINHAND, stack);
    }

    public abstract ItemStack getInitialMainWeapon();

    protected ImmutableMap<Item, Integer> getConstantDrops()
    {
        return ImmutableMap.of();
    }

    protected int getAttackInterval()
    {
        return 20;
    }

    @Override
    public void m_8107_()
    {
        super.m_8107_();
        // Targeting and firing happen only on the server.
        if (f_19853_.m_5776_())
            return;
        LivingEntity target = m_5448_();
        // The assignment inside the call both sets the found target, possibly null, on the mob and
        // keeps it for the checks below.
        if (target == null || !isEnemy(target))
            m_6710_(target = findTarget());
        // The countdown runs with or without a target, so after a long wait a guard can fire as
        // soon as a target appears.
        if (attackTime > 0)
            attackTime--;
        // With the default interval of 20, a guard fires at most once a second. attackTime is
        // reset only after a shot, so a target out of sight delays nothing.
        if (attackTime <= 0 && target != null && AVAWeaponUtil.isInSight(this, target, false, true))
        {
            m_6504_(target, 1.0F);
            attackTime = getAttackInterval();
        }
    }

    private boolean isEnemy(LivingEntity entity)
    {
        AVAWeaponUtil.TeamSide side = getSide();
        // Rejects the guard itself and entities that AVAWeaponUtil finds invalid. It also rejects
        // anything on its own side when it has a side, players whose f_35934_ ability is set, and
        // anything farther than follow range.
        return entity != this && AVAWeaponUtil.isValidEntity(entity) && (side == null || !side.isSameSide(entity)) && !(entity instanceof Player player && player.m_150110_().f_35934_) && m_20270_(entity) <= m_21133_(Attributes.f_22277_);
    }

    @Nullable
    private LivingEntity findTarget()
    {
        // The last attacker wins over any nearer player, as long as it is still an enemy.
        LivingEntity attacker = m_21188_();
        if (attacker != null && isEnemy(attacker))
            return attacker;
        // Searches a box grown by follow range on every side, and isEnemy trims that box to the
        // true distance. The nearest match by squared distance wins; with none, the result is
        // null.
        return f_19853_.m_6443_(Player.class, m_20191_().m_82400_(m_21133_(Attributes.f_22277_)), this::isEnemy).stream().min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
    }

    @Override
    protected void m_6668_(DamageSource source)
    {
        // Each entry spawns one stack of that count at the guard's position. The default map is
        // empty, so a guard that does not override it drops nothing.
        getConstantDrops().forEach((item, count) -> f_19853_.m_7967_(new ItemEntity(f_19853_, m_20185_(), m_20186_(), m_20189_(), new ItemStack(item, count))));
    }
}

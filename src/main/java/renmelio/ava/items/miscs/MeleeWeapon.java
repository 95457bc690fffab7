package renmelio.ava.items.miscs;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import renmelio.ava.misc.AVAWeaponUtil;

/**
 * A knife: the left button slashes (4 damage, 2.5 blocks, 10 ticks), the right stabs (8 damage,
 * 2 blocks, 20 ticks); one swing at a time, counted in the stack's "melee" tag.
 */
public class MeleeWeapon extends Item
{
    public MeleeWeapon(Item.Properties properties)
    {
        super(properties);
    }

    public boolean canMelee(ItemStack stack)
    {
        return stack.m_41784_().m_128451_("melee") == 0;
    }

    public void preMelee(ItemStack stack, boolean left)
    {
        stack.m_41784_().m_128405_("melee", 1);
        stack.m_41784_().m_128379_("left", left);
    }

    /**
     * Server: the swing hurts the nearest living entity in the player's look within reach.
     */
    public void melee(Player player, boolean left)
    {
        Vec3 eyes = player.m_146892_(), to = eyes.m_82549_(player.m_20154_().m_82490_(left ? 2.5D : 2.0D));
        AVAWeaponUtil.rayTraceAndPenetrateEntities(player.f_19853_, player, List.of(eyes, to), new AABB(eyes, to), entity -> entity instanceof LivingEntity && entity.m_6084_(), 1.0F, (hit, entity) -> 1.0F)
                .forEach(hit -> hit.getA().m_82443_().m_6469_(DamageSource.m_19344_(player), left ? 4.0F : 8.0F));
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected)
    {
        CompoundTag compound = stack.m_41784_();
        int melee = compound.m_128451_("melee");
        if (melee > 0)
            compound.m_128405_("melee", melee >= (compound.m_128471_("left") ? 10 : 20) ? 0 : melee + 1);
    }
}

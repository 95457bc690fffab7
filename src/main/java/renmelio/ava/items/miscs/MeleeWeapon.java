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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.Pair;
import renmelio.ava.misc.cap.AVAWorldData;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.renderers.EnvironmentObjectEffect;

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
     * The swing reaches along the player's look to the first block in the way: on the server it
     * hurts the living entities it meets, on the client the block's face gets a knife hole.
     */
    public void melee(Player player, boolean left)
    {
        Vec3 eyes = player.m_146892_(), to = eyes.m_82549_(player.m_20154_().m_82490_(left ? 2.5D : 2.0D));
        List<Pair<BlockHitResult, Float>> blocks = AVAWeaponUtil.rayTraceAndPenetrateBlocks(player.f_19853_, List.of(eyes, to), 1.0F, (hit, state) -> 1.0F);
        if (!blocks.isEmpty())
            to = blocks.get(0).getA().m_82450_();
        if (player.f_19853_.m_5776_())
        {
            if (!blocks.isEmpty() && AVAClientConfig.ENABLE_BULLET_HOLE_EFFECT.get())
                AVAWorldData.getInstance().knifeHoles.add(new EnvironmentObjectEffect(blocks.get(0).getA(), true));
        }
        else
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

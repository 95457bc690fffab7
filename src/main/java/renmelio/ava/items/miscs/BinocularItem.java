package renmelio.ava.items.miscs;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.cap.AVAWorldData;

/**
 * Binoculars, looked through while the stack's "aim" tag is set. A use then marks the nearest
 * living entity seen in the look, up to 150 blocks, for 140 ticks, as a UAV does.
 */
public class BinocularItem extends Item
{
    public BinocularItem(Item.Properties properties)
    {
        super(properties);
    }

    public void aim(Player player, ItemStack stack, boolean aim)
    {
        stack.m_41784_().m_128379_("aim", aim);
        if (aim)
            AVAWeaponUtil.playAttenuableSoundToClientMoving(AVASounds.AIM.get(), player);
    }

    public void use(Player player, ItemStack stack)
    {
        if (!stack.m_41784_().m_128471_("aim"))
            return;
        Vec3 eyes = player.m_146892_(), to = eyes.m_82549_(player.m_20154_().m_82490_(150.0D));
        AVAWeaponUtil.rayTraceAndPenetrateEntities(player.f_19853_, player, List.of(eyes, to), new AABB(eyes, to), entity -> entity instanceof LivingEntity && entity.m_6084_() && AVAWeaponUtil.isInSight(player, entity, false, true), 1.0F, (hit, entity) -> 1.0F).forEach(hit ->
        {
            AVAWorldData.getInstance().uavC.put(hit.getA().m_82443_().m_19879_(), 140);
            AVAWeaponUtil.playAttenuableSoundToClientMoving(AVASounds.UAV_CAPTURES.get(), player);
        });
    }
}

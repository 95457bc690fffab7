package renmelio.ava.items.throwables;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import renmelio.ava.entities.throwables.HandGrenadeEntity;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.AVAWeaponUtil;

/**
 * A hand grenade. A press (the throw message's button 2) pulls the pin; releasing the left button
 * then throws it far, the right one lobs it near.
 */
public class ThrowableItem extends Item
{
    public ThrowableItem(Item.Properties properties)
    {
        super(properties);
    }

    public void handleThrow(Player player, ItemStack stack, int button)
    {
        CompoundTag compound = stack.m_41784_();
        if (button == 2)
        {
            if (!compound.m_128471_("pin"))
                AVAWeaponUtil.playAttenuableSoundToClientMoving(AVASounds.GRENADE_PULL.get(), player);
            compound.m_128379_("pin", true);
        }
        else if (compound.m_128471_("pin"))
        {
            compound.m_128379_("pin", false);
            player.f_19853_.m_7967_(new HandGrenadeEntity(player.f_19853_, player, this, button == 0 ? 1.5F : 0.6F));
            if (!player.m_150110_().f_35937_)
                stack.m_41774_(1);
        }
    }
}

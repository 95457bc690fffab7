// Stand-in for Forge's IItemRenderProperties (host): how an item asks to be drawn.
package net.minecraftforge.client;

import javax.annotation.Nullable;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface IItemRenderProperties
{
    /** The armour model worn, or null for the default one. */
    @Nullable
    default HumanoidModel<?> getArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original)
    {
        return null;
    }
}

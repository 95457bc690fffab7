// Stand-in for Minecraft's ItemOverrides (host): with no overrides read from files, a model resolves to itself.
package net.minecraft.client.renderer.block.model;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ItemOverrides
{
    /** EMPTY */
    public static final ItemOverrides f_111734_ = new ItemOverrides();

    /** resolve */
    @Nullable
    public BakedModel m_173464_(BakedModel model, ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed)
    {
        return model;
    }
}

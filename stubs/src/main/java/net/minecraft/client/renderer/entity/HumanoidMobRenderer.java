// Stand-in for Minecraft's HumanoidMobRenderer (host): a humanoid with the head and held-item layers, the held items last.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class HumanoidMobRenderer<T extends LivingEntity, M extends HumanoidModel<T>> extends LivingEntityRenderer<T, M>
{
    public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius)
    {
        super(context, model, shadowRadius);
        m_115326_(new CustomHeadLayer<>(this));
        m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }
}

// Stand-in for Minecraft's ItemInHandRenderer (host): draws an item held by an entity through the item renderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer
{
    private final ItemRenderer itemRenderer;

    public ItemInHandRenderer(ItemRenderer itemRenderer)
    {
        this.itemRenderer = itemRenderer;
    }

    /** renderItem */
    public void m_109322_(LivingEntity entity, ItemStack stack, ItemTransforms.TransformType type, boolean leftHand, PoseStack pose, MultiBufferSource buffers, int light)
    {
        // An empty stack is passed on here, whereas Minecraft's renderItem skips it and draws
        // nothing.
        itemRenderer.m_115143_(stack, type, leftHand, pose, buffers, light, OverlayTexture.f_118083_, itemRenderer.m_174264_(stack, entity.f_19853_, entity, entity.m_19879_() + type.ordinal()));
    }
}

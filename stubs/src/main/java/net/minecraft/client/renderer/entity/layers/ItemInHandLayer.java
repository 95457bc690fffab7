// Stand-in for Minecraft's ItemInHandLayer (host): the held items, each drawn at its hand.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ItemInHandLayer<T extends LivingEntity, M extends HumanoidModel<T>> extends RenderLayer<T, M>
{
    private final ItemInHandRenderer itemInHandRenderer;

    public ItemInHandLayer(RenderLayerParent<T, M> renderer, ItemInHandRenderer itemInHandRenderer)
    {
        super(renderer);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    /** render: the held items join once LivingEntity can give them */
    @Override
    public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch)
    {
    }

    /** renderArmWithItem */
    protected void m_117184_(LivingEntity entity, ItemStack stack, ItemTransforms.TransformType type, HumanoidArm arm, PoseStack pose, MultiBufferSource buffers, int light)
    {
        // There is no empty-stack check here, unlike Minecraft's renderArmWithItem, which draws
        // nothing for an empty stack.
        pose.m_85836_();
        m_117386_().m_6002_(arm, pose);
        pose.m_85845_(Vector3f.f_122223_.m_122240_(-90.0F));
        pose.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));
        boolean left = arm == HumanoidArm.LEFT;
        pose.m_85837_((left ? -1 : 1) / 16.0F, 0.125D, -0.625D);
        itemInHandRenderer.m_109322_(entity, stack, type, left, pose, buffers, light);
        pose.m_85849_();
    }
}

// Stand-in for Minecraft's CustomHeadLayer (host): what is worn on the head; it draws nothing.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;

public class CustomHeadLayer<T extends LivingEntity, M extends HumanoidModel<T>> extends RenderLayer<T, M>
{
    public CustomHeadLayer(RenderLayerParent<T, M> renderer)
    {
        super(renderer);
    }

    /**
     * Draws nothing in this stub, unlike Minecraft, where this layer draws the skull or item worn
     * in the head slot.
     */
    @Override
    public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch)
    {
    }

    /** translateToHead */
    public static void m_174483_(PoseStack pose, boolean villager)
    {
        pose.m_85837_(0.0D, -0.25D, 0.0D);
        pose.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));
        pose.m_85841_(0.625F, -0.625F, -0.625F);
        if (villager)
            pose.m_85837_(0.0D, 0.1875D, 0.0D);
    }
}

// Stand-in for Minecraft's LivingEntityRenderer (host): RenderLivingEvent.Pre, the posed model and its layers, then Post.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M>
{
    /** model */
    protected M f_115290_;
    /** layers */
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius)
    {
        super(context);
        f_115290_ = model;
        f_114477_ = shadowRadius;
    }

    /** addLayer */
    public final boolean m_115326_(RenderLayer<T, M> layer)
    {
        return f_115291_.add(layer);
    }

    @Override
    public M m_7200_()
    {
        return f_115290_;
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light)
    {
        if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(entity, this, pose, buffers, light)))
            return;
        pose.m_85836_();
        pose.m_85841_(-1, -1, 1);
        pose.m_85837_(0, -1.501F, 0);
        float age = entity.f_19797_ + partialTick;
        float headYaw = Mth.m_14179_(partialTick, entity.f_20886_, entity.f_20885_) - Mth.m_14179_(partialTick, entity.f_20884_, entity.f_20883_);
        // No body rotation is applied, limb swing and its amount are fixed at 0, and the model
        // itself is never drawn, only its layers; Minecraft's LivingEntityRenderer rotates by the
        // body yaw, animates the limbs and draws the model before its layers.
        f_115290_.m_6839_(entity, 0, 0, partialTick);
        f_115290_.m_6973_(entity, 0, 0, age, headYaw, entity.m_5686_(partialTick));
        for (RenderLayer<T, M> layer : f_115291_)
            layer.m_6494_(pose, buffers, light, entity, 0, 0, partialTick, age, headYaw, entity.m_5686_(partialTick));
        pose.m_85849_();
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(entity, this, pose, buffers, light));
        super.m_7392_(entity, yaw, partialTick, pose, buffers, light);
    }
}

// Stand-in for Forge's RenderLivingEvent (host): fired on the FORGE bus around drawing a living entity.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Holds the entity, renderer and draw inputs for rendering one living entity; Pre can be cancelled
 * and Post cannot.
 */
public abstract class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends Event
{
    private final LivingEntity entity;
    private final LivingEntityRenderer<T, M> renderer;
    private final PoseStack poseStack;
    private final MultiBufferSource buffers;
    private final int light;

    public RenderLivingEvent(LivingEntity entity, LivingEntityRenderer<T, M> renderer, PoseStack poseStack, MultiBufferSource buffers, int light)
    {
        this.entity = entity;
        this.renderer = renderer;
        this.poseStack = poseStack;
        this.buffers = buffers;
        this.light = light;
    }

    public LivingEntity getEntity()
    {
        return entity;
    }

    public LivingEntityRenderer<T, M> getRenderer()
    {
        return renderer;
    }

    public PoseStack getPoseStack()
    {
        return poseStack;
    }

    public MultiBufferSource getMultiBufferSource()
    {
        return buffers;
    }

    public int getPackedLight()
    {
        return light;
    }

    @Cancelable
    public static class Pre<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M>
    {
        public Pre(LivingEntity entity, LivingEntityRenderer<T, M> renderer, PoseStack poseStack, MultiBufferSource buffers, int light)
        {
            super(entity, renderer, poseStack, buffers, light);
        }
    }

    public static class Post<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M>
    {
        public Post(LivingEntity entity, LivingEntityRenderer<T, M> renderer, PoseStack poseStack, MultiBufferSource buffers, int light)
        {
            super(entity, renderer, poseStack, buffers, light);
        }
    }
}

// Stand-in for Forge's RenderNameplateEvent (host): fired on the FORGE bus for every entity drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityEvent;

/**
 * Unlike Forge's, carries no nameplate text or result forcing the plate shown or hidden.
 */
public class RenderNameplateEvent extends EntityEvent
{
    private final PoseStack poseStack;
    private final MultiBufferSource buffers;
    private final int light;

    public RenderNameplateEvent(Entity entity, PoseStack poseStack, MultiBufferSource buffers, int light)
    {
        super(entity);
        this.poseStack = poseStack;
        this.buffers = buffers;
        this.light = light;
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
}

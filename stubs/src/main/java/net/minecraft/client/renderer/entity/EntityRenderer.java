// Stand-in for Minecraft's EntityRenderer (host): fires RenderNameplateEvent; name tags are not drawn.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.RenderNameplateEvent;
import net.minecraftforge.common.MinecraftForge;

public class EntityRenderer<T extends Entity>
{
    /** shadowRadius */
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context)
    {
    }

    /** render */
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light)
    {
        MinecraftForge.EVENT_BUS.post(new RenderNameplateEvent(entity, pose, buffers, light));
    }

    /** getTextureLocation: none for a plain renderer */
    public ResourceLocation m_5478_(T entity)
    {
        return null;
    }
}

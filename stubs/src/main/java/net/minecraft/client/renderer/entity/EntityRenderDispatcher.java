// Stand-in for Minecraft's EntityRenderDispatcher (host): the renderer of each entity type, made from what the mods register.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class EntityRenderDispatcher
{
    private final ItemInHandRenderer itemInHandRenderer;
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private EntityRenderer<AbstractClientPlayer> player;
    private EntityRenderer<Entity> plain;

    public EntityRenderDispatcher(ItemInHandRenderer itemInHandRenderer)
    {
        this.itemInHandRenderer = itemInHandRenderer;
    }

    /** Host: the layer definitions and renderers the mods register on the MOD bus, as a resource reload makes them. */
    public EntityModelSet load()
    {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        EntityRenderersEvent.RegisterLayerDefinitions definitions = new EntityRenderersEvent.RegisterLayerDefinitions();
        bus.post(definitions);
        EntityModelSet models = new EntityModelSet(definitions.definitions());
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(models, itemInHandRenderer);
        EntityRenderersEvent.RegisterRenderers providers = new EntityRenderersEvent.RegisterRenderers();
        bus.post(providers);
        providers.providers().forEach((type, provider) -> renderers.put(type, provider.m_174009_(context)));
        player = new PlayerRenderer(context, false);
        plain = new EntityRenderer<>(context);
        return models;
    }

    /** cameraOrientation */
    public Quaternion m_114470_()
    {
        return Minecraft.m_91087_().f_91063_.m_109153_().m_90591_();
    }

    /** getItemInHandRenderer */
    public ItemInHandRenderer m_234586_()
    {
        return itemInHandRenderer;
    }

    /** getRenderer: players draw as players, and types that no mod gave a renderer draw plain */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity)
    {
        if (entity instanceof AbstractClientPlayer)
            return (EntityRenderer<? super T>) player;
        return (EntityRenderer<? super T>) renderers.getOrDefault(entity.m_6095_(), plain);
    }

    /** render: at x, y, z from the camera */
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light)
    {
        pose.m_85836_();
        pose.m_85837_(x, y, z);
        m_114382_(entity).m_7392_(entity, yaw, partialTick, pose, buffers, light);
        pose.m_85849_();
    }
}

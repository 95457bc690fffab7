// Stand-in for Forge's EntityRenderersEvent (host): fired on the MOD bus while the client makes its entity models and renderers.
package net.minecraftforge.client.event;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event
{
    public static class RegisterLayerDefinitions extends EntityRenderersEvent
    {
        private final Map<ModelLayerLocation, LayerDefinition> definitions = new HashMap<>();

        public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> definition)
        {
            // Runs the supplier at once, unlike Forge, which stores it and builds the definition
            // later.
            definitions.put(layer, definition.get());
        }

        /** Host: the definitions registered. */
        public Map<ModelLayerLocation, LayerDefinition> definitions()
        {
            return definitions;
        }
    }

    public static class RegisterRenderers extends EntityRenderersEvent
    {
        private final Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider)
        {
            providers.put(type, provider);
        }

        /** Host: the renderer makers registered. */
        public Map<EntityType<?>, EntityRendererProvider<?>> providers()
        {
            return providers;
        }
    }
}

// Stand-in for Minecraft's EntityRendererProvider (host): makes an entity renderer from the client's model and item renderers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity>
{
    /** create */
    EntityRenderer<T> m_174009_(Context context);

    /**
     * Holds only the model set and the item-in-hand renderer, unlike Minecraft's Context, which
     * also gives the entity render dispatcher, the item renderer and the font.
     */
    class Context
    {
        private final EntityModelSet models;
        private final ItemInHandRenderer itemInHandRenderer;

        public Context(EntityModelSet models, ItemInHandRenderer itemInHandRenderer)
        {
            this.models = models;
            this.itemInHandRenderer = itemInHandRenderer;
        }

        /** bakeLayer */
        public ModelPart m_174023_(ModelLayerLocation layer)
        {
            return models.m_171103_(layer);
        }

        /** getItemInHandRenderer */
        public ItemInHandRenderer m_234598_()
        {
            return itemInHandRenderer;
        }
    }
}

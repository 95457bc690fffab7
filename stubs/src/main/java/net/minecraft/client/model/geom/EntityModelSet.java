// Stand-in for Minecraft's EntityModelSet (host): the layer definitions registered for entity models, baked on ask.
package net.minecraft.client.model.geom;

import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet
{
    private final Map<ModelLayerLocation, LayerDefinition> roots;

    public EntityModelSet(Map<ModelLayerLocation, LayerDefinition> roots)
    {
        this.roots = roots;
    }

    /** bakeLayer */
    public ModelPart m_171103_(ModelLayerLocation layer)
    {
        LayerDefinition definition = roots.get(layer);
        if (definition == null)
            throw new IllegalArgumentException("No model for layer " + layer);
        return definition.m_171564_();
    }
}

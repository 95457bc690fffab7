// Stand-in for Minecraft's ModelLayerLocation (host): the name of a baked model layer.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public record ModelLayerLocation(ResourceLocation model, String layer)
{
    @Override
    public String toString()
    {
        return model + "#" + layer;
    }
}

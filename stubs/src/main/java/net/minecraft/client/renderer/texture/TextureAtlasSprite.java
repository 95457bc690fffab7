// Stand-in for Minecraft's TextureAtlasSprite (host): a named place on an atlas; no pixels are loaded.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlasSprite(ResourceLocation atlas, ResourceLocation name)
{
}

// Stand-in for Minecraft's BakedQuad (host): four vertices of eight ints, x, y, z first as float bits; changing them moves the quad.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

/** getVertices, getTintIndex, getDirection, getSprite, isShade */
public record BakedQuad(int[] m_111303_, int m_111305_, Direction m_111306_, TextureAtlasSprite m_173410_, boolean m_111307_)
{
}

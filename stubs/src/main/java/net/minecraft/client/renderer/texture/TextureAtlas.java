// Stand-in for Minecraft's TextureAtlas (host): the sprites stitched onto an atlas, by name.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas
{
    /** LOCATION_BLOCKS */
    public static final ResourceLocation f_118259_ = new ResourceLocation("textures/atlas/blocks.png");
    private static final ResourceLocation MISSING = new ResourceLocation("missingno");
    private final ResourceLocation location;
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();

    public TextureAtlas(ResourceLocation location)
    {
        this.location = location;
        add(MISSING);
    }

    /** location */
    public ResourceLocation m_118330_()
    {
        return location;
    }

    /** getSprite: one never stitched is the missing sprite */
    public TextureAtlasSprite m_118316_(ResourceLocation name)
    {
        return sprites.getOrDefault(name, sprites.get(MISSING));
    }

    /** Host: stitches a sprite in; false when it was there already. */
    public boolean add(ResourceLocation name)
    {
        return sprites.putIfAbsent(name, new TextureAtlasSprite(location, name)) == null;
    }
}

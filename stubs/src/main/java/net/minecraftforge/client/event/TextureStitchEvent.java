// Stand-in for Forge's TextureStitchEvent (host): fired on the MOD bus for each atlas.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class TextureStitchEvent extends Event
{
    private final TextureAtlas atlas;

    public TextureStitchEvent(TextureAtlas atlas)
    {
        this.atlas = atlas;
    }

    public TextureAtlas getAtlas()
    {
        return atlas;
    }

    public static class Pre extends TextureStitchEvent
    {
        public Pre(TextureAtlas atlas)
        {
            super(atlas);
        }

        /** Stitches one more sprite onto the atlas; false when it was there already. */
        public boolean addSprite(ResourceLocation sprite)
        {
            return getAtlas().add(sprite);
        }
    }
}

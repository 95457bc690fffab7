package renmelio.ava.misc.renderers;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * The mark over an entity the local player's bullet hit.
 */
public class HitEffect extends EntityEffect
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("ava", "textures/overlay/hit_mark.png");

    public HitEffect(Entity entity)
    {
        super(entity);
    }

    @Override
    public ResourceLocation getTexture()
    {
        return TEXTURE;
    }
}

package renmelio.ava.misc.renderers;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * The mark over an entity the local player killed: it stays for its time though the entity is
 * dead.
 */
public class KillEffect extends EntityEffect
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("ava", "textures/overlay/kill_mark.png");

    public KillEffect(Entity entity)
    {
        super(entity);
    }

    @Override
    public boolean shouldBeDead()
    {
        return entity.f_19853_.m_46467_() - since > 20;
    }

    @Override
    public ResourceLocation getTexture()
    {
        return TEXTURE;
    }
}

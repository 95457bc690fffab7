package renmelio.ava.misc.renderers;

import net.minecraft.world.entity.Entity;

/**
 * The mark over an entity the local player's bullet hit.
 */
public class HitEffect extends EntityEffect
{
    public HitEffect(Entity entity)
    {
        super(entity);
    }
}

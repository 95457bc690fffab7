package renmelio.ava.misc.renderers;

import net.minecraft.world.entity.Entity;

/**
 * A mark drawn over an entity for a while.
 */
public abstract class EntityEffect
{
    protected final Entity entity;

    protected EntityEffect(Entity entity)
    {
        this.entity = entity;
    }

    public Entity getEntity()
    {
        return entity;
    }
}

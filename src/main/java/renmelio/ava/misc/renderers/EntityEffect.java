package renmelio.ava.misc.renderers;

import java.awt.Color;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * A mark drawn over an entity for a while (a second), facing the camera, as big on the screen at
 * any distance.
 */
public abstract class EntityEffect
{
    protected final Entity entity;
    protected final long since;
    public Color colour = Color.WHITE;

    protected EntityEffect(Entity entity)
    {
        this.entity = entity;
        this.since = entity.f_19853_.m_46467_();
    }

    public Entity getEntity()
    {
        return entity;
    }

    /**
     * Shown for its second, or its entity is gone.
     */
    public boolean shouldBeDead()
    {
        return !entity.m_6084_() || entity.f_19853_.m_46467_() - since > 20;
    }

    public abstract ResourceLocation getTexture();

    /**
     * How far over the entity's head.
     */
    public float yOffset(Entity entity)
    {
        return 0.5F;
    }

    /**
     * Half its width at that distance.
     */
    public float width(float distance)
    {
        return distance / 50.0F;
    }

    public float height(float distance)
    {
        return width(distance);
    }
}

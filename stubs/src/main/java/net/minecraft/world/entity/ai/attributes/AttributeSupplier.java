// Stand-in for Minecraft's AttributeSupplier (host): the base values a living entity type starts with.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;

public class AttributeSupplier
{
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values)
    {
        this.values = values;
    }

    /** Host: sets the base values on a new entity. */
    public void apply(LivingEntity entity)
    {
        values.forEach((attribute, value) -> entity.m_21051_(attribute).m_22100_(value));
    }

    /** builder */
    public static Builder m_22244_()
    {
        return new Builder();
    }

    public static class Builder
    {
        private final Map<Attribute, Double> values = new HashMap<>();

        /** add */
        public Builder m_22268_(Attribute attribute, double value)
        {
            values.put(attribute, value);
            return this;
        }

        /** build */
        public AttributeSupplier m_22265_()
        {
            return new AttributeSupplier(new HashMap<>(values));
        }
    }
}

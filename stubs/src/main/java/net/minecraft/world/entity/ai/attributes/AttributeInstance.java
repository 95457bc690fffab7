// Stand-in for Minecraft's AttributeInstance (host): an attribute's base value and modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

public class AttributeInstance
{
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double base;

    public AttributeInstance(Attribute attribute)
    {
        this.attribute = attribute;
        this.base = attribute.m_22082_();
    }

    /** getAttribute */
    public Attribute m_22099_()
    {
        return attribute;
    }

    /** getBaseValue */
    public double m_22115_()
    {
        return base;
    }

    /** setBaseValue */
    public void m_22100_(double value)
    {
        base = value;
    }

    /** getModifiers */
    public Collection<AttributeModifier> m_22122_()
    {
        return modifiers.values();
    }

    /** getModifier */
    @Nullable
    public AttributeModifier m_22111_(UUID id)
    {
        return modifiers.get(id);
    }

    /** hasModifier */
    public boolean m_22109_(AttributeModifier modifier)
    {
        return modifiers.containsKey(modifier.m_22209_());
    }

    /** addTransientModifier: a modifier already applied is an error */
    public void m_22118_(AttributeModifier modifier)
    {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null)
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    /** addPermanentModifier */
    public void m_22125_(AttributeModifier modifier)
    {
        // Same as a transient modifier here, while the game also records permanent modifiers so
        // they are saved with the entity.
        m_22118_(modifier);
    }

    /** removeModifier */
    public void m_22130_(AttributeModifier modifier)
    {
        modifiers.remove(modifier.m_22209_());
    }

    /** removeModifier */
    public void m_22120_(UUID id)
    {
        modifiers.remove(id);
    }

    /** getValue: additions, then multiplications of the base, then of the total */
    public double m_22135_()
    {
        double value = base;
        for (AttributeModifier m : modifiers.values())
            if (m.m_22217_() == AttributeModifier.Operation.ADDITION)
                value += m.m_22218_();
        double total = value;
        for (AttributeModifier m : modifiers.values())
            if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE)
                total += value * m.m_22218_();
        for (AttributeModifier m : modifiers.values())
            if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL)
                total *= 1.0D + m.m_22218_();
        return attribute.m_6740_(total);
    }
}

// Stand-in for Minecraft's DefaultAttributes (host): the attribute suppliers of the living entity types, as mods register them.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;

public class DefaultAttributes
{
    /** Host: filled by EntityAttributeCreationEvent. */
    public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    /** getSupplier: null for a type no one registered */
    @Nullable
    public static AttributeSupplier m_22297_(EntityType<?> type)
    {
        return SUPPLIERS.get(type);
    }
}

// Stand-in for Minecraft's ArmorItem (host): a piece worn in one armour slot, as durable as its material makes it.
package net.minecraft.world.item;

import java.util.UUID;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ArmorItem extends Item
{
    /** material */
    protected final ArmorMaterial f_40379_;
    private final EquipmentSlot slot;

    public ArmorItem(ArmorMaterial material, EquipmentSlot slot, Properties properties)
    {
        super(properties.m_41503_(material.m_7366_(slot)));
        this.f_40379_ = material;
        this.slot = slot;
    }

    /** getSlot */
    public EquipmentSlot m_40402_()
    {
        return slot;
    }

    /** getMaterial */
    public ArmorMaterial m_40401_()
    {
        return f_40379_;
    }

    /** getAttributeModifiers (Forge): worn in its slot, the material's defence for it adds to the armour */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack)
    {
        return slot != this.slot ? super.getAttributeModifiers(slot, stack) : ImmutableMultimap.of(Attributes.f_22284_, new AttributeModifier(UUID.nameUUIDFromBytes(("armor " + slot).getBytes()), "Armor modifier", f_40379_.m_7365_(slot), AttributeModifier.Operation.ADDITION));
    }
}

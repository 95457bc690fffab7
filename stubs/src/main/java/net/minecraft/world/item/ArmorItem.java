// Stand-in for Minecraft's ArmorItem (host): a piece worn in one armour slot, as durable as its material makes it.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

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
}

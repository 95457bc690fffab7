// Stand-in for Minecraft's DyeableLeatherItem (host): only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public interface DyeableLeatherItem
{
    /** getColor: the display tag's colour, or leather brown */
    default int m_41121_(ItemStack stack)
    {
        CompoundTag tag = stack.m_41783_();
        CompoundTag display = tag == null ? null : tag.m_128469_("display");
        return display != null && display.m_128425_("color", 99) ? display.m_128451_("color") : 10511680;
    }
}

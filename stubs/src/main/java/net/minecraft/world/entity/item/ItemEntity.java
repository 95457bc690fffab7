// Stand-in for Minecraft's ItemEntity (host): a stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity
{
    private ItemStack item = ItemStack.f_41583_;
    private int health = 5;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level)
    {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack)
    {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        m_32045_(stack);
    }

    /** getItem */
    public ItemStack m_32055_()
    {
        return item;
    }

    /** setItem */
    public void m_32045_(ItemStack stack)
    {
        item = stack;
    }

    /** hurt: the item is removed once its health is gone */
    @Override
    public boolean m_6469_(DamageSource source, float amount)
    {
        // The damage source is ignored here; Minecraft's ItemEntity refuses some sources and
        // returns false for them.
        health = (int) (health - amount);
        if (health <= 0)
            m_146870_();
        return true;
    }

    @Override
    protected void m_8097_()
    {
    }

    @Override
    protected void m_7378_(CompoundTag tag)
    {
        m_32045_(ItemStack.m_41712_(tag.m_128469_("Item")));
    }

    @Override
    protected void m_7380_(CompoundTag tag)
    {
        // Only the stack is saved, whereas Minecraft also saves health, age and pickup delay.
        tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
    }
}

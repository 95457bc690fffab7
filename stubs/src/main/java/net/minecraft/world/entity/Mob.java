// Stand-in for Minecraft's Mob (host): a living entity with a target to attack.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity
{
    @Nullable
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level)
    {
        super(type, level);
    }

    /** getTarget */
    @Nullable
    public LivingEntity m_5448_()
    {
        return target;
    }

    /** setTarget */
    public void m_6710_(@Nullable LivingEntity target)
    {
        this.target = target;
    }

    @Override
    protected void m_8097_()
    {
    }

    /**
     * Empty here, while the game's Mob reads and writes its saved fields.
     */
    @Override
    protected void m_7378_(CompoundTag tag)
    {
    }

    @Override
    protected void m_7380_(CompoundTag tag)
    {
    }
}

// Stand-in for Minecraft's PrimedTnt (host): lit TNT that explodes when its fuse runs out.
package net.minecraft.world.entity.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity
{
    private int fuse = 80;
    @Nullable
    private LivingEntity owner;

    public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level)
    {
        super(type, level);
    }

    public PrimedTnt(Level level, double x, double y, double z, @Nullable LivingEntity owner)
    {
        this(EntityType.f_20515_, level);
        m_6034_(x, y, z);
        this.owner = owner;
    }

    /** getOwner */
    @Nullable
    public LivingEntity m_32099_()
    {
        return owner;
    }

    /** getFuse */
    public int m_32100_()
    {
        return fuse;
    }

    @Override
    public void m_8119_()
    {
        super.m_8119_();
        // Unlike Minecraft's PrimedTnt, no gravity, motion or friction is applied, so the TNT
        // stays where it was placed until it explodes.
        if (--fuse <= 0)
        {
            m_146870_();
            if (!f_19853_.m_5776_())
                f_19853_.m_46511_(this, m_20185_(), m_20186_(), m_20189_(), 4.0F, Explosion.BlockInteraction.BREAK);
        }
    }

    @Override
    protected void m_8097_()
    {
    }

    @Override
    protected void m_7378_(CompoundTag tag)
    {
        fuse = tag.m_128451_("Fuse");
    }

    @Override
    protected void m_7380_(CompoundTag tag)
    {
        // Written as an int here, whereas Minecraft's PrimedTnt stores the fuse as a short.
        tag.m_128405_("Fuse", fuse);
    }
}

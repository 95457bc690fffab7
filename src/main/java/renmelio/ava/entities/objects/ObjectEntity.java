package renmelio.ava.entities.objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * An object placed in the world that counts the ticks it has been there in rangeTravelled.
 */
public abstract class ObjectEntity extends Entity
{
    protected int rangeTravelled;

    protected ObjectEntity(EntityType<?> type, Level world)
    {
        super(type, world);
    }

    @Override
    public void m_8119_()
    {
        super.m_8119_();
        rangeTravelled++;
    }

    @Override
    protected void m_7380_(CompoundTag compound)
    {
        compound.m_128405_("rangeTravelled", rangeTravelled);
    }

    @Override
    protected void m_7378_(CompoundTag compound)
    {
        rangeTravelled = compound.m_128451_("rangeTravelled");
    }
}

package renmelio.ava.entities.objects.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import renmelio.ava.entities.AVAEntities;

/**
 * A gun dropped in competitive mode, lying where the drop was and moving as it did.
 */
public class GunItemEntity extends ItemEntity
{
    public GunItemEntity(EntityType<? extends GunItemEntity> type, Level world)
    {
        super(type, world);
    }

    public GunItemEntity(Entity location, ItemStack stack)
    {
        this(AVAEntities.GUN_ITEM.get(), location.f_19853_);
        m_6034_(location.m_20185_(), location.m_20186_(), location.m_20189_());
        m_20256_(location.m_20184_());
        m_32045_(stack);
    }
}

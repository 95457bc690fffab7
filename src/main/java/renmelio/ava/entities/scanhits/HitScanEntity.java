package renmelio.ava.entities.scanhits;

import javax.annotation.Nullable;

import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.NetworkHooks;

import renmelio.ava.entities.AVAEntity;

/**
 * A shot that finds what it hits along its whole path at once; clients get a copy made from its
 * spawn data.
 */
public abstract class HitScanEntity extends AVAEntity
{
    protected HitScanEntity(EntityType<?> type, Level world)
    {
        super(type, world);
    }

    protected HitScanEntity(EntityType<?> type, Level world, LivingEntity shooter, float range)
    {
        super(type, world, shooter, range);
    }

    /**
     * Players who cannot be hurt are flown through.
     */
    protected boolean canAttack(Entity entity)
    {
        return !(entity instanceof Player player && player.m_150110_().f_35934_);
    }

    protected abstract void onImpact(@Nullable HitResult result);

    protected void playSound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch)
    {
        f_19853_.m_6263_(null, x, y, z, sound, source, volume, pitch);
    }

    @Override
    public Packet<?> m_5654_()
    {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}

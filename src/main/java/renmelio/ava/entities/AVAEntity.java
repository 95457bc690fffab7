/*
 * Base for shot entities. The shooter constructor places the shot at the shooter's eye height,
 * sets its motion to the look vector scaled by range and turns it to face that motion; fromMob can
 * then re-aim it at a target. Spawn data sends the shooter's id, range and the mob flag, and the
 * receiver resolves the id lazily in getShooter. Saved data keeps the shooter's UUID, range,
 * rangeTravelled and the flag, and the shooter is looked up again only on a server.
 */
package renmelio.ava.entities;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A shot: it starts at its shooter's eyes and moves range blocks a tick along the shooter's
 * look, or toward a mob's target.
 */
public abstract class AVAEntity extends Entity
{
    @Nullable
    protected LivingEntity shooter;
    /**
     * -1 means none. It is set only from spawn data and used until getShooter finds the entity.
     */
    private int shooterId = -1;
    /**
     * Blocks moved per tick, which is also the length of the motion vector.
     */
    protected float range;
    /**
     * Saved and loaded with the entity; nothing in this class changes it.
     */
    protected int rangeTravelled;
    protected boolean fromMob;

    protected AVAEntity(EntityType<?> type, Level world)
    {
        super(type, world);
    }

    protected AVAEntity(EntityType<?> type, Level world, LivingEntity shooter, float range)
    {
        this(type, world);
        this.shooter = shooter;
        this.range = range;
        m_6034_(shooter.m_20185_(), shooter.m_20188_(), shooter.m_20189_());
        // The look vector has length 1, so the motion is exactly range long: with range 3, the
        // shot moves 3 blocks a tick.
        m_20256_(shooter.m_20154_().m_82490_(range));
        setDirection(m_20184_());
    }

    /**
     * The shooter; a copy made from spawn data finds it by its id.
     */
    @Nullable
    public LivingEntity getShooter()
    {
        // The lookup runs only while no shooter is known and an id was received. If it fails, null
        // is returned and the lookup is tried again on the next call.
        if (shooter == null && shooterId >= 0 && f_19853_.m_6815_(shooterId) instanceof LivingEntity living)
            shooter = living;
        return shooter;
    }

    /**
     * A mob's shot goes toward its target's eyes, as fast as before.
     */
    public void fromMob(LivingEntity target)
    {
        fromMob = true;
        // Normalising before scaling keeps the speed at range: a target 10 blocks away with range
        // 2 gives a motion of length 2, not 20.
        m_20256_(target.m_146892_().m_82546_(m_20182_()).m_82541_().m_82490_(range));
    }

    /**
     * Faces along the motion.
     */
    public void setDirection(Vec3 motion)
    {
        // Yaw is atan2 of x over z, so motion (1, 0, 0) gives 90 degrees.
        m_146922_((float) Math.toDegrees(Math.atan2(motion.f_82479_, motion.f_82481_)));
        // Pitch is atan2 of the height over the horizontal length, so (0, 1, 1) gives 45 degrees.
        m_146926_((float) Math.toDegrees(Math.atan2(motion.f_82480_, Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_))));
    }

    public void writePlainSpawnData(FriendlyByteBuf buffer)
    {
        // Writes -1 when there is no shooter, and writes the fields in the order
        // readPlainSpawnData reads them.
        buffer.writeInt(shooter == null ? -1 : shooter.m_19879_());
        buffer.writeFloat(range);
        buffer.writeBoolean(fromMob);
    }

    public void readPlainSpawnData(FriendlyByteBuf buffer)
    {
        // Only the id can be read here; the entity itself is found later in getShooter.
        shooterId = buffer.readInt();
        range = buffer.readFloat();
        fromMob = buffer.readBoolean();
    }

    @Override
    protected void m_8097_()
    {
    }

    @Override
    public void m_7380_(CompoundTag compound)
    {
        // The UUID is stored rather than the id, since entity ids do not carry over a reload.
        if (shooter != null)
            compound.m_128362_("shooter", shooter.m_20148_());
        compound.m_128350_("range", range);
        compound.m_128405_("rangeTravelled", rangeTravelled);
        compound.m_128379_("fromMob", fromMob);
    }

    @Override
    public void m_7378_(CompoundTag compound)
    {
        // The shooter is restored only on a server level, and only if an entity with that UUID is
        // present there and living; otherwise it stays null.
        if (compound.m_128403_("shooter") && f_19853_ instanceof ServerLevel server && server.m_8791_(compound.m_128342_("shooter")) instanceof LivingEntity living)
            shooter = living;
        range = compound.m_128457_("range");
        rangeTravelled = compound.m_128451_("rangeTravelled");
        fromMob = compound.m_128471_("fromMob");
    }
}

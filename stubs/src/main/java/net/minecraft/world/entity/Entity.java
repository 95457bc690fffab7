// Stand-in for Minecraft's Entity (host): position, rotation, motion, box, synched data, NBT and removal; no physics beyond what the mod reads.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Entity extends CapabilityProvider<Entity>
{
    private static final AtomicInteger IDS = new AtomicInteger();

    /** level */
    public Level f_19853_;
    private final EntityType<?> type;
    private int id = IDS.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private float yRot;
    private float xRot;
    /** xo, yo, zo: the position at the start of the tick */
    public double f_19854_, f_19855_, f_19856_;
    /** xOld, zOld: the position as the last tick began */
    public double f_19790_, f_19792_;
    /** yRotO, xRotO */
    public float f_19859_, f_19860_;
    /** onGround */
    public boolean f_19861_;
    /** tickCount */
    public int f_19797_;
    /** walkDist, walkDistO: how far it has walked, now and at the last tick */
    public float f_19787_, f_19867_;
    /** random */
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    /** invulnerableTime */
    public int f_19802_;
    /** entityData */
    protected final SynchedEntityData f_19804_;
    private AABB bb;
    private boolean shiftKeyDown;
    private boolean sprinting;
    private boolean invisible;
    @Nullable
    private RemovalReason removalReason;

    protected Entity(EntityType<?> type, Level level)
    {
        super(Entity.class);
        this.type = type;
        this.f_19853_ = level;
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
        m_6034_(0, 0, 0);
        gatherCapabilities();
    }

    /** defineSynchedData */
    protected abstract void m_8097_();

    /** readAdditionalSaveData */
    protected abstract void m_7378_(CompoundTag tag);

    /** addAdditionalSaveData */
    protected abstract void m_7380_(CompoundTag tag);

    /** tick */
    public void m_8119_()
    {
        m_6075_();
    }

    /** baseTick: the walk since the last tick is added up, this tick's position and look are kept, the tick counted */
    public void m_6075_()
    {
        // Handles only the walk, old position and look, tick count and invulnerability countdown;
        // the game's baseTick also handles fire, lava, portals and falling out of the world.
        f_19867_ = f_19787_;
        // Added from the horizontal move since the last tick times 0.6, e.g. 3 blocks adds 1.8;
        // Minecraft adds it in move instead.
        f_19787_ += (float) Math.sqrt((m_20185_() - f_19854_) * (m_20185_() - f_19854_) + (m_20189_() - f_19856_) * (m_20189_() - f_19856_)) * 0.6F;
        f_19854_ = m_20185_();
        f_19855_ = m_20186_();
        f_19856_ = m_20189_();
        f_19790_ = f_19854_;
        f_19792_ = f_19856_;
        f_19859_ = yRot;
        f_19860_ = xRot;
        f_19797_++;
        if (f_19802_ > 0)
            f_19802_--;
    }

    /** getAddEntityPacket: null when clients see this entity as the server has it */
    @Nullable
    public Packet<?> m_5654_()
    {
        return null;
    }

    /** getLevel */
    public Level m_20193_()
    {
        return f_19853_;
    }

    /** getType */
    public EntityType<?> m_6095_()
    {
        return type;
    }

    /** getId */
    public int m_19879_()
    {
        return id;
    }

    /** setId */
    public void m_20234_(int id)
    {
        this.id = id;
    }

    /** getUUID */
    public UUID m_20148_()
    {
        return uuid;
    }

    /** setUUID */
    public void m_20084_(UUID uuid)
    {
        this.uuid = uuid;
    }

    /** getStringUUID */
    public String m_20149_()
    {
        return uuid.toString();
    }

    /** getEntityData */
    public SynchedEntityData m_20088_()
    {
        return f_19804_;
    }

    /** getX */
    public double m_20185_()
    {
        return position.f_82479_;
    }

    /** getY */
    public double m_20186_()
    {
        return position.f_82480_;
    }

    /** getZ */
    public double m_20189_()
    {
        return position.f_82481_;
    }

    /** position */
    public Vec3 m_20182_()
    {
        return position;
    }

    /** blockPosition */
    public BlockPos m_20183_()
    {
        return new BlockPos(Mth.m_14107_(m_20185_()), Mth.m_14107_(m_20186_()), Mth.m_14107_(m_20189_()));
    }

    /** setPos: also moves the bounding box */
    public void m_6034_(double x, double y, double z)
    {
        position = new Vec3(x, y, z);
        // Sized from the type each time, so pose never changes the box, unlike Minecraft, which
        // uses current dimensions.
        float w = type.m_20678_() / 2;
        bb = new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }

    /** setPos */
    public void m_146884_(Vec3 pos)
    {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    /** moveTo: position and rotation, also as the previous tick's */
    public void m_7678_(double x, double y, double z, float yRot, float xRot)
    {
        m_6034_(x, y, z);
        // xOld and zOld are left as they were, unlike Minecraft's moveTo, which resets them as
        // well.
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        m_146922_(yRot);
        m_146926_(xRot);
        f_19859_ = this.yRot;
        f_19860_ = this.xRot;
    }

    /** teleportTo */
    public void m_6021_(double x, double y, double z)
    {
        m_7678_(x, y, z, yRot, xRot);
    }

    /** getBoundingBox */
    public AABB m_20191_()
    {
        return bb;
    }

    /** setBoundingBox */
    public void m_20011_(AABB box)
    {
        bb = box;
    }

    /** getBbWidth */
    public float m_20205_()
    {
        return type.m_20678_();
    }

    /** getBbHeight */
    public float m_20206_()
    {
        return type.m_20679_();
    }

    /** getEyeHeight */
    public float m_20192_()
    {
        return m_20206_() * 0.85F;
    }

    /** getEyeY */
    public double m_20188_()
    {
        return m_20186_() + m_20192_();
    }

    /** getEyePosition */
    public Vec3 m_146892_()
    {
        return new Vec3(m_20185_(), m_20188_(), m_20189_());
    }

    /** getEyePosition, between the last tick and this one */
    public Vec3 m_20299_(float partialTicks)
    {
        return new Vec3(Mth.m_14139_(partialTicks, f_19854_, m_20185_()), Mth.m_14139_(partialTicks, f_19855_, m_20186_()) + m_20192_(), Mth.m_14139_(partialTicks, f_19856_, m_20189_()));
    }

    /** getLookAngle */
    public Vec3 m_20154_()
    {
        return m_20171_(xRot, yRot);
    }

    /** getViewVector */
    public Vec3 m_20252_(float partialTicks)
    {
        return m_20171_(m_5686_(partialTicks), m_5675_(partialTicks));
    }

    /** calculateViewVector */
    protected final Vec3 m_20171_(float xRot, float yRot)
    {
        float pitch = xRot * ((float) Math.PI / 180F);
        float yaw = -yRot * ((float) Math.PI / 180F);
        float cy = Mth.m_14089_(yaw);
        float sy = Mth.m_14031_(yaw);
        float cp = Mth.m_14089_(pitch);
        float sp = Mth.m_14031_(pitch);
        return new Vec3(sy * cp, -sp, cy * cp);
    }

    /** getViewXRot */
    public float m_5686_(float partialTicks)
    {
        return partialTicks == 1.0F ? xRot : Mth.m_14179_(partialTicks, f_19860_, xRot);
    }

    /** getViewYRot */
    public float m_5675_(float partialTicks)
    {
        return partialTicks == 1.0F ? yRot : Mth.m_14179_(partialTicks, f_19859_, yRot);
    }

    /** getYRot */
    public float m_146908_()
    {
        return yRot;
    }

    /** setYRot */
    public void m_146922_(float yRot)
    {
        this.yRot = yRot;
    }

    /** getDirection: the horizontal direction faced */
    public Direction m_6350_()
    {
        return Direction.m_122364_(yRot);
    }

    /** getXRot */
    public float m_146909_()
    {
        return xRot;
    }

    /** setXRot: pitch is kept within -90..90 */
    public void m_146926_(float xRot)
    {
        // Clamped on every set, e.g. 120 is stored as 90, whereas Minecraft's setXRot keeps any
        // finite value and clamps only in turn.
        this.xRot = Mth.m_14036_(xRot, -90.0F, 90.0F);
    }

    /** turn: by mouse movement, at 0.15 degrees a unit */
    public void m_19884_(double yaw, double pitch)
    {
        float dx = (float) pitch * 0.15F;
        float dy = (float) yaw * 0.15F;
        m_146926_(xRot + dx);
        m_146922_(yRot + dy);
        f_19860_ = Mth.m_14036_(f_19860_ + dx, -90.0F, 90.0F);
        f_19859_ += dy;
    }

    /** getDeltaMovement */
    public Vec3 m_20184_()
    {
        return deltaMovement;
    }

    /** setDeltaMovement */
    public void m_20256_(Vec3 motion)
    {
        deltaMovement = motion;
    }

    /** setDeltaMovement */
    public void m_20334_(double x, double y, double z)
    {
        deltaMovement = new Vec3(x, y, z);
    }

    /** isOnGround */
    public boolean m_20096_()
    {
        return f_19861_;
    }

    /** setOnGround */
    public void m_6853_(boolean onGround)
    {
        f_19861_ = onGround;
    }

    /** isShiftKeyDown */
    public boolean m_6144_()
    {
        return shiftKeyDown;
    }

    /** setShiftKeyDown */
    public void m_20260_(boolean down)
    {
        shiftKeyDown = down;
    }

    /** isCrouching */
    public boolean m_6047_()
    {
        // The same as holding sneak here; the game reads the crouching pose, which doesn't always
        // follow the key.
        return shiftKeyDown;
    }

    /** isSprinting */
    public boolean m_20142_()
    {
        return sprinting;
    }

    /** setSprinting */
    public void m_6858_(boolean sprinting)
    {
        this.sprinting = sprinting;
    }

    /** isInvisible */
    public boolean m_20145_()
    {
        return invisible;
    }

    /** setInvisible */
    public void m_6842_(boolean invisible)
    {
        this.invisible = invisible;
    }

    /** distanceTo */
    public float m_20270_(Entity other)
    {
        return (float) Math.sqrt(m_20280_(other));
    }

    /** distanceToSqr */
    public double m_20280_(Entity other)
    {
        return m_20275_(other.m_20185_(), other.m_20186_(), other.m_20189_());
    }

    /** distanceToSqr */
    public double m_20275_(double x, double y, double z)
    {
        double dx = m_20185_() - x, dy = m_20186_() - y, dz = m_20189_() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** distanceToSqr */
    public double m_20238_(Vec3 vec)
    {
        return m_20275_(vec.f_82479_, vec.f_82480_, vec.f_82481_);
    }

    /** hurt: the base entity takes no damage */
    public boolean m_6469_(DamageSource source, float amount)
    {
        return false;
    }

    /** isAlive */
    public boolean m_6084_()
    {
        return removalReason == null;
    }

    /** isRemoved */
    public boolean m_213877_()
    {
        return removalReason != null;
    }

    /** getRemovalReason */
    @Nullable
    public RemovalReason m_146911_()
    {
        return removalReason;
    }

    /** remove */
    public void m_142687_(RemovalReason reason)
    {
        // The first reason is kept, though a destroying one still invalidates capabilities; unlike
        // in Minecraft the level isn't told, so PlayerList removes the entity itself.
        if (removalReason == null)
            removalReason = reason;
        if (reason.m_146965_())
            invalidateCaps();
    }

    /** discard */
    public void m_146870_()
    {
        m_142687_(RemovalReason.DISCARDED);
    }

    /** kill */
    public void m_6074_()
    {
        m_142687_(RemovalReason.KILLED);
    }

    /** isSwimming: there is no swimming in the host */
    public boolean m_6069_()
    {
        return false;
    }

    /** isSpectator */
    public boolean m_5833_()
    {
        return false;
    }

    /** isPickable */
    public boolean m_6087_()
    {
        return false;
    }

    /** getName */
    public Component m_7755_()
    {
        // A custom name is never used, unlike in Minecraft; e.g. type minecraft:pig gives
        // entity.minecraft.pig, and an unregistered one gives entity.null.
        return Component.m_237115_("entity." + String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(type)).replace(':', '.'));
    }

    /** getDisplayName */
    public Component m_5446_()
    {
        return m_7755_();
    }

    /** getScoreboardName */
    public String m_6302_()
    {
        return m_20149_();
    }

    /** getTeam */
    @Nullable
    public Team m_5647_()
    {
        return f_19853_.m_6188_().m_83500_(m_6302_());
    }

    /** isAlliedTo */
    public boolean m_7307_(Entity other)
    {
        Team team = m_5647_();
        return team != null && team == other.m_5647_();
    }

    /** sendSystemMessage: entities other than players ignore it */
    public void m_213846_(Component message)
    {
    }

    /** getSoundSource */
    public SoundSource m_5720_()
    {
        return SoundSource.NEUTRAL;
    }

    /** playSound */
    public void m_5496_(SoundEvent sound, float volume, float pitch)
    {
        // Always plays, as there is no silent flag; in Minecraft a silent entity plays nothing.
        f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
    }

    /** saveWithoutId */
    public CompoundTag m_20240_(CompoundTag tag)
    {
        // Only position, rotation, UUID, on-ground state and capabilities are written, not the
        // motion, fire, air and other fields the game saves.
        ListTag pos = new ListTag();
        pos.add(DoubleTag.m_128500_(m_20185_()));
        pos.add(DoubleTag.m_128500_(m_20186_()));
        pos.add(DoubleTag.m_128500_(m_20189_()));
        tag.m_128365_("Pos", pos);
        ListTag rot = new ListTag();
        rot.add(FloatTag.m_128566_(yRot));
        rot.add(FloatTag.m_128566_(xRot));
        tag.m_128365_("Rotation", rot);
        tag.m_128362_("UUID", uuid);
        tag.m_128379_("OnGround", f_19861_);
        CompoundTag caps = serializeCaps();
        if (!caps.m_128456_())
            tag.m_128365_("ForgeCaps", caps);
        m_7380_(tag);
        return tag;
    }

    /** load */
    public void m_20258_(CompoundTag tag)
    {
        ListTag pos = tag.m_128437_("Pos", 6);
        ListTag rot = tag.m_128437_("Rotation", 5);
        // Lists not of size three leave the position at 0, and nothing is clamped or checked to be
        // finite, unlike in Minecraft.
        double x = pos.size() == 3 ? ((DoubleTag) pos.get(0)).m_7061_() : 0;
        double y = pos.size() == 3 ? ((DoubleTag) pos.get(1)).m_7061_() : 0;
        double z = pos.size() == 3 ? ((DoubleTag) pos.get(2)).m_7061_() : 0;
        m_7678_(x, y, z, rot.size() == 2 ? ((FloatTag) rot.get(0)).m_7057_() : 0, rot.size() == 2 ? ((FloatTag) rot.get(1)).m_7057_() : 0);
        if (tag.m_128403_("UUID"))
            uuid = tag.m_128342_("UUID");
        f_19861_ = tag.m_128471_("OnGround");
        deserializeCaps(tag.m_128469_("ForgeCaps"));
        m_7378_(tag);
    }

    @Override
    public String toString()
    {
        return getClass().getSimpleName() + "[" + m_19879_() + " at " + position + "]";
    }

    public enum RemovalReason
    {
        KILLED(true),
        DISCARDED(true),
        UNLOADED_TO_CHUNK(false),
        UNLOADED_WITH_PLAYER(false),
        CHANGED_DIMENSION(false);

        private final boolean destroy;

        RemovalReason(boolean destroy)
        {
            this.destroy = destroy;
        }

        /** shouldDestroy */
        public boolean m_146965_()
        {
            return destroy;
        }
    }
}

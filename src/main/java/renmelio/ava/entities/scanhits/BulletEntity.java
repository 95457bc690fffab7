/*
 * Hitscan bullet that resolves its whole flight in one update: it samples points along its motion
 * vector, ray-traces the blocks and entities it can pass through, and applies the hits through
 * onImpact, each of which lowers the remaining damage. The server deals damage and plays impact
 * and fly-by sounds and particles. The client, only when a visual effect setting is on, records
 * bullet holes, blood, hit marks and a trail in shared world data. The travelled flag then makes
 * the next update discard the entity. Spawn data and saved NBT carry damage, weapon, spread and
 * penetration so both sides rebuild the same bullet.
 */
package renmelio.ava.entities.scanhits;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.registries.ForgeRegistries;

import renmelio.ava.entities.AVAEntities;
import renmelio.ava.entities.ICustomOnHitEffect;
import renmelio.ava.items.armours.AVAArmours;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.misc.AVADamageSource;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.Pair;
import renmelio.ava.misc.cap.AVAWorldData;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.renderers.EnvironmentObjectEffect;
import renmelio.ava.util.AVAClientUtil;

public class BulletEntity extends HitScanEntity implements IEntityAdditionalSpawnData
{
    /**
     * Remaining stopping power, not only the damage dealt: each block or entity hit subtracts from
     * it, and the hit loop stops once it is zero or below.
     */
    private float damage;
    /**
     * Starts as the same item constant that loading from NBT maps back to null.
     */
    private Item weapon = Items.f_41852_;
    /**
     * Half-width of the random offset added to each motion component by spread(), before the
     * factor of 4.
     */
    protected float spread;
    /**
     * Percentage of block hardness ignored when passing through a block; at 0 or below, any block
     * hit stops the bullet outright.
     */
    protected float penetration;
    /**
     * Set after the single scan pass so the following update discards the bullet instead of
     * scanning again.
     */
    protected boolean travelled = false;

    /**
     * Client and registry constructor; the passed type is ignored and the bullet type is always
     * used.
     */
    public BulletEntity(EntityType<? extends Entity> type, Level worldIn)
    {
        super(AVAEntities.BULLET.get(), worldIn);
    }

    /**
     * Gives the superclass 1.5 times the weapon range, then randomizes the motion once with
     * spread().
     */
    public BulletEntity(Level worldIn, LivingEntity shooter, AVAItemGun weapon, float range, float damage, float spread, float penetration)
    {
        super(AVAEntities.BULLET.get(), worldIn, shooter, range * 1.5F);
        this.spread = spread;
        this.damage = damage;
        this.weapon = weapon;
        this.penetration = penetration;
        spread();
    }

    public Item getWeapon()
    {
        return weapon;
    }

    public float getBulletDamage()
    {
        return damage;
    }

    /**
     * Order must match readPlainSpawnData exactly: superclass data, damage, weapon as an item
     * stack, spread, penetration.
     */
    @Override
    public void writePlainSpawnData(FriendlyByteBuf buffer)
    {
        super.writePlainSpawnData(buffer);
        buffer.writeFloat(damage);
        buffer.m_130055_(new ItemStack(weapon));
        buffer.writeFloat(spread);
        buffer.writeFloat(penetration);
    }

    @Override
    public void readPlainSpawnData(FriendlyByteBuf additionalData)
    {
        // Reads the fields back in the order writePlainSpawnData wrote them; the weapon is taken
        // from the decoded stack.
        super.readPlainSpawnData(additionalData);
        damage = additionalData.readFloat();
        weapon = additionalData.m_130267_().m_41720_();
        spread = additionalData.readFloat();
        penetration = additionalData.readFloat();
    }

    /**
     * Re-applies spread after the superclass sets up a mob-fired shot.
     */
    @Override
    public void fromMob(LivingEntity target)
    {
        super.fromMob(target);
        spread();
    }

    /**
     * Each axis gets a value uniform in [-4*spread, 4*spread), because the random float is in [0,
     * 1); with spread 0.5 each motion component shifts by up to ±2.
     */
    protected void spread()
    {
        double x = (-spread + f_19796_.m_188501_() * (spread + spread)) * 4.0F;
        double y = (-spread + f_19796_.m_188501_() * (spread + spread)) * 4.0F;
        double z = (-spread + f_19796_.m_188501_() * (spread + spread)) * 4.0F;
        this.m_20256_(this.m_20184_().m_82520_(x, y, z));
    }

    /**
     * A trail needs the client setting on and a weapon that is a gun reporting a trail.
     */
    protected boolean hasTrail()
    {
        return AVAClientConfig.ENABLE_BULLET_TRAIL_EFFECT.get() && weapon instanceof AVAItemGun && ((AVAItemGun) weapon).hasTrail();
    }

    @Override
    public void m_8119_()
    {
        m_6075_();
        rangeTravelled++;
        setDirection(m_20184_());
        if (getShooter() != null && !travelled)
        {
            // The server always scans. The client scans only when at least one hit, kill, blood,
            // bullet-hole or trail effect is on, and then only 15% of the time for mob-fired
            // bullets, so mob gunfire stays cheap on clients.
            if (!f_19853_.m_5776_() || (AVAClientConfig.ENABLE_KILL_EFFECT.get() || AVAClientConfig.ENABLE_HIT_EFFECT.get() || AVAClientConfig.ENABLE_BLOOD_EFFECT.get() || AVAClientConfig.ENABLE_BULLET_HOLE_EFFECT.get() || hasTrail()) && (!this.fromMob || f_19796_.m_188501_() <= 0.15F))
            {
                // Box covering the whole movement this tick, used as the broad search area for
                // entity hits.
                AABB axisalignedbb = m_20191_().m_82369_(m_20184_());
                Vec3 from = m_20182_();
                Vec3 to = m_20182_().m_82549_(m_20184_());
                int worldHeight = this.f_19853_.m_151558_();
                // Clamps the end point to the world height on Y so the trace does not run above
                // the world.
                if (to.f_82480_ > worldHeight)
                {
                    to = to.m_193103_(Direction.Axis.Y, worldHeight);
                }
                // Samples points from start to end; the rounded range sets the sampling.
                List<Vec3> vecs = AVAWeaponUtil.getAllVectors(from, to, Math.round(range));
                if (!vecs.isEmpty())
                {
                    Vec3 endVec = vecs.get(vecs.size() - 1);
                    // Block pass cost is hardness scaled by the share penetration leaves; hardness
                    // 10 with penetration 40 costs 6 damage.
                    List<Pair<BlockHitResult, Float>> blockResults = AVAWeaponUtil.rayTraceAndPenetrateBlocks(this.f_19853_, vecs, this.damage, (result, state) -> AVAWeaponUtil.getBlockHardness(result, this, state) * (100 - this.penetration) / 100);
                    // Skips the shooter, spectators, entities that cannot be picked, dead or dying
                    // living entities and anything canAttack rejects.
                    List<Pair<EntityHitResult, Float>> entityResults = AVAWeaponUtil.rayTraceAndPenetrateEntities(this.f_19853_, this, vecs, axisalignedbb,
                            entity -> entity != this.getShooter()
                                    && !entity.m_5833_()
                                    && entity.m_6087_()
                                    && entity.m_6084_()
                                    && (!(entity instanceof LivingEntity) || !((LivingEntity) entity).m_21224_())
                                    && canAttack(entity), this.damage, (result, entity) -> AVAWeaponUtil.getEntityHardness(result, this, entity));
                    if (!blockResults.isEmpty() || !entityResults.isEmpty())
                    {
                        // Apply block and entity hits in order of distance until the bullet runs out of damage
                        int blockIndex = 0, entityIndex = 0;
                        // Each step compares the nearest unused block hit with the nearest unused
                        // entity hit; a missing side counts as Double.MAX_VALUE so the other wins.
                        double blockDistance, entityDistance;
                        do
                        {
                            Pair<BlockHitResult, Float> blockResult = null;
                            Pair<EntityHitResult, Float> entityResult = null;
                            blockDistance = Double.MAX_VALUE;
                            entityDistance = Double.MAX_VALUE;
                            if (blockResults.size() > blockIndex)
                            {
                                blockResult = blockResults.get(blockIndex);
                                blockDistance = blockResult.getB();
                            }
                            if (entityResults.size() > entityIndex)
                            {
                                entityResult = entityResults.get(entityIndex);
                                entityDistance = entityResult.getB();
                            }
                            // Both lists used up, so nothing is left to apply.
                            if (blockResult == null && entityResult == null)
                            {
                                break;
                            }
                            // Strict comparison: at equal distance the entity hit is applied
                            // first.
                            if (blockDistance < entityDistance)
                            {
                                if (blockResult != null)
                                {
                                    blockIndex++;
                                    onImpact(blockResult.getA());
                                }
                            }
                            else if (entityResult != null)
                            {
                                entityIndex++;
                                onImpact(entityResult.getA());
                            }
                            // endVec becomes the hit applied in this step. The trail and fly-by
                            // sounds below end there instead of at the last sampled point.
                            if ((blockResults.size() <= blockIndex && entityResults.size() <= entityIndex) || this.damage <= 0.0F)
                            {
                                // Picks the same side the step above applied, so the end point is
                                // the last hit actually made.
                                if (blockResult != null && blockDistance < entityDistance)
                                {
                                    endVec = blockResult.getA().m_82450_();
                                }
                                else if (entityResult != null)
                                {
                                    endVec = entityResult.getA().m_82450_();
                                }
                            }
                        }
                        while ((blockDistance != Double.MAX_VALUE || entityDistance != Double.MAX_VALUE) && !(this.damage <= 0.0F));
                    }
                    // Server side: places fly-by sounds at even steps between the bullet and the
                    // end point.
                    if (!this.f_19853_.m_5776_())
                    {
                        LivingEntity shooter = this.getShooter();
                        double x = endVec.f_82479_ - this.m_20185_();
                        double y = endVec.f_82480_ - this.m_20186_();
                        double z = endVec.f_82481_ - this.m_20189_();
                        // Step count is the largest axis distance, rounded and divided by 6, then
                        // truncated; a largest distance of 40 gives 6, so points 1 to 5 each get a
                        // 25% chance of a sound.
                        int count = (int) (Math.round(Math.max(Math.max(Math.abs(x), Math.abs(y)), Math.abs(z))) / 6.0F);
                        for (int i = 1; i < count; i++)
                        {
                            if (f_19796_.m_188501_() <= 0.25F)
                            {
                                // Sound is sent with a predicate that matches the shooter.
                                AVAWeaponUtil.playAttenuableSoundToClient(AVASounds.BULLET_FLY.get(), this.f_19853_, new Vec3(m_20185_() + x / count * i, m_20186_() + y / count * i, m_20189_() + z / count * i), player -> player == shooter);
                            }
                        }
                    }
                    else if (hasTrail() && this.getShooter() != null && this.shooter.m_6084_() && vecs.size() > 20 && f_19796_.m_188501_() <= 0.75F)
                    {
                        // Sideways offset along the shooter's yaw plus 90 degrees, scaled to
                        // 0.0375 blocks.
                        Vec3 offset = AVAWeaponUtil.getVectorForRotation(this.shooter.m_146909_(), this.shooter.m_146908_() + 90.0F).m_82490_(0.0375F);
                        // The trail starts at sample 20, not at the muzzle, lowered by 0.035
                        // blocks.
                        Vec3 vec = vecs.get(20).m_82520_(0.0D, -0.035F, 0.0D);
                        // Non-aiming players get the sideways offset on X and Z, so the trail
                        // starts off-centre unless aiming.
                        if (this.shooter instanceof Player && !PlayerAction.getCap((Player) this.shooter).isAiming())
                            vec = vec.m_82520_(offset.f_82479_, 0.0D, offset.f_82481_);
                        // Stored as a start/end pair with the value 2 in the shared world data
                        // that holds trails.
                        AVAWorldData.getInstance().bulletTrails.put(Pair.of(vec, endVec), 2);
                    }
                }
            }
            // Set even when the scan was skipped on the client, so each bullet scans at most once.
            travelled = true;
        }
        else
        {
            // Reached on the update after the scan, or at once when there is no shooter.
            this.m_142687_(RemovalReason.DISCARDED);
        }
    }

    @Override
    protected boolean canAttack(Entity entity)
    {
        // Mob-fired bullets pass through non-player living entities on the shooter's team side;
        // players and bullets from non-mobs fall through to the superclass rule.
        if (this.fromMob && this.getShooter() != null && entity instanceof LivingEntity && !(entity instanceof Player))
        {
            AVAWeaponUtil.TeamSide side = AVAWeaponUtil.TeamSide.getSideFor(this.getShooter());
            if (side != null && side.isSameSide((LivingEntity) entity))
            {
                return false;
            }
        }
        return super.canAttack(entity);
    }

    /**
     * Blocks already hit by this bullet; a repeat hit on the same position gets no sound or
     * particles.
     */
    private final Set<BlockPos> hitBlockPos = new HashSet<>();
    /**
     * Client-only record of entities hit; a later block hit clears it and, with blood enabled,
     * leaves a blood mark on that block.
     */
    private final Set<Entity> hitEntities = new HashSet<>();
    /**
     * Per-target damage factor for repeat hits: 0.5 after the first hit, then a quarter of the
     * previous value each time.
     */
    private final Map<UUID, Float> hitEntityMultipier = new HashMap<>();
    /**
     * Halved after each block sound, so the sounds for new blocks go 1.25, 0.625, 0.3125.
     */
    private float blockBreakVolume = 1.25F;
    @Override
    protected void onImpact(@Nullable HitResult result)
    {
        if (result == null)
        {
            return;
        }
        Vec3 vec = result.m_82450_();
        LivingEntity shooter = getShooter();
        if (result.m_6662_() == HitResult.Type.BLOCK)
        {
            BlockHitResult blockResult = (BlockHitResult) result;
            BlockPos pos = blockResult.m_82425_();
            BlockState state = f_19853_.m_8055_(pos);
            // Blocks the bullet may not hit, or that ray traces ignore, cost no damage and leave
            // no effect.
            if (!AVAWeaponUtil.canBulletHitBlock(blockResult, this) || AVAWeaponUtil.isRayTraceIgnorableBlock(state, null))
            {
                return;
            }
            ICustomOnHitEffect customEffect = state.m_60734_() instanceof ICustomOnHitEffect ? (ICustomOnHitEffect) state.m_60734_() : null;
            // When the block is handled as a repairable destruction, target checks, glass breaking
            // and decals are skipped, but sounds, particles and damage loss still apply.
            if (!AVAWeaponUtil.destructRepairable(f_19853_, pos))
            {
                AVAWeaponUtil.checkHitTargetBlock(this.f_19853_, this, shooter, blockResult);
                if (!AVAWeaponUtil.destroyGlassOnHit(this.f_19853_, pos) && this.f_19853_.m_5776_())
                {
                    // A bullet hole is only added when the hit is not flagged as inside the block;
                    // a custom block can set its colour.
                    if (!blockResult.m_82436_() && AVAClientConfig.ENABLE_BULLET_HOLE_EFFECT.get())
                    {
                        AVAWorldData.getInstance().bulletHoles.add(new EnvironmentObjectEffect(blockResult, true).setColour(customEffect != null ? customEffect.getBulletHoleColour(this.f_19853_, blockResult) : null));
                    }
                    if (!this.hitEntities.isEmpty())
                    {
                        this.hitEntities.clear();
                        if (AVAClientConfig.ENABLE_BLOOD_EFFECT.get())
                        {
                            AVAWorldData.getInstance().bloods.add(new EnvironmentObjectEffect(blockResult, true));
                        }
                    }
                }
            }
            if (!this.f_19853_.m_5776_())
            {
                ServerLevel server = (ServerLevel) this.f_19853_;
                boolean repeated = hitBlockPos.contains(pos);
                if (!repeated)
                    hitBlockPos.add(pos);
                // Bell, TNT and explosive-barrel handlers run in that order and each one that
                // handles the hit suppresses the block sound; the && chain stops at the first one
                // that does.
                boolean soundEffect = !repeated && !AVAWeaponUtil.checkForBellHit(this, blockResult) && !AVAWeaponUtil.igniteTNTOnHit(this.f_19853_, state, pos, shooter) && !AVAWeaponUtil.attackExplosiveBarrelOnHit(this.f_19853_, pos, shooter, this.damage);
                if (!repeated)
                {
                    if (soundEffect)
                    {
                        this.playSound(state.m_60827_().m_56775_(), SoundSource.BLOCKS, vec.m_7096_(), vec.m_7098_(), vec.m_7094_(), this.blockBreakVolume, 1.25F);
                        this.blockBreakVolume *= 0.5F;
                    }
                    // Two bursts of 4 particles at the hit point: a generic one and block
                    // fragments, which a custom block can replace.
                    server.m_8767_(ParticleTypes.f_123762_, vec.m_7096_(), vec.m_7098_(), vec.m_7094_(), 4, 0.0D, 0.0D, 0.0D, 0.1F);
                    server.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, customEffect == null ? state : customEffect.blockParticle(this.f_19853_, blockResult)), vec.m_7096_(), vec.m_7098_(), vec.m_7094_(), 4, 0.0D, 0.0D, 0.0D, 0.2F);
                }
            }
            // With no penetration any block ends the bullet; otherwise the cost matches the block
            // pass cost used during the scan.
            if (this.penetration <= 0)
            {
                this.damage = 0.0F;
            }
            else
            {
                this.damage -= AVAWeaponUtil.getBlockHardness(blockResult, this, state) * (100 - this.penetration) / 100;
            }
            AVAWeaponUtil.onBulletHitBlock(blockResult, this);
        }
        else if (result.m_6662_() == HitResult.Type.ENTITY)
        {
            if (!AVAWeaponUtil.canBulletHitEntity((EntityHitResult) result, this))
            {
                return;
            }
            Entity target = ((EntityHitResult) result).m_82443_();
            ICustomOnHitEffect customEffect = target instanceof ICustomOnHitEffect ? (ICustomOnHitEffect) target : null;
            if (!target.m_6084_())
            {
                return;
            }
            // End crystals and dragon parts react only to bullets not fired by mobs.
            boolean isEnderCrystal = target instanceof EndCrystal && !this.fromMob;
            boolean isDragonParts = target instanceof EnderDragonPart && !this.fromMob;
            if (target instanceof LivingEntity || isDragonParts)
            {
                // Without a shooter, or when the target is the shooter, nothing is applied and no
                // damage is lost.
                if (shooter == null || target == shooter)
                {
                    return;
                }
                // Distance falloff floored at 0.75: at range 60, a target 30 blocks away gets 1 -
                // 30/4/60 = 0.875, and anything 60 or more away gets 0.75.
                float multiplier = Math.max(0.75F, 1.0F - (float) target.m_20182_().m_82554_(m_20182_()) / 4 / range);
                // Clears the target's invulnerability timer so several hits in the same scan all
                // land.
                target.f_19802_ = 0;
                UUID targetID = target.m_20148_();
                float entityMultiplier = 1.0F;
                boolean repeated = hitEntityMultipier.containsKey(targetID);
                // A repeat hit takes the stored factor and stores a quarter of it: the second hit
                // deals 0.5 times and the third 0.125 times.
                if (repeated)
                {
                    entityMultiplier = hitEntityMultipier.get(targetID);
                    multiplier *= entityMultiplier;
                    hitEntityMultipier.put(targetID, entityMultiplier * 0.25F);
                }
                else
                {
                    // Only the first hit on a target spawns blood particles on the server; a
                    // custom target can pick the particle block or skip particles by returning the
                    // no-particle block.
                    if (!this.f_19853_.m_5776_())
                    {
                        Block block = Blocks.f_50330_;
                        if (customEffect != null)
                        {
                            block = customEffect.bloodParticle();
                            customEffect.onHit(this.f_19853_, vec);
                        }
                        if (block != Blocks.f_50016_) ((ServerLevel) this.f_19853_).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, block.m_49966_()), vec.m_7096_(), vec.m_7098_(), vec.m_7094_(), 4, 0.0D, 0.0D, 0.0D, 0.15F);
                    }
                    hitEntityMultipier.put(targetID, 0.5F);
                }
                // Hits close to eye height count as headshots
                if (Math.abs(target.m_20188_() - vec.m_7098_()) <= 5.0D / 16)
                {
                    multiplier *= 2.5F;
                    if (!this.f_19853_.m_5776_() && !repeated && target instanceof LivingEntity && (customEffect == null || customEffect.playsHeadShotSound()))
                    {
                        // Helmet sound when the head slot holds an armour item from this mod,
                        // otherwise the plain headshot sound.
                        this.f_19853_.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), ((LivingEntity) target).m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof AVAArmours ? AVASounds.HEADSHOT_HELMET.get() : AVASounds.HEADSHOT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                    }
                }
                boolean isLiving = target instanceof LivingEntity;
                if (isLiving)
                {
                    LivingEntity living = (LivingEntity) target;
                    if (living.m_21254_())
                    {
                        living.m_5810_();
                    }
                    // 15% chance of an on-hit voice line for targets that belong to a team side.
                    if (!this.f_19853_.m_5776_() && AVAWeaponUtil.TeamSide.getSideFor(living) != null && f_19796_.m_188501_() <= 0.15F)
                    {
                        AVAWeaponUtil.playAttenuableSoundToClientMoving(AVAWeaponUtil.eitherSound(living, AVASounds.ON_HIT_EU.get(), AVASounds.ON_HIT_NRF.get()), living);
                    }
                }
                // Damage dealt is the bullet's current remaining damage times the falloff, repeat
                // and headshot factors.
                if (AVAWeaponUtil.attackEntityDependAllyDamage(target, AVADamageSource.causeBulletDamageIndirect(shooter, this, weapon), damage, multiplier, penetration))
                {
                    // Only the client records the target: a living one that bleeds, or any with
                    // the hit-effect setting on.
                    if (this.f_19853_.m_5776_() && (target instanceof LivingEntity && (customEffect == null || customEffect.bloodMark()) || AVAClientConfig.ENABLE_HIT_EFFECT.get()))
                    {
                        this.hitEntities.add(target);
                        DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> AVAClientUtil.addHitMark(shooter, target));
                    }
                }
                float hardness = AVAWeaponUtil.getEntityHardness((EntityHitResult) result, this, target);
                // A first hit removes hardness squared (hardness 2 removes 4); a repeat hit
                // removes hardness times 0.25 plus the factor the target had before this hit.
                this.damage -= hardness * (repeated ? 0.25F + entityMultiplier : hardness);
                if (target instanceof LivingEntity && !this.f_19853_.m_5776_())
                {
                    LivingEntity living = (LivingEntity) target;
                    // Kill sounds run only on the server after the damage above has been applied.
                    if (living.m_21224_())
                    {
                        // 40% chance the shooter, if on a team side, hears an enemy-down line.
                        if (f_19796_.m_188501_() <= 0.4F && AVAWeaponUtil.TeamSide.getSideFor(shooter) != null)
                        {
                            AVAWeaponUtil.playAttenuableSoundToClientMoving(AVAWeaponUtil.eitherSound(shooter, AVASounds.ENEMY_DOWN_EU.get(), AVASounds.ENEMY_DOWN_NRF.get()), shooter);
                        }
                        AVAWeaponUtil.TeamSide side = AVAWeaponUtil.TeamSide.getSideFor(living);
                        if (side != null && f_19796_.m_188501_() <= 0.45F)
                        {
                            // 45% chance the first living ally of the same side within 7 blocks of
                            // the victim hears an ally-down line.
                            this.f_19853_.m_6443_(LivingEntity.class, living.m_20191_().m_82400_(7.0D), entity -> entity.m_6084_() && side == AVAWeaponUtil.TeamSide.getSideFor(entity)).stream().findFirst().ifPresent(entity -> AVAWeaponUtil.playAttenuableSoundToClientMoving(AVAWeaponUtil.eitherSound(entity, AVASounds.ALLY_DOWN_EU.get(), AVASounds.ALLY_DOWN_NRF.get()), entity));
                        }
                    }
                }
            }
            if (isEnderCrystal && !this.f_19853_.m_5776_())
            {
                // End crystals take a fixed 1 damage instead of the scaled amount, and do not
                // lower the bullet's damage.
                target.m_6469_(AVADamageSource.causeBulletDamageIndirect(shooter, this, weapon), 1);
            }
            AVAWeaponUtil.onBulletHitEntity((EntityHitResult) result, this);
        }
    }

    /**
     * Saves the weapon as its registry key string; a null weapon leaves the key out.
     */
    @Override
    public void m_7380_(CompoundTag compound)
    {
        super.m_7380_(compound);
        compound.m_128350_("damage", damage);
        if (weapon != null)
        {
            compound.m_128359_("weapon", ForgeRegistries.ITEMS.getKey(weapon).toString());
        }
        compound.m_128350_("spread", spread);
        compound.m_128350_("penetration", penetration);
        compound.m_128379_("travelled", travelled);
    }

    @Override
    public void m_7378_(CompoundTag compound)
    {
        super.m_7378_(compound);
        damage = compound.m_128457_("damage");
        // When the key is missing the weapon keeps its current value; a key that resolves to the
        // empty item becomes null.
        if (compound.m_128441_("weapon"))
        {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.m_128461_("weapon")));
            weapon = item == Items.f_41852_ ? null : (AVAItemGun) item;
        }
        spread = compound.m_128457_("spread");
        penetration = compound.m_128457_("penetration");
        travelled = compound.m_128471_("travelled");
    }

    /**
     * Plain spawn data first, then the motion as three doubles, so the client rebuilds the exact
     * direction chosen by spread on the server.
     */
    @Override
    public void writeSpawnData(FriendlyByteBuf buffer)
    {
        writePlainSpawnData(buffer);
        Vec3 motion = this.m_20184_();
        buffer.writeDouble(motion.f_82479_);
        buffer.writeDouble(motion.f_82480_);
        buffer.writeDouble(motion.f_82481_);
    }

    @Override
    public void readSpawnData(FriendlyByteBuf additionalData)
    {
        // Reads the plain data first, then sets the motion from X, Y and Z in the order they were
        // written.
        readPlainSpawnData(additionalData);
        this.m_20334_(additionalData.readDouble(), additionalData.readDouble(), additionalData.readDouble());
    }
}

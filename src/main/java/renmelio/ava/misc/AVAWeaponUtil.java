package renmelio.ava.misc;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BellBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.server.ServerLifecycleHooks;

import renmelio.ava.blocks.AVABlocks;
import renmelio.ava.blocks.explosive_barrel.ExplosiveBarrel;
import renmelio.ava.blocks.repairable.RepairableBlock;
import renmelio.ava.entities.ICustomOnHitEffect;
import renmelio.ava.entities.scanhits.BulletEntity;
import renmelio.ava.entities.smart.SidedSmartAIEntity;
import renmelio.ava.items.armours.AVAArmours;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.MeleeWeapons;
import renmelio.ava.items.init.MiscItems;
import renmelio.ava.items.init.Pistols;
import renmelio.ava.items.init.Projectiles;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.items.init.Snipers;
import renmelio.ava.items.init.SpecialWeapons;
import renmelio.ava.items.init.SubmachineGuns;
import renmelio.ava.items.miscs.Ammo;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.config.AVAServerConfig;

/**
 * Shared helpers for weapons and the game rules around them.
 */
public class AVAWeaponUtil
{
    /**
     * The objective's scores keep reaching the clients, so a timer kept in it can be shown.
     */
    public static void trackScoreboard(ServerLevel world, String objective)
    {
        Objective obj = world.m_6188_().m_83469_(objective);
        if (obj != null)
            world.m_6188_().m_136231_(obj);
    }

    public static void untrackScoreboard(ServerLevel world, String objective)
    {
        Objective obj = world.m_6188_().m_83469_(objective);
        if (obj != null)
            world.m_6188_().m_136235_(obj);
    }

    public static void message(Player player, Component text, ChatFormatting style)
    {
        player.m_213846_(text.m_6881_().m_130940_(style));
    }

    public static boolean isValidEntity(@Nullable LivingEntity entity)
    {
        return entity != null && entity.m_6084_() && !(entity instanceof Player player && player.m_5833_());
    }

    public static SoundEvent eitherSound(LivingEntity entity, SoundEvent eu, SoundEvent nrf)
    {
        return TeamSide.getSideFor(entity) == TeamSide.NRF ? nrf : eu;
    }

    /**
     * A sound that follows the entity, heard by the players around it.
     */
    public static void playAttenuableSoundToClientMoving(SoundEvent sound, Entity entity)
    {
        playAttenuableSoundToClientMoving(sound, entity, 1.0F, 1.0F);
    }

    public static void playAttenuableSoundToClientMoving(SoundEvent sound, Entity entity, float volume, float pitch)
    {
        if (!entity.f_19853_.m_5776_())
            entity.f_19853_.m_6269_(null, entity, sound, SoundSource.PLAYERS, volume, pitch);
    }

    /**
     * A sound at a point, sent to each player within 16 blocks of it but those the filter
     * excludes.
     */
    public static void playAttenuableSoundToClient(SoundEvent sound, Level world, Vec3 vec, Predicate<? super ServerPlayer> exclude)
    {
        for (Player player : world.m_6907_())
            if (player instanceof ServerPlayer p && !exclude.test(p) && p.m_20238_(vec) < 256.0D)
                p.f_8906_.m_9829_(new ClientboundSoundPacket(sound, SoundSource.PLAYERS, vec.f_82479_, vec.f_82480_, vec.f_82481_, 1.0F, 1.0F, world.f_46441_.m_188505_()));
    }

    /**
     * The point an effect's write() stored.
     */
    public static Vec3 readVec(CompoundTag compound)
    {
        return new Vec3(compound.m_128459_("x"), compound.m_128459_("y"), compound.m_128459_("z"));
    }

    public static Vec3 getVectorForRotation(float pitch, float yaw)
    {
        float p = (float) Math.toRadians(pitch), y = (float) Math.toRadians(-yaw);
        return new Vec3(Mth.m_14031_(y) * Mth.m_14089_(p), -Mth.m_14031_(p), Mth.m_14089_(y) * Mth.m_14089_(p));
    }

    /**
     * How far the target lies to the right (positive) or left of where the origin faces, in
     * degrees.
     */
    public static float getRelativeDegreesHorizontal(Entity origin, Vec3 target)
    {
        double angle = Math.toDegrees(Math.atan2(target.f_82481_ - origin.m_20189_(), target.f_82479_ - origin.m_20185_())) - 90.0D;
        return Mth.m_14177_((float) angle - origin.m_146908_());
    }

    public static boolean isWeaponDrawing(ItemStack stack)
    {
        return stack.m_41720_() instanceof AVAItemGun gun && AVAServerConfig.WEAPON_DRAWING_DELAY.get() && gun.initTags(stack).m_128451_("draw") < gun.getDrawSpeed(stack);
    }

    /**
     * Aiming in or out and not there yet, as the gun's tick counts "aim" toward its aim time.
     */
    public static boolean isWeaponInAimProgress(ItemStack stack)
    {
        if (!(stack.m_41720_() instanceof AVAItemGun gun))
            return false;
        int aim = gun.initTags(stack).m_128451_("aim");
        int time = gun.getAimTime(stack, true);
        return (aim > 0 && aim < time) || (aim < 0 && aim > -time);
    }

    public static boolean isWeaponAiming(ItemStack stack)
    {
        return stack.m_41720_() instanceof AVAItemGun gun && gun.initTags(stack).m_128451_("aim") >= Math.max(1, gun.getAimTime(stack, true));
    }

    /**
     * The view's way back after the kick, as a (yaw, pitch) turn: while the gun is not firing,
     * each tick a quarter of its recoil compensation (in percent) of the recoil and shake left is
     * turned back and taken off them.
     */
    public static Optional<Pair<Float, Float>> calculateRecoilRotations(Player player, IPlayerAction cap, ItemStack stack)
    {
        if (!(stack.m_41720_() instanceof AVAItemGun gun) || cap.isFiring() || (cap.getRecoil() == 0.0F && cap.getShake() == 0.0F))
            return Optional.empty();
        float share = Mth.m_14036_(gun.getRecoilCompensation(stack, true) / 400.0F, 0.05F, 1.0F);
        float pitch = Math.abs(cap.getRecoil()) < 0.01F ? cap.getRecoil() : cap.getRecoil() * share;
        float yaw = Math.abs(cap.getShake()) < 0.01F ? cap.getShake() : cap.getShake() * share;
        cap.setRecoil(cap.getRecoil() - pitch);
        cap.setShake(cap.getShake() - yaw);
        return Optional.of(Pair.of(-yaw, pitch));
    }

    /**
     * The rounds in reserve: the gun's own pool in competitive mode, else the magazines or rounds
     * of its ammo held.
     */
    public static int getAmmoCount(Player player, ItemStack stack, boolean competitive)
    {
        if (!(stack.m_41720_() instanceof AVAItemGun gun))
            return 0;
        if (competitive)
            return gun.initTags(stack).m_128451_("inner_capacity");
        int count = 0;
        for (ItemStack held : player.m_150109_().f_35974_)
            if (held.m_41720_() == gun.getAmmoType(stack))
                count += held.m_41613_();
        return count;
    }

    /**
     * The gun as it rests: every animation counter back at 0; ammo and the reserve are kept.
     */
    public static ItemStack clearAnimationData(ItemStack stack)
    {
        CompoundTag compound = stack.m_41784_();
        for (String key : new String[] {"reload", "draw", "fire", "aim", "idle", "interact"})
            compound.m_128405_(key, 0);
        compound.m_128350_("ticks", 0);
        return stack;
    }

    /**
     * Points from one end to the other, count + 1 of them, evenly spaced.
     */
    public static List<Vec3> getAllVectors(Vec3 from, Vec3 to, int count)
    {
        List<Vec3> vecs = new ArrayList<>();
        for (int i = 0; count > 0 && i <= count; i++)
            vecs.add(from.m_82549_(to.m_82546_(from).m_82490_((double) i / count)));
        return vecs;
    }

    /**
     * The blocks the path crosses, nearest first with their distance from its start, as far as
     * the damage pays for them: each costs what the function says, and the one that spends the
     * rest is the last.
     */
    public static List<Pair<BlockHitResult, Float>> rayTraceAndPenetrateBlocks(Level world, List<Vec3> vecs, float damage, BiFunction<BlockHitResult, BlockState, Float> cost)
    {
        Vec3 from = vecs.get(0), to = vecs.get(vecs.size() - 1);
        List<Pair<BlockHitResult, Float>> hits = new ArrayList<>();
        Set<BlockPos> seen = new HashSet<>();
        for (int i = 1; i < vecs.size(); i++)
        {
            for (BlockPos at : BlockPos.m_121990_(new BlockPos(vecs.get(i - 1)), new BlockPos(vecs.get(i))))
            {
                BlockPos pos = at.m_7949_();
                BlockState state = world.m_8055_(pos);
                if (!seen.add(pos) || isRayTraceIgnorableBlock(state, world) || state.m_60808_(world, pos).m_83281_())
                    continue;
                AABB box = state.m_60808_(world, pos).m_83215_().m_82338_(pos);
                Optional<Vec3> hit = box.m_82371_(from, to);
                boolean inside = hit.isEmpty() && box.m_82390_(from);
                if (hit.isPresent() || inside)
                {
                    Vec3 vec = hit.orElse(from);
                    hits.add(Pair.of(new BlockHitResult(vec, face(box, vec, to.m_82546_(from)), pos, inside), (float) vec.m_82554_(from)));
                }
            }
        }
        return spend(hits, damage, hit -> cost.apply(hit, world.m_8055_(hit.m_82425_())));
    }

    /**
     * The entities the filter allows whose boxes the path crosses, nearest first, as far as the
     * damage pays for them.
     */
    public static List<Pair<EntityHitResult, Float>> rayTraceAndPenetrateEntities(Level world, Entity bullet, List<Vec3> vecs, AABB box, Predicate<Entity> filter, float damage, BiFunction<EntityHitResult, Entity, Float> cost)
    {
        Vec3 from = vecs.get(0), to = vecs.get(vecs.size() - 1);
        List<Pair<EntityHitResult, Float>> hits = new ArrayList<>();
        for (Entity entity : world.m_6249_(bullet, box.m_82400_(1.0D), filter))
            entity.m_20191_().m_82371_(from, to).ifPresent(vec -> hits.add(Pair.of(new EntityHitResult(entity, vec), (float) vec.m_82554_(from))));
        return spend(hits, damage, hit -> cost.apply(hit, hit.m_82443_()));
    }

    private static <T> List<Pair<T, Float>> spend(List<Pair<T, Float>> hits, float damage, Function<T, Float> cost)
    {
        hits.sort(Comparator.comparing(Pair::getB));
        List<Pair<T, Float>> paid = new ArrayList<>();
        for (Pair<T, Float> hit : hits)
        {
            if (damage <= 0.0F)
                break;
            paid.add(hit);
            damage -= cost.apply(hit.getA());
        }
        return paid;
    }

    /**
     * The face of the box the point lies on, or the one facing back along the path.
     */
    private static Direction face(AABB box, Vec3 vec, Vec3 path)
    {
        Direction back = Direction.UP;
        for (Direction d : Direction.values())
        {
            int i = d.m_122434_().ordinal();
            double at = new double[] {vec.f_82479_, vec.f_82480_, vec.f_82481_}[i];
            double side = d.m_122421_() == Direction.AxisDirection.POSITIVE ? new double[] {box.f_82291_, box.f_82292_, box.f_82293_}[i] : new double[] {box.f_82288_, box.f_82289_, box.f_82290_}[i];
            if (Math.abs(at - side) < 1.0E-5D)
                return d;
            if (dot(d, path) < dot(back, path))
                back = d;
        }
        return back;
    }

    private static double dot(Direction d, Vec3 v)
    {
        return d.m_122429_() * v.f_82479_ + d.m_122430_() * v.f_82480_ + d.m_122431_() * v.f_82481_;
    }

    /**
     * Plants, snow layers, air and the like: bullets fly through them.
     */
    public static boolean isRayTraceIgnorableBlock(BlockState state, @Nullable BlockGetter world)
    {
        return state.m_60767_().m_76336_();
    }

    /**
     * Only a block with something to collide with stops a bullet.
     */
    public static boolean canBulletHitBlock(BlockHitResult result, BulletEntity bullet)
    {
        return !bullet.f_19853_.m_8055_(result.m_82425_()).m_60812_(bullet.f_19853_, result.m_82425_()).m_83281_();
    }

    /**
     * Bullets pass through the shooter's team mates.
     */
    public static boolean canBulletHitEntity(EntityHitResult result, BulletEntity bullet)
    {
        return bullet.getShooter() == null || !bullet.getShooter().m_7307_(result.m_82443_());
    }

    /**
     * Unbreakable blocks count as 1000.
     */
    public static float getBlockHardness(BlockHitResult result, BulletEntity bullet, BlockState state)
    {
        float hardness = state.m_60800_(bullet.f_19853_, result.m_82425_());
        return hardness < 0.0F ? 1000.0F : hardness;
    }

    /**
     * A living target is 1 plus a tenth of its armour; anything else is 0.5.
     */
    public static float getEntityHardness(EntityHitResult result, BulletEntity bullet, Entity target)
    {
        return target instanceof LivingEntity living ? 1.0F + (float) living.m_21133_(Attributes.f_22284_) / 10.0F : 0.5F;
    }

    /**
     * Hurts the target by damage times multiplier, unless both wear the same side's armour. The
     * client only tells whether the hit counts; the server deals it.
     */
    public static boolean attackEntityDependAllyDamage(Entity target, DamageSource source, float damage, float multiplier, float penetration)
    {
        if (source.m_7639_() instanceof LivingEntity attacker && target instanceof LivingEntity living)
        {
            TeamSide side = TeamSide.getSideFor(attacker);
            if (side != null && side.isSameSide(living))
                return false;
        }
        Entity direct = source.m_7640_();
        if (direct != null && direct.f_19853_.m_5776_())
            return target.m_6084_();
        return target.m_6469_(source, damage * multiplier);
    }

    /**
     * An unbroken repairable block breaks (on the server) with its sound.
     */
    public static boolean destructRepairable(Level world, BlockPos pos)
    {
        BlockState state = world.m_8055_(pos);
        if (!AVABlocks.REPAIRABLES.contains(state.m_60734_()) || state.m_61143_(RepairableBlock.BROKEN))
            return false;
        if (!world.m_5776_())
        {
            world.m_46597_(pos, state.m_61124_(RepairableBlock.BROKEN, true));
            world.m_5594_(null, pos, state.m_60827_().m_56775_(), SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        return true;
    }

    /**
     * Glass is destroyed (on the server).
     */
    public static boolean destroyGlassOnHit(Level world, BlockPos pos)
    {
        if (world.m_8055_(pos).m_60767_() != Material.f_76275_)
            return false;
        if (!world.m_5776_())
            world.m_46961_(pos, false);
        return true;
    }

    /**
     * A target block sends a signal for a second, as a hit by any other projectile makes it:
     * stronger the nearer the hit is to the middle of the face.
     */
    public static void checkHitTargetBlock(Level world, Entity bullet, @Nullable LivingEntity shooter, BlockHitResult result)
    {
        BlockState state = world.m_8055_(result.m_82425_());
        if (!world.m_5776_() && state.m_60713_(Blocks.f_50716_))
        {
            Vec3 d = result.m_82450_().m_82546_(Vec3.m_82512_(result.m_82425_()));
            Direction.Axis axis = result.m_82434_().m_122434_();
            double off = Math.max(axis == Direction.Axis.X ? 0 : Math.abs(d.f_82479_), Math.max(axis == Direction.Axis.Y ? 0 : Math.abs(d.f_82480_), axis == Direction.Axis.Z ? 0 : Math.abs(d.f_82481_)));
            world.m_46597_(result.m_82425_(), state.m_61124_(net.minecraft.world.level.block.TargetBlock.f_57373_, Math.max(1, (int) Math.ceil(15.0D * Mth.m_14008_((0.5D - off) / 0.5D, 0.0D, 1.0D)))));
            world.m_186460_(result.m_82425_(), state.m_60734_(), 20);
        }
    }

    public static boolean checkForBellHit(Entity bullet, BlockHitResult result)
    {
        BlockState state = bullet.f_19853_.m_8055_(result.m_82425_());
        return state.m_60734_() instanceof BellBlock bell && bell.m_49701_(bullet.f_19853_, state, result, null, true);
    }

    /**
     * TNT is lit (on the server) by the shooter.
     */
    public static boolean igniteTNTOnHit(Level world, BlockState state, BlockPos pos, @Nullable LivingEntity igniter)
    {
        if (!state.m_60713_(Blocks.f_50077_))
            return false;
        if (!world.m_5776_())
        {
            state.onCaughtFire(world, pos, null, igniter);
            world.m_7471_(pos, false);
        }
        return true;
    }

    /**
     * An explosive barrel blows up (on the server), blamed on the shooter.
     */
    public static boolean attackExplosiveBarrelOnHit(Level world, BlockPos pos, @Nullable LivingEntity shooter, float damage)
    {
        if (!(world.m_8055_(pos).m_60734_() instanceof ExplosiveBarrel) || damage <= 0.0F)
            return false;
        if (!world.m_5776_())
        {
            world.m_7471_(pos, false);
            world.m_46511_(shooter, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, 3.0F, net.minecraft.world.level.Explosion.BlockInteraction.NONE);
        }
        return true;
    }

    /**
     * The target's middle lies within 60 degrees of the viewer's look (inView), and no block
     * stands between the viewer's eyes and it (unblocked).
     */
    public static boolean isInSight(LivingEntity viewer, Entity target, boolean inView, boolean unblocked)
    {
        return isInSight(viewer, target.m_20191_().m_82399_(), inView, unblocked);
    }

    /**
     * The first of the target's middle, eyes and (with wholeBody) feet that is in the viewer's
     * sight as isInSight tells; null for none.
     */
    @Nullable
    public static Vec3 canBeSeen(LivingEntity viewer, Entity target, boolean inView, boolean unblocked, boolean wholeBody)
    {
        for (Vec3 point : wholeBody ? List.of(target.m_20191_().m_82399_(), target.m_146892_(), target.m_20182_()) : List.of(target.m_20191_().m_82399_()))
            if (isInSight(viewer, point, inView, unblocked))
                return point;
        return null;
    }

    private static boolean isInSight(LivingEntity viewer, Vec3 to, boolean inView, boolean unblocked)
    {
        Vec3 eyes = viewer.m_146892_(), path = to.m_82546_(eyes);
        if (inView && viewer.m_20154_().m_82526_(path.m_82541_()) < 0.5D)
            return false;
        return !unblocked || rayTraceAndPenetrateBlocks(viewer.f_19853_, getAllVectors(eyes, to, (int) Math.ceil(path.m_82553_()) + 1), 1.0F, (hit, state) -> 1.0F).isEmpty();
    }

    /**
     * An explosion at the source: every living entity within the radius takes the damage, less
     * with its distance, blamed on the attacker, and is handed to onEntity with that distance;
     * particles over each column within the radius; the sound.
     */
    public static void createExplosionEntity(Entity source, float radius, float damage, @Nullable LivingEntity attacker, Item weapon, BiConsumer<Entity, Double> onEntity, ExplosionParticles particles, SoundEvent sound)
    {
        Level world = source.f_19853_;
        Vec3 centre = source.m_20182_();
        for (LivingEntity entity : world.m_45976_(LivingEntity.class, source.m_20191_().m_82400_(radius)))
        {
            double distance = Math.sqrt(entity.m_20238_(centre));
            if (distance > radius)
                continue;
            entity.m_6469_(AVADamageSource.causeExplosionDamage(attacker, source, weapon), damage * (float) (1.0D - distance / radius));
            onEntity.accept(entity, distance);
        }
        int r = (int) radius;
        for (int x = -r; x <= r; x++)
            for (int z = -r; z <= r; z++)
                if (x * x + z * z <= radius * radius)
                    particles.spawn(world, centre.f_82479_ + x, centre.f_82481_ + z);
        world.m_6263_(null, centre.f_82479_, centre.f_82480_, centre.f_82481_, sound, SoundSource.PLAYERS, 4.0F, 1.0F);
    }

    @FunctionalInterface
    public interface ExplosionParticles
    {
        void spawn(Level world, double x, double z);
    }

    /**
     * Gives the action each block within r across and h up or down of the centre until it answers
     * true; true when it did.
     */
    public static boolean forEachBlockPos(BlockPos centre, int r, int h, Predicate<BlockPos> action)
    {
        for (BlockPos pos : BlockPos.m_121990_(centre.m_142082_(-r, -h, -r), centre.m_142082_(r, h, r)))
            if (action.test(pos.m_7949_()))
                return true;
        return false;
    }

    /**
     * Tells every player on the server what became of a C4.
     */
    public static void updateC4State(C4State state)
    {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server != null)
            for (ServerPlayer player : server.m_6846_().m_11314_())
                player.m_213846_(Component.m_237115_("ava.c4." + state.name().toLowerCase(Locale.ROOT)));
    }

    public enum C4State
    {
        C4_ON_PLANTED,
        C4_ON_EXPLODE,
        C4_ON_DEFUSED
    }

    /**
     * A block with its own hit effect reacts to the hit.
     */
    public static void onBulletHitBlock(BlockHitResult result, BulletEntity bullet)
    {
        if (bullet.f_19853_.m_8055_(result.m_82425_()).m_60734_() instanceof ICustomOnHitEffect effect)
            effect.onHit(bullet.f_19853_, result.m_82450_());
    }

    /**
     * A monster shot turns on its shooter.
     */
    public static void onBulletHitEntity(EntityHitResult result, BulletEntity bullet)
    {
        if (!bullet.f_19853_.m_5776_() && result.m_82443_() instanceof Monster monster && monster.m_6084_() && bullet.getShooter() != null)
            monster.m_6710_(bullet.getShooter());
    }

    /**
     * The items of the registers that pass the filter, in registration order.
     */
    private static List<Item> items(List<DeferredRegister<Item>> registers, Predicate<Item> filter)
    {
        List<Item> items = new ArrayList<>();
        registers.forEach(register -> register.getEntries().forEach(entry -> {
            if (filter.test(entry.get()))
                items.add(entry.get());
        }));
        return items;
    }

    /**
     * The mod's weapons (guns, special weapons, projectiles, melee weapons; not their ammo) that
     * pass the filter.
     */
    public static List<Item> getAllGunLikes(Predicate<Item> filter)
    {
        return items(List.of(SubmachineGuns.ITEMS, Rifles.ITEMS, Snipers.ITEMS, Pistols.ITEMS, SpecialWeapons.ITEMS, Projectiles.ITEMS, MeleeWeapons.ITEMS), item -> !(item instanceof Ammo) && filter.test(item));
    }

    /**
     * Every gun, skins included.
     */
    public static List<Item> getAllGuns()
    {
        return getAllGunLikes(item -> item instanceof AVAItemGun);
    }

    /**
     * The magazines and rounds that pass the filter.
     */
    public static List<Item> getAllAmmo(Predicate<Item> filter)
    {
        return items(List.of(MiscItems.ITEMS, SpecialWeapons.ITEMS), item -> item instanceof Ammo && filter.test(item));
    }

    public static boolean isPrimaryWeapon(Item item)
    {
        return SubmachineGuns.ITEM_SUBMACHINE_GUNS.contains(item) || Rifles.ITEM_RIFLES.contains(item) || Snipers.ITEM_SNIPERS.contains(item);
    }

    public static boolean isSecondaryWeapon(Item item)
    {
        return Pistols.ITEM_PISTOLS.contains(item);
    }

    public static boolean isMeleeWeapon(Item item)
    {
        return getMeleeWeapons().contains(item);
    }

    public static boolean isProjectile(Item item)
    {
        return getProjectileWeapons().contains(item);
    }

    public static boolean isSpecialWeapon(Item item)
    {
        return getSpecialWeapons().contains(item);
    }

    /**
     * The items a preset can hold: the mod's own, as the settings keep them by path under "ava".
     */
    public static List<Item> removeAllInvalid(List<Item> items)
    {
        List<Item> valid = new ArrayList<>(items);
        valid.removeIf(item -> item == null || !"ava".equals(ForgeRegistries.ITEMS.getKey(item).m_135827_()));
        return valid;
    }

    public static List<Item> getSecondaryWeapons()
    {
        return new ArrayList<>(Pistols.ITEM_PISTOLS);
    }

    public static List<Item> getMeleeWeapons()
    {
        return items(List.of(MeleeWeapons.ITEMS), item -> true);
    }

    public static List<Item> getProjectileWeapons()
    {
        return items(List.of(Projectiles.ITEMS), item -> true);
    }

    public static List<Item> getSpecialWeapons()
    {
        return items(List.of(SpecialWeapons.ITEMS), item -> !(item instanceof Ammo));
    }

    /**
     * The radio menus: Z and X, or none open.
     */
    public enum RadioCategory
    {
        NONE,
        Z,
        X;

        public boolean exists()
        {
            return this != NONE;
        }
    }

    /**
     * The radio lines, 1 to 9 of each menu, each with its EU and NRF voice (a count of variants
     * each; a line with none has no audio).
     */
    public enum RadioMessage
    {
        Z1, Z2, Z3, Z4, Z5, Z6, Z7, Z8, Z9,
        X1, X2, X3, X4, X5, X6, X7, X8, X9;

        private final RegistryObject<SoundEvent> euSound = AVASounds.register("radio_" + name().toLowerCase(Locale.ROOT) + "_eu");
        private final RegistryObject<SoundEvent> nrfSound = AVASounds.register("radio_" + name().toLowerCase(Locale.ROOT) + "_nrf");

        public static RadioMessage get(RadioCategory category, int index)
        {
            return valueOf(category.name() + index);
        }

        public boolean noAudio()
        {
            return getMultiple().getA() == 0 && getMultiple().getB() == 0;
        }

        public Pair<Integer, Integer> getMultiple()
        {
            return Pair.of(1, 1);
        }

        public SoundEvent getEUSound()
        {
            return euSound.get();
        }

        public SoundEvent getNRFSound()
        {
            return nrfSound.get();
        }

        /**
         * The line's text, "ava.radio.z1" and so on.
         */
        public Component getText()
        {
            return Component.m_237115_("ava.radio." + name().toLowerCase(Locale.ROOT));
        }
    }

    public enum Classification
    {
        SUBMACHINE_GUN(() -> SubmachineGuns.ITEM_SUBMACHINE_GUNS),
        RIFLE(() -> Rifles.ITEM_RIFLES),
        SNIPER(() -> Snipers.ITEM_SNIPERS),
        PISTOL(() -> Pistols.ITEM_PISTOLS),
        SPECIAL_WEAPON(() -> SpecialWeapons.ITEM_SPECIAL_WEAPONS);

        private final Supplier<List<Item>> list;

        Classification(Supplier<List<Item>> list)
        {
            this.list = list;
        }

        public Classification addToList(Item item)
        {
            list.get().add(item);
            return this;
        }

        public boolean isSniper()
        {
            return this == SNIPER;
        }

        /**
         * How far this kind's shots are heard, in blocks.
         */
        public int getSoundDistance()
        {
            return switch (this)
            {
                case PISTOL -> 48;
                case SUBMACHINE_GUN -> 64;
                case RIFLE -> 80;
                case SNIPER, SPECIAL_WEAPON -> 128;
            };
        }

        /**
         * A player fires only the gun in its main hand, and not while holding a second gun.
         */
        public boolean validate(Player player, ItemStack stack)
        {
            return player.m_21205_() == stack && !(player.m_21206_().m_41720_() instanceof AVAItemGun);
        }
    }

    /**
     * Both have a side, and it is the same.
     */
    public static boolean isSameSide(LivingEntity entity, LivingEntity other)
    {
        TeamSide side = TeamSide.getSideFor(entity);
        return side != null && side.isSameSide(other);
    }

    public enum TeamSide
    {
        EU,
        NRF;

        @Nullable
        public static TeamSide getSideFor(LivingEntity entity)
        {
            if (entity instanceof SidedSmartAIEntity mob)
                return mob.getSide();
            TeamSide side = null;
            for (EquipmentSlot slot : EquipmentSlot.values())
            {
                if (slot.m_20743_() != EquipmentSlot.Type.ARMOR)
                    continue;
                if (!(entity.m_6844_(slot).m_41720_() instanceof AVAArmours armour) || !(armour.m_40401_() instanceof AVAArmours.AVAArmourMaterial material) || (side != null && side != material.getSide()))
                    return null;
                side = material.getSide();
            }
            return side;
        }

        public boolean isSameSide(LivingEntity entity)
        {
            return getSideFor(entity) == this;
        }
    }
}

/*
 * Moves and sets off a grenade, all on the server. Each tick, after the base tick, an active smoke
 * countdown is run down; otherwise fly moves the grenade one step, and goOff fires when a launcher
 * round hits something or the tick counter reaches 40. The weapon item picks the effect in goOff,
 * and weapon and countdown are kept in NBT, so a grenade keeps its kind and any smoke across a
 * reload.
 */
package renmelio.ava.entities.throwables;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

import renmelio.ava.entities.AVAEntities;
import renmelio.ava.entities.AVAEntity;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.Projectiles;
import renmelio.ava.items.throwables.ThrowableItem;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.Pair;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.GrenadeMessage;

/**
 * A grenade in flight, falling and slowing. A launcher's grenade explodes where it first hits; a
 * thrown one bounces off blocks, stops at mobs and goes off after 40 ticks: the M67s explode, the
 * M116A1 flashes the players who see it within 20 blocks, the others smoke for 200 ticks.
 */
public class HandGrenadeEntity extends AVAEntity
{
    private Item weapon = Items.f_41852_;
    /**
     * Ticks of smoke left: zero until a smoke grenade goes off, when goOff sets 200 and the tick
     * counts it down.
     */
    private int smoke;

    public HandGrenadeEntity(EntityType<? extends Entity> type, Level world)
    {
        super(AVAEntities.HAND_GRENADE.get(), world);
    }

    public HandGrenadeEntity(Level world, LivingEntity shooter, Item weapon, float speed)
    {
        super(AVAEntities.HAND_GRENADE.get(), world, shooter, speed);
        this.weapon = weapon;
    }

    public Item getWeapon()
    {
        return weapon;
    }

    @Override
    public void m_8119_()
    {
        super.m_8119_();
        // Clients run only the base tick; movement, fuse and effects happen on the server.
        if (f_19853_.m_5776_())
            return;
        if (smoke > 0)
        {
            // The check sees the value before the decrement, so from 200 particles come at 200,
            // 195 and on down to 5, 40 bursts in all, and the entity is removed once the count
            // reaches 0.
            if (smoke-- % 5 == 0)
                ((ServerLevel) f_19853_).m_8767_(ParticleTypes.f_123755_, m_20185_(), m_20186_() + 1.0D, m_20189_(), 10, 1.5D, 1.0D, 1.5D, 0.01D);
            if (smoke == 0)
                m_146870_();
            return;
        }
        // Anything but a thrown item, such as a launcher's round, goes off on contact.
        boolean impact = !(weapon instanceof ThrowableItem);
        // fly runs every tick; the counter rises only when no contact fuse fired, so a thrown
        // grenade goes off on the 40th tick, and a launcher round that never hits goes off then
        // too, as an impact.
        if (fly() && impact || ++rangeTravelled >= 40)
            goOff(impact);
    }

    /**
     * Moves one tick along the motion; true when a block or a mob was in the way. The grenade
     * bounces off the block's face at half speed, or drops at the mob.
     */
    private boolean fly()
    {
        Vec3 from = m_20182_(), motion = m_20184_(), to = from.m_82549_(motion);
        List<Vec3> path = List.of(from, to);
        List<Pair<BlockHitResult, Float>> blocks = AVAWeaponUtil.rayTraceAndPenetrateBlocks(f_19853_, path, 1.0F, (hit, state) -> 1.0F);
        List<Pair<EntityHitResult, Float>> mobs = AVAWeaponUtil.rayTraceAndPenetrateEntities(f_19853_, this, path, new AABB(from, to), entity -> entity instanceof LivingEntity && entity != getShooter() && entity.m_6084_(), 1.0F, (hit, entity) -> 1.0F);
        // The block is used when no mob was hit or its paired value is no larger than the first
        // mob's, so a tie goes to the block.
        if (!blocks.isEmpty() && (mobs.isEmpty() || blocks.get(0).getB() <= mobs.get(0).getB()))
        {
            BlockHitResult hit = blocks.get(0).getA();
            Direction face = hit.m_82434_();
            Vec3 normal = new Vec3(face.m_122429_(), face.m_122430_(), face.m_122431_());
            // The new position sits 0.01 off the face, so the next tick's trace does not begin
            // inside the block.
            to = hit.m_82450_().m_82549_(normal.m_82490_(0.01D));
            // Mirrors the motion in the face plane, v minus 2(v·n)n, then halves it: falling at
            // (0,-1,0) onto a top face gives (0,1,0), then (0,0.5,0).
            motion = motion.m_82546_(normal.m_82490_(2.0D * motion.m_82526_(normal))).m_82490_(0.5D);
            if (motion.m_82553_() > 0.1D)
                m_5496_(AVASounds.GRENADE_HIT.get(), 1.0F, 1.0F);
        }
        else if (!mobs.isEmpty())
        {
            to = mobs.get(0).getA().m_82450_();
            motion = Vec3.f_82478_;
        }
        m_146884_(to);
        // Drag and gravity apply after every move: (0,0.5,0) becomes (0,0.445,0).
        m_20256_(motion.m_82490_(0.99D).m_82520_(0.0D, -0.05D, 0.0D));
        setDirection(m_20184_());
        return !mobs.isEmpty() || !blocks.isEmpty();
    }

    private void goOff(boolean impact)
    {
        if (weapon == Projectiles.M116A1.get())
        {
            // Players in the 20-block box are kept only if nearer than 20 and the grenade is in
            // their sight. Each gets a strength of 100 times one minus distance over 20, so 5
            // blocks away gives 75.
            for (ServerPlayer player : f_19853_.m_6443_(ServerPlayer.class, m_20191_().m_82400_(20.0D), player -> player.m_20270_(this) < 20.0F && AVAWeaponUtil.isInSight(player, this, true, true)))
                AVAPackets.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new GrenadeMessage(m_20182_(), (int) (100.0F * (1.0F - player.m_20270_(this) / 20.0F))));
            m_5496_(AVASounds.FLASH_GRENADE_EXPLODE.get(), 2.0F, 1.0F);
        }
        else if (impact || weapon == Projectiles.M67.get() || weapon == Projectiles.M67_SPORTS.get())
        {
            // A gun weapon deals a fifth of its bullet damage for an empty stack, and anything
            // else deals 40. Contact blasts have radius 3, fused ones 5.
            float damage = weapon instanceof AVAItemGun gun ? gun.getBulletDamage(ItemStack.f_41583_, false) / 5.0F : 40.0F;
            AVAWeaponUtil.createExplosionEntity(this, impact ? 3.0F : 5.0F, damage, getShooter(), weapon, (entity, distance) -> {}, (level, x, z) -> ((ServerLevel) level).m_8767_(ParticleTypes.f_123755_, x, m_20186_(), z, 1, 0.0D, 0.0D, 0.0D, 0.1D), AVASounds.GENERIC_GRENADE_EXPLODE.get());
            AVAPackets.INSTANCE.send(PacketDistributor.TRACKING_ENTITY.with(() -> this), new GrenadeMessage(m_20182_(), 0));
        }
        else
        {
            // Smoke returns before removal, so the entity stays alive for the countdown in the
            // tick.
            smoke = 200;
            m_5496_(AVASounds.SMOKE_GRENADE_ACTIVE.get(), 1.0F, 1.0F);
            return;
        }
        m_146870_();
    }

    @Override
    public void m_7380_(CompoundTag compound)
    {
        super.m_7380_(compound);
        compound.m_128359_("weapon", ForgeRegistries.ITEMS.getKey(weapon).toString());
        compound.m_128405_("smoke", smoke);
    }

    @Override
    public void m_7378_(CompoundTag compound)
    {
        super.m_7378_(compound);
        weapon = ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.m_128461_("weapon")));
        smoke = compound.m_128451_("smoke");
    }
}

/*
 * Planted C4 charge whose synced DEFUSED counter and EXPOSED flag drive its state across m_8119_,
 * interact and NBT. While armed, it beeps at shortening intervals keyed on rangeTravelled, then
 * explodes and removes itself once that value reaches 800. In competitive mode it becomes exposed
 * when an NRF entity near it has it in sight. interact defuses it by setting the counter to 1,
 * after which m_8119_ counts up and finally removes the entity, and bomb state changes are
 * reported through AVAWeaponUtil.updateC4State.
 */
package renmelio.ava.entities.objects.c4;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import renmelio.ava.blocks.IInteractable;
import renmelio.ava.blocks.SiteBlock;
import renmelio.ava.entities.AVAEntities;
import renmelio.ava.entities.objects.ObjectEntity;
import renmelio.ava.entities.smart.SidedSmartAIEntity;
import renmelio.ava.items.init.MiscItems;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.config.AVAServerConfig;
import renmelio.ava.util.AVACommonUtil;

public class C4Entity extends ObjectEntity implements IInteractable<EntityHitResult>
{
    /**
     * 0 means armed. Any positive value means defused and also serves as the removal countdown.
     */
    private static final EntityDataAccessor<Integer> DEFUSED = SynchedEntityData.m_135353_(C4Entity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> EXPOSED = SynchedEntityData.m_135353_(C4Entity.class, EntityDataSerializers.f_135035_);
    private Player setter = null;
    /**
     * Saved as a UUID and resolved to an entity only through getDisarmingEntity on a ServerLevel.
     */
    public UUID disarmingEntity;

    public C4Entity(EntityType<? extends Entity> entityTypeIn, Level worldIn)
    {
        // The passed type is ignored and the C4 type is always used, so both constructors yield
        // the same entity type.
        super(AVAEntities.C4.get(), worldIn);
    }

    public C4Entity(Level worldIn, Player setter)
    {
        this(AVAEntities.C4.get(), worldIn);
        this.setter = setter;
        // Placed at the setter's X and Z, 0.5 above the setter's Y.
        m_6034_(setter.m_20185_(), setter.m_20186_() + 0.5, setter.m_20189_());
    }

    @Override
    protected void m_8097_()
    {
        m_20088_().m_135372_(DEFUSED, 0);
        m_20088_().m_135372_(EXPOSED, false);
    }

    @Nullable
    public SidedSmartAIEntity getDisarmingEntity()
    {
        // On any other level, or when the UUID finds no SidedSmartAIEntity, the result is null.
        if (f_19853_ instanceof ServerLevel)
        {
            Entity entity = ((ServerLevel) f_19853_).m_8791_(disarmingEntity);
            if (entity instanceof SidedSmartAIEntity)
                return (SidedSmartAIEntity) entity;
        }
        return null;
    }

    // Beep interval shortens as the fuse runs down
    public boolean flash()
    {
        int interval;
        if (rangeTravelled <= 200)
            interval = 40;
        else if (rangeTravelled <= 400)
            interval = 25;
        else if (rangeTravelled <= 600)
            interval = 15;
        else if (rangeTravelled <= 700)
            interval = 10;
        else
            interval = 5;
        // Example: at rangeTravelled 450 the interval is 15, and 450 % 15 == 0, so it beeps. At 0
        // every interval divides evenly, so the first call beeps too.
        return rangeTravelled % interval == 0;
    }

    @Override
    public void m_8119_()
    {
        super.m_8119_();
        if (!f_19853_.m_5776_())
        {
            if (!defused())
            {
                if (flash())
                    m_5496_(AVASounds.C4_BEEPS.get(), 0.75F, 1);
                // Removal does not end this call, so the exposure check below still runs on the
                // exploding call.
                if (rangeTravelled >= 800)
                {
                    explode();
                    m_142687_(RemovalReason.DISCARDED);
                }
                if (!exposed() && AVAServerConfig.isCompetitiveModeActivated())
                {
                    // Collects NRF-side living entities inside the bounding box grown by 5. Only
                    // the first of them with line of sight is named as the finder.
                    List<LivingEntity> nrfs = f_19853_.m_6443_(LivingEntity.class, m_20191_().m_82400_(5),
                            entity -> AVAWeaponUtil.TeamSide.getSideFor(entity) == AVAWeaponUtil.TeamSide.NRF);
                    Optional<LivingEntity> founderOpt = nrfs.stream().filter(player -> AVAWeaponUtil.isInSight(player, this, true, true)).findFirst();
                    if (!nrfs.isEmpty() && founderOpt.isPresent())
                    {
                        m_20088_().m_135381_(EXPOSED, true);
                        LivingEntity founder = founderOpt.get();
                        // Every Player in that group, not only the finder, gets the message with
                        // the bomb's block position.
                        for (LivingEntity nrf : nrfs)
                        {
                            if (nrf instanceof Player)
                                nrf.m_213846_(Component.m_237113_(founder.m_5446_().getString() + " found the bomb at " + m_20183_()));
                        }
                    }
                }
            }
            else
            {
                int defused = m_20088_().m_135370_(DEFUSED);
                m_20088_().m_135381_(DEFUSED, defused + 1);
                // The check uses the value read before the increment. After interact sets 1, the
                // 400th call reads 400 and discards the entity.
                if (defused >= 400)
                    m_142687_(RemovalReason.DISCARDED);
            }
        }
    }

    public float getTimeLeft()
    {
        // With rangeTravelled at 790, (800 - 790) / 20 gives 0.5.
        return AVACommonUtil.round((800 - rangeTravelled) / 20F, 2);
    }

    public boolean defused()
    {
        return m_20088_().m_135370_(DEFUSED) > 0;
    }

    public boolean exposed()
    {
        return m_20088_().m_135370_(EXPOSED);
    }

    private void explode()
    {
        // The per-entity callback is empty. The second callback scatters two particle types, three
        // of each, within half a block of x and z and just above the charge's Y.
        AVAWeaponUtil.createExplosionEntity(this, 6, 500, setter, MiscItems.C4.get(), (entity, distance) ->
        {}, (level, x, z) ->
        {
            ServerLevel serverWorld  = (ServerLevel) level;
            serverWorld.m_8767_(ParticleTypes.f_123755_, x - 0.5D + f_19796_.m_188501_(), m_20186_() + 0.1F, z - 0.5D + f_19796_.m_188501_(), 3, 0, 0, 0, 0.35F);
            serverWorld.m_8767_(ParticleTypes.f_123744_, x - 0.5D + f_19796_.m_188501_(), m_20186_() + 0.1F, z - 0.5D + f_19796_.m_188501_(), 3, 0, 0, 0, 0.35F);
        }, AVASounds.C4_EXPLODES.get());
        // Any SiteBlock in the area given by 3 and 2 around the charge's block is triggered, and
        // other blocks are left untouched.
        AVAWeaponUtil.forEachBlockPos(m_20183_(), 3, 2, pos ->
        {
            Block block = f_19853_.m_8055_(pos).m_60734_();
            if (block instanceof SiteBlock)
                ((SiteBlock) block).trigger(f_19853_, pos);
            return false;
        });
        AVAWeaponUtil.updateC4State(AVAWeaponUtil.C4State.C4_ON_EXPLODE);
    }

    @Override
    protected void m_7380_(CompoundTag compound)
    {
        super.m_7380_(compound);
        if (setter != null)
            compound.m_128362_("setter", setter.m_20148_());
        // The full counter is saved, so a defused charge resumes its removal countdown after
        // loading.
        compound.m_128405_("defused", m_20088_().m_135370_(DEFUSED));
        if (disarmingEntity != null)
            compound.m_128362_("disarmingEntity", disarmingEntity);
        compound.m_128379_("exposed", m_20088_().m_135370_(EXPOSED));
    }

    @Override
    protected void m_7378_(CompoundTag compound)
    {
        super.m_7378_(compound);
        // The setter is stored only as a UUID and is looked up among the level's players on load,
        // so it stays null if that player is not found.
        if (compound.m_128441_("setter"))
            setter = f_19853_.m_46003_(compound.m_128342_("setter"));
        m_20088_().m_135381_(DEFUSED, compound.m_128451_("defused"));
        if (compound.m_128441_("disarmingEntity"))
            disarmingEntity = compound.m_128342_("disarmingEntity");
        m_20088_().m_135381_(EXPOSED, compound.m_128471_("exposed"));
    }

    @Override
    public int getDuration()
    {
        return 144;
    }

    @Override
    public boolean canInteract(LivingEntity interactor)
    {
        // Interaction is refused once the charge is defused. In competitive mode, only a fully
        // equipped NRF interactor may defuse it.
        return !defused() && (!AVAServerConfig.isCompetitiveModeActivated() || AVACommonUtil.isFullEquippedSide(interactor, AVAWeaponUtil.TeamSide.NRF));
    }

    @Override
    public void interact(Level world, EntityHitResult result, @Nullable BlockPos pos, @Nullable Vec3 vec, LivingEntity interacter)
    {
        // Setting 1 both marks the charge defused and starts the removal countdown in m_8119_. The
        // state update is sent only when m_5776_ returns false.
        m_20088_().m_135381_(DEFUSED, 1);
        if (!world.m_5776_())
            AVAWeaponUtil.updateC4State(AVAWeaponUtil.C4State.C4_ON_DEFUSED);
    }

    @Override
    public double maxDistance()
    {
        return 1.75;
    }

    @Override
    public boolean m_6087_()
    {
        return true;
    }
}

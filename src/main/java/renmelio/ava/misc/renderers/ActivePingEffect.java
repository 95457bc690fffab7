/*
 * A ping marker at a world position, of one of six kinds, with a life value that starts at 100 and
 * is saved to and read from NBT alongside its kind. getTexture picks the overlay image by kind,
 * and for attack pings also by the current life, so that icon changes as life crosses the
 * thresholds. Pings report full opacity for any partial tick.
 */
package renmelio.ava.misc.renderers;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import renmelio.ava.misc.AVAWeaponUtil;

public class ActivePingEffect extends EnvironmentObjectEffect
{
    private final Type type;
    
    public ActivePingEffect(CompoundTag compound)
    {
        // The kind is read as an ordinal into Type.values(), so the enum order must stay as
        // written for saved tags to load as the same kind, and an out-of-range value throws. The
        // stored life then replaces the default of 100.
        this(AVAWeaponUtil.readVec(compound), Type.values()[compound.m_128451_("type")]);
        live = compound.m_128451_("live");
    }
    
    public ActivePingEffect(Vec3 vec, Type type)
    {
        super(BlockPos.f_121853_, vec, null, false);
        this.type = type;
        live = 100;
    }

    @Override
    public CompoundTag write()
    {
        CompoundTag compound = super.write();
        // Stored as the ordinal, matching how the NBT constructor reads it back.
        compound.m_128405_("type", type.ordinal());
        return compound;
    }
    
    private static final ResourceLocation ATTACK_1 = new ResourceLocation("ava", "textures/overlay/active_ping_attack_1.png");
    private static final ResourceLocation ATTACK_2 = new ResourceLocation("ava", "textures/overlay/active_ping_attack_2.png");
    private static final ResourceLocation ATTACK_3 = new ResourceLocation("ava", "textures/overlay/active_ping_attack_3.png");
    private static final ResourceLocation ATTACK_4 = new ResourceLocation("ava", "textures/overlay/active_ping_attack_4.png");
    private static final ResourceLocation BACKUP = new ResourceLocation("ava", "textures/overlay/active_ping_backup.png");
    private static final ResourceLocation C4 = new ResourceLocation("ava", "textures/overlay/active_ping_c4.png");
    private static final ResourceLocation DANGER = new ResourceLocation("ava", "textures/overlay/active_ping_danger.png");
    private static final ResourceLocation DEFEND = new ResourceLocation("ava", "textures/overlay/active_ping_defend.png");
    private static final ResourceLocation MOVE = new ResourceLocation("ava", "textures/overlay/active_ping_move.png");
    
    public ResourceLocation getTexture()
    {
        switch (getType())
        {
            case ATTACK:
                // Life of 80 or more gives frame 3, 60 to 79 frame 2, 40 to 59 frame 1 and
                // anything lower frame 4; for example, live 65 returns ATTACK_2.
                if (live >= 80)
                    return ATTACK_3;
                else if (live >= 60)
                    return ATTACK_2;
                else if (live >= 40)
                    return ATTACK_1;
                else
                    return ATTACK_4;
            case C4:
                return C4;
            case DANGER:
                return DANGER;
            case DEFEND:
                return DEFEND;
            case MOVE:
                return MOVE;
            // Only BACKUP reaches this branch.
            default:
                return BACKUP;
        }
    }
    
    public Type getType()
    {
        return type;
    }

    @Override
    public float getTransparency(float partialTicks)
    {
        return 1.0F;
    }
    
    public enum Type
    {
        BACKUP,
        MOVE,
        DEFEND,
        DANGER,
        C4,
        ATTACK
    }
}

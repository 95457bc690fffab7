package renmelio.ava.entities.smart;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import renmelio.ava.misc.AVAWeaponUtil;

/**
 * A mob that may fight for a side, named by its "side" tag: TeamSide.getSideFor gives it.
 */
public abstract class SidedSmartAIEntity extends PathfinderMob
{
    @Nullable
    private AVAWeaponUtil.TeamSide side;

    protected SidedSmartAIEntity(EntityType<? extends PathfinderMob> type, Level world)
    {
        super(type, world);
    }

    @Nullable
    public AVAWeaponUtil.TeamSide getSide()
    {
        return side;
    }

    /**
     * Coming down through the air, as a soldier dropped in on a parachute does.
     */
    public boolean parachuted()
    {
        return !m_20096_() && m_20184_().f_82480_ < 0.0D;
    }

    @Override
    public void m_7380_(CompoundTag compound)
    {
        super.m_7380_(compound);
        if (side != null)
            compound.m_128359_("side", side.name());
    }

    @Override
    public void m_7378_(CompoundTag compound)
    {
        super.m_7378_(compound);
        side = compound.m_128441_("side") ? AVAWeaponUtil.TeamSide.valueOf(compound.m_128461_("side")) : null;
    }
}

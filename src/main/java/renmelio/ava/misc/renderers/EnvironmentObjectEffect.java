package renmelio.ava.misc.renderers;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A mark at a point, such as a bullet hole or blood on the block face hit, with the ticks it has
 * left (live).
 */
public class EnvironmentObjectEffect
{
    protected final Vec3 vec;
    @Nullable
    protected final Direction direction;
    protected final boolean blend;
    @Nullable
    protected Color colour;
    protected int live = 200;

    /**
     * pos: the block marked, which drawing the mark does not need.
     */
    public EnvironmentObjectEffect(BlockPos pos, Vec3 vec, @Nullable Direction direction, boolean blend)
    {
        this.vec = vec;
        this.direction = direction;
        this.blend = blend;
    }

    public EnvironmentObjectEffect(BlockHitResult result, boolean blend)
    {
        this(result.m_82425_(), result.m_82450_(), result.m_82434_(), blend);
    }

    /**
     * Its own colour; null for the usual one.
     */
    public EnvironmentObjectEffect setColour(@Nullable Color colour)
    {
        this.colour = colour;
        return this;
    }

    /**
     * Its own colour, or else the texture's own (white).
     */
    public Color getColour(Level world)
    {
        return colour != null ? colour : Color.WHITE;
    }

    /**
     * Fades out over its last 20 ticks.
     */
    public float getTransparency(float partialTicks)
    {
        return Math.min(1.0F, Math.max(0.0F, live - partialTicks) / 20.0F);
    }

    /**
     * One tick of the mark's life; true once it is over.
     */
    public boolean tick()
    {
        return --live <= 0;
    }

    public CompoundTag write()
    {
        CompoundTag compound = new CompoundTag();
        compound.m_128347_("x", vec.f_82479_);
        compound.m_128347_("y", vec.f_82480_);
        compound.m_128347_("z", vec.f_82481_);
        compound.m_128405_("live", live);
        return compound;
    }

    public Vec3 getVec()
    {
        return vec;
    }

    @Nullable
    public Direction getDirection()
    {
        return direction;
    }

    public boolean doBlend()
    {
        return blend;
    }
}

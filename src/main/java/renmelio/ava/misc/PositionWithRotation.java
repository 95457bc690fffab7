/*
 * Holds a fixed spawn point and turns it to and from an NBT compound, so AVAWorldData can keep
 * team spawns with the world. The fields are final and set once, either by value or from a
 * compound laid out as write leaves it.
 */
package renmelio.ava.misc;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.phys.Vec3;

/**
 * A spawn point: a position, the yaw and pitch to face, and a radius around it (0 or less means
 * the exact position).
 */
public class PositionWithRotation
{
    private final Vec3 vec;
    private final float yaw;
    private final float pitch;
    private final int radius;

    public PositionWithRotation(Vec3 vec, float yaw, float pitch, int radius)
    {
        this.vec = vec;
        this.yaw = yaw;
        this.pitch = pitch;
        this.radius = radius;
    }

    /**
     * Reads the same six keys that write stores, so write followed by this constructor gives back
     * an equal point; the position is split into x, y and z.
     */
    public PositionWithRotation(CompoundTag compound)
    {
        this(new Vec3(compound.m_128459_("x"), compound.m_128459_("y"), compound.m_128459_("z")), compound.m_128457_("yaw"), compound.m_128457_("pitch"), compound.m_128451_("radius"));
    }

    public CompoundTag write()
    {
        CompoundTag compound = new CompoundTag();
        compound.m_128347_("x", vec.f_82479_);
        compound.m_128347_("y", vec.f_82480_);
        compound.m_128347_("z", vec.f_82481_);
        compound.m_128350_("yaw", yaw);
        compound.m_128350_("pitch", pitch);
        compound.m_128405_("radius", radius);
        return compound;
    }

    public Vec3 getVec()
    {
        return vec;
    }

    public float getYaw()
    {
        return yaw;
    }

    public float getPitch()
    {
        return pitch;
    }

    public int getRadius()
    {
        return radius;
    }
}

package renmelio.ava.misc.renderers;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A mark on a block face, such as a bullet hole or blood, at the point hit.
 */
public class EnvironmentObjectEffect
{
    protected final Vec3 vec;
    @Nullable
    protected final Direction direction;
    protected final boolean blend;
    @Nullable
    protected Color colour;

    public EnvironmentObjectEffect(BlockHitResult result, boolean blend)
    {
        this.vec = result.m_82450_();
        this.direction = result.m_82434_();
        this.blend = blend;
    }

    /**
     * Its own colour; null for the usual one.
     */
    public EnvironmentObjectEffect setColour(@Nullable Color colour)
    {
        this.colour = colour;
        return this;
    }

    public Vec3 getVec()
    {
        return vec;
    }
}

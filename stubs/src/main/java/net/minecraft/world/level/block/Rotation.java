// Stand-in for Minecraft's Rotation (host): a quarter-turn rotation seen from above.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation
{
    NONE,
    CLOCKWISE_90,
    CLOCKWISE_180,
    COUNTERCLOCKWISE_90;

    /** rotate: horizontal directions turn clockwise, vertical ones stay */
    public Direction m_55954_(Direction direction)
    {
        return direction.m_122434_() == Direction.Axis.Y ? direction : Direction.m_122407_(direction.m_122416_() + ordinal());
    }
}

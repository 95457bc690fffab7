// Stand-in for Minecraft's VoxelShape (host): one box of a block, or nothing.
package net.minecraft.world.phys.shapes;

import java.util.Arrays;

import javax.annotation.Nullable;

import net.minecraft.world.phys.AABB;

public final class VoxelShape
{
    @Nullable
    private final double[] box;

    VoxelShape(@Nullable double[] box)
    {
        this.box = box;
    }

    /** isEmpty */
    public boolean m_83281_()
    {
        return box == null;
    }

    /** bounds: throws for an empty shape */
    public AABB m_83215_()
    {
        if (box == null)
            throw new UnsupportedOperationException("No bounds for empty shape.");
        return new AABB(box[0], box[1], box[2], box[3], box[4], box[5]);
    }

    /**
     * Equal boxes make equal shapes in this stub, unlike Minecraft, where VoxelShape keeps
     * Object's identity equality.
     */
    @Override
    public boolean equals(Object o)
    {
        return o instanceof VoxelShape s && Arrays.equals(box, s.box);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(box);
    }

    @Override
    public String toString()
    {
        return "VoxelShape" + Arrays.toString(box);
    }
}

// Stand-in for Minecraft's Shapes (host): making block shapes.
package net.minecraft.world.phys.shapes;

public final class Shapes
{
    private static final VoxelShape EMPTY = new VoxelShape(null);
    private static final VoxelShape BLOCK = new VoxelShape(new double[] {0, 0, 0, 1, 1, 1});

    /** empty */
    public static VoxelShape m_83040_()
    {
        return EMPTY;
    }

    /** block */
    public static VoxelShape m_83144_()
    {
        return BLOCK;
    }

    /** box: in blocks; throws when a minimum is above its maximum */
    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2)
    {
        if (x1 > x2 || y1 > y2 || z1 > z2)
            throw new IllegalArgumentException("The min values need to be smaller or equals to the max values");
        return x1 == x2 || y1 == y2 || z1 == z2 ? EMPTY : new VoxelShape(new double[] {x1, y1, z1, x2, y2, z2});
    }
}

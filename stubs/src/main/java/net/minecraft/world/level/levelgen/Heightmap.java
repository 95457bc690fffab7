// Stand-in for Minecraft's Heightmap (host): the height map kinds the mod names.
package net.minecraft.world.level.levelgen;

public class Heightmap
{
    public enum Types
    {
        WORLD_SURFACE_WG,
        WORLD_SURFACE,
        MOTION_BLOCKING_NO_LEAVES
    }
}

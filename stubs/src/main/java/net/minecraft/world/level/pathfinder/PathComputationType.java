// Stand-in for Minecraft's PathComputationType (host): how a mob means to pass a block.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType
{
    LAND,
    WATER,
    AIR
}

// Stand-in for Minecraft's TerrainAdjustment (host): how a structure's terrain is fitted, by the names structure files use.
package net.minecraft.world.level.levelgen.structure;

public enum TerrainAdjustment
{
    NONE,
    BURY,
    BEARD_THIN,
    BEARD_BOX
}

// Stand-in for Minecraft's StructureSet (host): only named as a registry's element type so far.
package net.minecraft.world.level.levelgen.structure;

public final class StructureSet
{
}

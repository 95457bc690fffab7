// Stand-in for Minecraft's StructureManager (host): only named as a type so far (the structures started in a level).
package net.minecraft.world.level;

public class StructureManager
{
}

// Stand-in for Minecraft's WorldGenLevel (host): the level a structure is placed in; only its block entities are read.
package net.minecraft.world.level;

public interface WorldGenLevel extends BlockGetter
{
}

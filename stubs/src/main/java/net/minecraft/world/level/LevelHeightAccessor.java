// Stand-in for Minecraft's LevelHeightAccessor (host): only named as a type so far (a level's height range).
package net.minecraft.world.level;

public interface LevelHeightAccessor
{
}

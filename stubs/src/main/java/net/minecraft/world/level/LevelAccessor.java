// Stand-in for Minecraft's LevelAccessor (host): the level type Forge's level events hand on.
package net.minecraft.world.level;

public interface LevelAccessor
{
}

// Stand-in for Minecraft's LevelHeightAccessor (host): a level's height range.
package net.minecraft.world.level;

public interface LevelHeightAccessor
{
    /** getMinBuildHeight */
    int m_141937_();
}

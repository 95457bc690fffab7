// Stand-in for Minecraft's ChunkGenerator (host): only its type and the height query the mod's structure makes; the terrain comes with the world's block storage.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

public abstract class ChunkGenerator
{
    /** getFirstOccupiedHeight */
    public abstract int m_223235_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random);
}

// Stand-in for Minecraft's LevelChunk (host): a loaded 16x16 column of a level, a view over the level's blocks.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class LevelChunk extends ChunkAccess
{
    private final Level level;
    private final ChunkPos pos;

    public LevelChunk(Level level, ChunkPos pos)
    {
        this.level = level;
        this.pos = pos;
    }

    /** isEmpty: only the stand-in for a missing chunk is empty */
    public boolean m_6430_()
    {
        return false;
    }

    /** getPos */
    @Override
    public ChunkPos m_7697_()
    {
        return pos;
    }

    /** getBlockState: x and z are taken within this chunk */
    public BlockState m_8055_(BlockPos at)
    {
        return level.m_8055_(new BlockPos(pos.m_45604_() + (at.m_123341_() & 15), at.m_123342_(), pos.m_45605_() + (at.m_123343_() & 15)));
    }

    /** getHeight: the y of the highest non-air block of a column (the WORLD_SURFACE height map less 1) */
    public int m_5885_(Heightmap.Types type, int x, int z)
    {
        for (int y = level.m_151558_() - 1; y >= level.m_141937_(); y--)
            if (!m_8055_(new BlockPos(x, y, z)).m_60713_(Blocks.f_50016_))
                return y;
        return level.m_141937_() - 1;
    }
}

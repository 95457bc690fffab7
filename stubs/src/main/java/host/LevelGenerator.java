// Stand-in host helper (not a game class): a chunk generator over a level's blocks, which runs a structure in a chunk as world generation does.
package host;

import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;

public final class LevelGenerator extends ChunkGenerator
{
    private final ServerLevel level;

    public LevelGenerator(ServerLevel level)
    {
        this.level = level;
    }

    /** Here the column's first free height in the level (the terrain is the level's blocks). */
    @Override
    public int m_223235_(int x, int z, Heightmap.Types type, LevelHeightAccessor height, RandomState random)
    {
        return level.m_6924_(type, x, z);
    }

    /** Finds the structure's start in the chunk and, when there is one, runs its afterPlace over the chunk's full-height box; gives the start. */
    public Optional<Structure.GenerationStub> generate(Structure structure, ChunkPos chunk)
    {
        Optional<Structure.GenerationStub> stub = structure.m_214086_(new Structure.GenerationContext(this, new RandomState(), chunk, level));
        int x = chunk.m_45604_(), z = chunk.m_45605_();
        BoundingBox box = new BoundingBox(x, level.m_141937_(), z, x + 15, level.m_151558_() - 1, z + 15);
        stub.ifPresent(s -> structure.m_214110_(level, new StructureManager(), this, level.f_46441_, box, chunk, new PiecesContainer()));
        return stub;
    }
}

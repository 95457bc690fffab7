// Stand-in for Minecraft's JigsawPlacement (host): a structure's start from its pool; the pool's pieces are not laid out.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;

public class JigsawPlacement
{
    /** addPieces: a start at the position, raised by the generator's height there when a height map is given */
    public static Optional<Structure.GenerationStub> m_227238_(Structure.GenerationContext context, Holder<StructureTemplatePool> startPool, Optional<ResourceLocation> startJigsawName, int size, BlockPos pos, boolean expansionHack, Optional<Heightmap.Types> heightmap, int maxDistance)
    {
        int x = pos.m_123341_(), z = pos.m_123343_();
        int y = pos.m_123342_() + heightmap.map(type -> context.f_226622_().m_223235_(x, z, type, context.f_226629_(), context.f_226624_())).orElse(0);
        return Optional.of(new Structure.GenerationStub(new BlockPos(x, y, z)));
    }
}

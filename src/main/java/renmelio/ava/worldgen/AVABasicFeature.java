/*
 * Defines a jigsaw surface structure that also serves as its own structure type, keyed by a name
 * string into the static maps of AVAFeatures. Decoding through CODEC turns the "type" id into that
 * name. Generation rejects chunks whose ground is 150 or higher, then builds pieces from the start
 * pool at the chunk corner, projected to the surface. After placement, chests in the placed box
 * get the loot table mapped to the name, and the type and biome list are looked up by the same
 * name.
 */
package renmelio.ava.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public class AVABasicFeature extends Structure implements StructureType
{
	public static final Codec<AVABasicFeature> CODEC = RecordCodecBuilder.<AVABasicFeature>mapCodec(instance ->
	{
		// The path of the "type" id (ava:<name>) is the key into the AVAFeatures maps. Sizes
		// outside 0 to 30 fail decoding.
		return instance.group(
			ResourceLocation.f_135803_.xmap(ResourceLocation::m_135815_, path -> new ResourceLocation("ava", path)).fieldOf("type").forGetter(s -> s.name),
			m_226567_(instance),
			StructureTemplatePool.f_210555_.fieldOf("start_pool").forGetter(s -> s.startPool),
			ResourceLocation.f_135803_.optionalFieldOf("start_jigsaw_name").forGetter(s -> s.startJigsawName),
			Codec.intRange(0, 30).fieldOf("size").forGetter(s -> s.size)
			).apply(instance, AVABasicFeature::new);
	}).codec();
	
	/**
	 * Path of the type id, e.g. "outpost_desert" from ava:outpost_desert; encoding always prefixes
	 * "ava", so an id from another namespace loses its own.
	 */
	private final String name;
	private final Holder<StructureTemplatePool> startPool;
	private final Optional<ResourceLocation> startJigsawName;
	/**
	 * Jigsaw depth handed to the placement call, held to 0..30 by the codec.
	 */
	private final int size;
	
	public AVABasicFeature(String name, Structure.StructureSettings config, Holder<StructureTemplatePool> pools, Optional<ResourceLocation> jigsaw, int size)
	{
		super(config);
		this.name = name;
		startPool = pools;
		startJigsawName = jigsaw;
		this.size = size;
	}
	
	/**
	 * True only when the generator's height, ignoring leaves, at the chunk's minimum-x, minimum-z
	 * column is below 150; ground at exactly 150 fails.
	 */
	private static boolean extraSpawningChecks(Structure.GenerationContext context) 
	{
		ChunkPos chunkpos = context.f_226628_();
		return context.f_226622_().m_223235_(chunkpos.m_45604_(), chunkpos.m_45605_(), Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, context.f_226629_(), context.f_226624_()) < 150;
	}
	
	@Override
	public Optional<GenerationStub> m_214086_(GenerationContext context)
	{
		if (!extraSpawningChecks(context))
			return Optional.empty();
		int startY = 0;
		ChunkPos chunkPos = context.f_226628_();
		// Y is 0 because the placement call is given WORLD_SURFACE_WG to project the start onto; x
		// and z are the chunk's minimum corner, so chunk (2, -1) gives (32, 0, -16).
		BlockPos blockPos = new BlockPos(chunkPos.m_45604_(), startY, chunkPos.m_45605_());
		// The final 15 limits how far pieces may reach horizontally from the start.
		return JigsawPlacement.m_227238_(context, startPool, startJigsawName, size, blockPos, false, Optional.of(Heightmap.Types.WORLD_SURFACE_WG), 15);
	}
	
	@Override
	public void m_214110_(WorldGenLevel world, StructureManager manager, ChunkGenerator generator, RandomSource random, BoundingBox boundingBox, ChunkPos chunkPos, PiecesContainer container)
	{
		// Visits every position in the box being placed; each chest gets a fresh random seed, so
		// chests in one structure can roll different loot.
		BlockPos.m_121919_(boundingBox).forEach(pos ->
		{
			BlockEntity blockEntity = world.m_7702_(pos);
	        if (blockEntity instanceof ChestBlockEntity chest)
	        	chest.m_59626_(AVAFeatures.LOOT_TABLES.get(name), random.m_188505_());
		});
	}

	@Override
	public StructureType<?> m_213658_()
	{
		// A name never put into TYPES by AVAFeatures.structure yields null from the map, and the
		// get call then throws.
		return AVAFeatures.TYPES.get(name).get();
	}

	/**
	 * Returns null for a name that was never registered.
	 */
	public List<ResourceKey<Biome>> getAcceptableBiomes()
    {
    	return AVAFeatures.BIOMES.get(name);
    }

	@Override
	public GenerationStep.Decoration m_226619_()
	{
		return GenerationStep.Decoration.SURFACE_STRUCTURES;
	}

	@Override
	public Codec m_226884_()
	{
		return CODEC;
	}
}

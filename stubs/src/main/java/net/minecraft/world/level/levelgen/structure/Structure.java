// Stand-in for Minecraft's Structure (host): a structure's settings and codecs, read from data/<ns>/worldgen/structure/*.json.
package net.minecraft.world.level.levelgen.structure;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;
import net.minecraftforge.registries.ForgeRegistry;

public abstract class Structure
{
    private static final ForgeRegistry<StructureType<?>> TYPES = ForgeRegistry.of(Registry.f_235739_);
    /** The "type" field names a registered StructureType, whose codec reads the whole object. */
    public static final Codec<Structure> DIRECT_CODEC = ResourceLocation.f_135803_.<StructureType<?>>comapFlatMap(id -> TYPES.containsKey(id)
        ? DataResult.success(TYPES.getValue(id)) : DataResult.error("Unknown structure type " + id), TYPES::getKey).<Structure>dispatch(Structure::m_213658_, StructureType::m_226884_);

    protected final StructureSettings settings;

    protected Structure(StructureSettings settings)
    {
        this.settings = settings;
    }

    /** settingsCodec */
    protected static <S extends Structure> RecordCodecBuilder<S, StructureSettings> m_226567_(RecordCodecBuilder.Instance<S> instance)
    {
        return StructureSettings.CODEC.forGetter(s -> s.settings);
    }

    /** findGenerationPoint */
    public abstract Optional<GenerationStub> m_214086_(GenerationContext context);

    /** type */
    public abstract StructureType<?> m_213658_();

    /** afterPlace: called for each chunk the structure is placed in, with that chunk's box */
    public void m_214110_(WorldGenLevel level, StructureManager manager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunk, PiecesContainer pieces)
    {
    }

    /** step */
    public GenerationStep.Decoration m_226619_()
    {
        return settings.step();
    }

    /** Every data/<ns>/worldgen/structure/<path>.json in class path folders, by id; a file that does not decode throws. */
    public static Map<ResourceLocation, Structure> loadAll() throws IOException
    {
        Map<ResourceLocation, Structure> out = new TreeMap<>();
        Pattern name = Pattern.compile("([^/]+)/worldgen/structure/(.+)\\.json");
        for (URL url : Collections.list(Structure.class.getClassLoader().getResources("data")))
        {
            if (!url.getProtocol().equals("file"))
                continue;
            Path root = Path.of(URI.create(url.toString()));
            try (Stream<Path> files = Files.walk(root))
            {
                for (Path file : (Iterable<Path>) files::iterator)
                {
                    Matcher m = name.matcher(root.relativize(file).toString().replace(File.separatorChar, '/'));
                    if (!m.matches())
                        continue;
                    ResourceLocation id = new ResourceLocation(m.group(1), m.group(2));
                    try (Reader in = Files.newBufferedReader(file))
                    {
                        out.put(id, DIRECT_CODEC.parse(JsonOps.INSTANCE, JsonParser.parseReader(in)).getOrThrow(false, e ->
                        {
                            throw new IllegalStateException("Structure " + id + ": " + e);
                        }));
                    }
                }
            }
        }
        return out;
    }

    /** An enum by its lower-case name. */
    private static <E extends Enum<E>> Codec<E> named(Class<E> type)
    {
        return Codec.STRING.comapFlatMap(s -> Arrays.stream(type.getEnumConstants()).filter(e -> e.name().toLowerCase(Locale.ROOT).equals(s)).findFirst()
            .map(DataResult::success).orElseGet(() -> DataResult.error("Unknown " + type.getSimpleName() + " " + s)), e -> e.name().toLowerCase(Locale.ROOT));
    }

    /** The spawn overrides are kept as read, by mob category name: nothing spawns by them yet. */
    public record StructureSettings(HolderSet<Biome> biomes, Map<String, JsonElement> spawnOverrides, GenerationStep.Decoration step, TerrainAdjustment terrainAdaptation)
    {
        /**
         * Unlike Minecraft, which decodes spawn_overrides by mob category into spawn override
         * objects, each value is kept as raw JSON and any string key passes, so a wrong category
         * or malformed override is not rejected here.
         */
        static final MapCodec<StructureSettings> CODEC = RecordCodecBuilder.<StructureSettings>mapCodec(in -> in.group(
            HolderSet.codec(Registry.f_122885_).fieldOf("biomes").forGetter(StructureSettings::biomes),
            Codec.unboundedMap(Codec.STRING, Codec.<JsonElement>of((ops, j) -> DataResult.success(j), (ops, j) -> DataResult.success(j))).fieldOf("spawn_overrides").forGetter(StructureSettings::spawnOverrides),
            named(GenerationStep.Decoration.class).fieldOf("step").forGetter(StructureSettings::step),
            named(TerrainAdjustment.class).optionalFieldOf("terrain_adaptation", TerrainAdjustment.NONE).forGetter(StructureSettings::terrainAdaptation)
        ).apply(in, StructureSettings::new));
    }

    /**
     * Holds four of Minecraft's fields only; the real context also carries the registry access,
     * biome source, template manager, world-gen random, seed and a biome filter, which are absent
     * here.
     */
    public record GenerationContext(ChunkGenerator f_226622_, RandomState f_226624_, ChunkPos f_226628_, LevelHeightAccessor f_226629_)
    {
    }

    /** Where a structure starts; its pieces come with placement. */
    public record GenerationStub(BlockPos position)
    {
    }
}

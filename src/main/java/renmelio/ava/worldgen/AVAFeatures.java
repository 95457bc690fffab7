/*
 * Registers structure types under the "ava" namespace and records, under the same name, each one's
 * chest loot table and allowed biomes. Each constant's initializer calls structure, which fills
 * LOOT_TABLES, BIOMES and TYPES and queues the registration. AVABasicFeature later reads these
 * maps by the name decoded from its type id.
 */
package renmelio.ava.worldgen;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import renmelio.ava.events.data.LootTableDataProvider.AVAChestLoot;

public class AVAFeatures
{
	public static final AVAFeatures INSTANCE = new AVAFeatures();
	public static final DeferredRegister<StructureType<?>> STRUCTURES = DeferredRegister.create(Registry.f_235739_, "ava");
	/**
	 * All three maps share string keys; structure writes all three together, so a name registered
	 * here is present in each.
	 */
	public static final Map<String, ResourceLocation> LOOT_TABLES = new HashMap<>();
	public static final Map<String, List<ResourceKey<Biome>>> BIOMES = new HashMap<>();
	public static final Map<String, RegistryObject<StructureType<AVABasicFeature>>> TYPES = new HashMap<>();

	/**
	 * The three robot containers share the same six biomes, while each outpost allows a single
	 * biome.
	 */
	public static RegistryObject<StructureType<AVABasicFeature>>
	BLUE_ROBOT_CONTAINER = structure("blue_robot_container", AVAChestLoot.BLUE_ROBOT_CONTAINER, Biomes.f_48217_, Biomes.f_48148_, Biomes.f_48208_, Biomes.f_48212_, Biomes.f_48207_, Biomes.f_151784_),
	YELLOW_ROBOT_CONTAINER = structure("yellow_robot_container", AVAChestLoot.YELLOW_ROBOT_CONTAINER, Biomes.f_48217_, Biomes.f_48148_, Biomes.f_48208_, Biomes.f_48212_, Biomes.f_48207_, Biomes.f_151784_),
	DARK_BLUE_ROBOT_CONTAINER = structure("dark_blue_robot_container", AVAChestLoot.DARK_BLUE_ROBOT_CONTAINER, Biomes.f_48217_, Biomes.f_48148_, Biomes.f_48208_, Biomes.f_48212_, Biomes.f_48207_, Biomes.f_151784_),
	OUTPOST_DESERT = structure("outpost_desert", AVAChestLoot.OUTPOST_DESERT, Biomes.f_48203_),
	OUTPOST_SNOW = structure("outpost_snow", AVAChestLoot.OUTPOST_SNOW, Biomes.f_186761_),
	OUTPOST_FOREST = structure("outpost_forest", AVAChestLoot.OUTPOST_FOREST, Biomes.f_48205_),
	OUTPOST_OCEAN = structure("outpost_ocean", AVAChestLoot.OUTPOST_OCEAN, Biomes.f_48174_)
	;
	
	/**
	 * The outer supplier is called at registration time; the inner lambda is the StructureType
	 * itself, whose only method returns AVABasicFeature.CODEC.
	 */
	@SafeVarargs
	private static RegistryObject<StructureType<AVABasicFeature>> structure(String name, ResourceLocation lootTable, ResourceKey<Biome>... biomes)
	{
		LOOT_TABLES.put(name, lootTable);
		// List.of copies the array into an unmodifiable list and rejects null biome keys.
		BIOMES.put(name, List.of(biomes));
		RegistryObject<StructureType<AVABasicFeature>> obj = STRUCTURES.<StructureType<AVABasicFeature>>register(name, () -> () -> AVABasicFeature.CODEC);
		TYPES.put(name, obj);
		return obj;
	}
}

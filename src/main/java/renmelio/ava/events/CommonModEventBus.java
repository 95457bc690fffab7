/*
 * Declares the mod's block entity type through a deferred register, a tag key over structure sets,
 * and a method that adds the data generator's providers. Each provider takes the generator, and
 * the tag providers also take the existing-file helper. Each provider is switched on by whether
 * the run includes server or client outputs.
 */
package renmelio.ava.events;

import net.minecraft.data.BuiltinRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import renmelio.ava.blocks.AVABlocks;
import renmelio.ava.blocks.boost_block.BoostTileEntity;
import renmelio.ava.events.data.LootTableDataProvider;
import renmelio.ava.events.data.RecipeDataProvider;
import renmelio.ava.events.data.SoundProvider;
import renmelio.ava.events.data.custom.GunStatDataProvider;
import renmelio.ava.events.data.lang.LangDataProviderFRFR;
import renmelio.ava.events.data.lang.LangDataProviderRURU;
import renmelio.ava.events.data.tags.AVABlockTagsProvider;
import renmelio.ava.events.data.tags.BiomeTagsProvider;
import renmelio.ava.events.data.tags.StructureTagsProvider;
import renmelio.ava.util.AVACommonUtil;

/**
 * The mod's block entity types, the structure-set tag and the data generator's providers.
 */
public class CommonModEventBus
{
    /**
     * Holds types in the "ava" namespace. As with any DeferredRegister, entries come into being
     * only once this register is attached to an event bus.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "ava");

    /**
     * One block entity type serves both boost blocks, so either block's entity is a
     * BoostTileEntity.
     */
    public static final RegistryObject<BlockEntityType<BoostTileEntity>> BOOST_TE = BLOCK_ENTITIES.register("boost", () -> BlockEntityType.Builder.m_155273_(BoostTileEntity::new, AVABlocks.ATTACK_DAMAGE_BOOST_BLOCK.get(), AVABlocks.HEALTH_BOOST_BLOCK.get()).m_58966_(null));

    /**
     * The structure sets of the mod's structures.
     */
    public static final TagKey<StructureSet> AVA_STRUCTURES_SET = TagKey.m_203882_(BuiltinRegistries.f_211084_.m_123023_(), AVACommonUtil.modLoc("structures"));

    /**
     * The data generator's providers: the server's data, and the client's sounds and languages.
     */
    public static void gatherData(GatherDataEvent event)
    {
        DataGenerator gen = event.getGenerator();
        ExistingFileHelper helper = event.getExistingFileHelper();
        // Recipes, loot tables, gun stats and the three tag providers are server data, written
        // only when the run includes server outputs.
        gen.addProvider(event.includeServer(), new RecipeDataProvider(gen));
        gen.addProvider(event.includeServer(), new LootTableDataProvider(gen));
        gen.addProvider(event.includeServer(), new GunStatDataProvider(gen));
        gen.addProvider(event.includeServer(), new AVABlockTagsProvider(gen, helper));
        gen.addProvider(event.includeServer(), new BiomeTagsProvider(gen, helper));
        gen.addProvider(event.includeServer(), new StructureTagsProvider(gen, helper));
        // Sounds and the French and Russian language files are client assets, written only when
        // client outputs are included.
        gen.addProvider(event.includeClient(), new SoundProvider(gen, helper));
        gen.addProvider(event.includeClient(), new LangDataProviderFRFR(gen));
        gen.addProvider(event.includeClient(), new LangDataProviderRURU(gen));
    }
}

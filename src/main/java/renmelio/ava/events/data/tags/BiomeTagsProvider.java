/*
 * Generates biome tags from the AVAFeatures.BIOMES map, with one tag per structure name listing
 * the biome keys given for it.
 */
package renmelio.ava.events.data.tags;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

import renmelio.ava.worldgen.AVAFeatures;

public class BiomeTagsProvider extends TagsProvider<Biome>
{
    public BiomeTagsProvider(DataGenerator generator, @Nullable ExistingFileHelper existingFileHelper) {
        super(generator, BuiltinRegistries.f_123865_, "ava", existingFileHelper);
    }

    /**
     * Builds one biome tag per structure in AVAFeatures.BIOMES, listing the biomes it accepts.
     */
    protected void m_6577_() {
        // Tag id is ava:has_structure/<structure name>, as the structure files name it.
        AVAFeatures.BIOMES.forEach((name, biomes) ->
        {
            // The tag is requested before the loop, so a structure with an empty biome list still
            // gets a tag, just with no entries.
            TagAppender<Biome> tag = m_206424_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("ava", "has_structure/" + name)));
            for (ResourceKey<Biome> acceptableBiome : biomes)
            {
                // Biomes are added by ResourceKey, in the order the list holds them.
                tag.m_211101_(acceptableBiome);
            }
        });
    }

    @Override
    public String m_6055_() {
        return "AVA Structures Tags";
    }
}

package renmelio.ava.events.data.tags;

import java.lang.reflect.Field;
import java.util.Locale;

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

import renmelio.ava.worldgen.AVABasicFeature;
import renmelio.ava.worldgen.AVAFeatures;

public class BiomeTagsProvider extends TagsProvider<Biome>
{
    public BiomeTagsProvider(DataGenerator generator, @Nullable ExistingFileHelper existingFileHelper) {
        super(generator, BuiltinRegistries.f_123865_, "ava", existingFileHelper);
    }

    /**
     * Builds one biome tag per public AVAFeatures field that holds a basic feature, listing the
     * biomes that feature accepts.
     */
    protected void m_6577_() {
        for (Field field : AVAFeatures.class.getFields())
        {
            try
            {
                // INSTANCE is passed so both static and instance fields can be read.
                Object obj = field.get(AVAFeatures.INSTANCE);
                // Fields whose value's class is a subclass of AVABasicFeature fail this check and
                // get no tag.
                if (obj.getClass().isAssignableFrom(AVABasicFeature.class))
                {
                    // Tag id is ava:has_structure/<field name in lower case>, e.g. field FOO_BAR
                    // gives has_structure/foo_bar. Locale.ROOT keeps the result the same on every
                    // system locale.
                    TagAppender<Biome> tag = m_206424_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("ava", "has_structure/" + field.getName().toLowerCase(Locale.ROOT))));
                    for (ResourceKey<Biome> acceptableBiome : ((AVABasicFeature) obj).getAcceptableBiomes())
                    {
                        tag.m_211101_(acceptableBiome);
                    }
                }
            }
            catch (IllegalAccessException e)
            {
                // An unreadable field is only logged; the remaining fields are still processed.
                e.printStackTrace();
            }
        }
    }

    @Override
    public String m_6055_() {
        return "AVA Structures Tags";
    }
}

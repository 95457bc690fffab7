/*
 * Builds the AVA_STRUCTURES_SET structure-set tag by reflecting over AVAFeatures, where each
 * qualifying public field adds one structure-set key derived from its name.
 */
package renmelio.ava.events.data.tags;

import java.lang.reflect.Field;
import java.util.Locale;

import net.minecraft.data.BuiltinRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

import renmelio.ava.events.CommonModEventBus;
import renmelio.ava.worldgen.AVAFeatures;

public class StructureTagsProvider extends TagsProvider<StructureSet>
{
    public StructureTagsProvider(DataGenerator generator, @Nullable ExistingFileHelper existingFileHelper) {
        super(generator, BuiltinRegistries.f_211084_, "ava", existingFileHelper);
    }

    /**
     * Puts every structure field of AVAFeatures (a RegistryObject) into the AVA_STRUCTURES_SET tag.
     */
    protected void m_6577_() {
        TagAppender<StructureSet> tag = m_206424_(CommonModEventBus.AVA_STRUCTURES_SET);
        // getFields returns only public fields, so a structure field that is not public is left
        // out of the tag without any error.
        for (Field field : AVAFeatures.class.getFields())
        {
            // The declared type must equal RegistryObject exactly, so a field typed as a subclass
            // or another holder is skipped.
            if (field.getType() != RegistryObject.class)
                continue;
            // The root locale keeps lowercasing independent of the system locale; a field
            // SMALL_CAMP yields ava:small_camp, which must match the id the structure set is
            // registered under.
            tag.m_211101_(ResourceKey.m_135785_(BuiltinRegistries.f_211084_.m_123023_(), new ResourceLocation("ava", field.getName().toLowerCase(Locale.ROOT))));
        }
    }

    @Override
    public String m_6055_() {
        return "AVA Structures Tags";
    }
}

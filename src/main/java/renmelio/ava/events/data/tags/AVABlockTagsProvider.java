/*
 * Generates the mod's block tag additions under the "ava" namespace, placing one block in one
 * vanilla block tag.
 */
package renmelio.ava.events.data.tags;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.tags.BlockTagsProvider;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

import renmelio.ava.blocks.AVABlocks;

public class AVABlockTagsProvider extends BlockTagsProvider
{
    public AVABlockTagsProvider(DataGenerator generator, @Nullable ExistingFileHelper existingFileHelper) {
        super(generator, "ava", existingFileHelper);
    }

    @Override
    protected void m_6577_() {
        // The tag comes from vanilla BlockTags, so the stairs are added to an existing tag rather
        // than to one the mod defines.
        m_206424_(BlockTags.f_13030_).m_126582_(AVABlocks.SMOOTH_STONE_STAIRS.get());
    }
}

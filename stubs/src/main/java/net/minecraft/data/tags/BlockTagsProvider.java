// Stand-in for Minecraft's BlockTagsProvider as Forge patches it (host): tags of the block registry.
package net.minecraft.data.tags;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.data.DataGenerator;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockTagsProvider extends TagsProvider<Block>
{
    public BlockTagsProvider(DataGenerator generator, String modId, @Nullable ExistingFileHelper existingFileHelper)
    {
        super(generator, new Registry<>(ForgeRegistries.BLOCKS.getRegistryKey()) {}, modId, existingFileHelper);
    }
}

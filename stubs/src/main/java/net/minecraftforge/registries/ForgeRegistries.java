// Stand-in for Forge's ForgeRegistries (host): the registries the mod reads or fills.
package net.minecraftforge.registries;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Holds five registries, where Forge's class has many more, such as fluids and biomes.
 */
public class ForgeRegistries
{
    public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.make("block", "air");
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.make("item", "air");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = ForgeRegistry.make("sound_event", null);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistry.make("entity_type", null);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = ForgeRegistry.make("block_entity_type", null);
}

package renmelio.ava.events;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import renmelio.ava.blocks.AVABlocks;
import renmelio.ava.blocks.boost_block.BoostTileEntity;

/**
 * The mod's block entity types.
 */
public class CommonModEventBus
{
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "ava");

    public static final RegistryObject<BlockEntityType<BoostTileEntity>> BOOST_TE = BLOCK_ENTITIES.register("boost", () -> BlockEntityType.Builder.m_155273_(BoostTileEntity::new, AVABlocks.ATTACK_DAMAGE_BOOST_BLOCK.get(), AVABlocks.HEALTH_BOOST_BLOCK.get()).m_58966_(null));
}

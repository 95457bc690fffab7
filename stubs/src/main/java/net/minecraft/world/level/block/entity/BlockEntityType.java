// Stand-in for Minecraft's BlockEntityType (host): makes block entities of one kind.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import com.mojang.datafixers.types.Type;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockEntityType<T extends BlockEntity>
{
    /** CHEST */
    public static final BlockEntityType<ChestBlockEntity> f_58918_ = register("chest", Builder.m_155273_(ChestBlockEntity::new, Blocks.f_50087_));
    private final BlockEntitySupplier<? extends T> factory;

    private BlockEntityType(BlockEntitySupplier<? extends T> factory)
    {
        this.factory = factory;
    }

    private static <T extends BlockEntity> BlockEntityType<T> register(String name, Builder<T> builder)
    {
        BlockEntityType<T> type = builder.m_58966_(null);
        ForgeRegistries.BLOCK_ENTITY_TYPES.register(new ResourceLocation(name), type);
        return type;
    }

    /** create */
    @Nullable
    public T m_155264_(BlockPos pos, BlockState state)
    {
        return factory.m_155267_(pos, state);
    }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity>
    {
        /** create */
        T m_155267_(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity>
    {
        private final BlockEntitySupplier<? extends T> factory;

        private Builder(BlockEntitySupplier<? extends T> factory)
        {
            this.factory = factory;
        }

        /** of: the blocks are those it may stand in */
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks)
        {
            // The blocks are dropped, unlike Minecraft, which keeps them as the blocks the type is
            // valid for and checks placements against them.
            return new Builder<>(factory);
        }

        /** build */
        public BlockEntityType<T> m_58966_(@Nullable Type<?> dataType)
        {
            return new BlockEntityType<>(factory);
        }
    }
}

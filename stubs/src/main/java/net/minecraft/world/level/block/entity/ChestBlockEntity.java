// Stand-in for Minecraft's ChestBlockEntity (host): a chest's loot table and seed; its items come with loot tables.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends BlockEntity
{
    @Nullable
    private ResourceLocation lootTable;
    private long lootTableSeed;

    public ChestBlockEntity(BlockPos pos, BlockState state)
    {
        super(BlockEntityType.f_58918_, pos, state);
    }

    /** setLootTable: null clears it */
    public void m_59626_(@Nullable ResourceLocation table, long seed)
    {
        lootTable = table;
        lootTableSeed = seed;
    }

    /** Host: the loot table the chest is filled from when first opened. */
    @Nullable
    public ResourceLocation lootTable()
    {
        return lootTable;
    }

    /** Host: the seed of that loot. */
    public long lootTableSeed()
    {
        return lootTableSeed;
    }
}

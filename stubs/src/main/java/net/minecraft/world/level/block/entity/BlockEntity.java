// Stand-in for Minecraft's BlockEntity (host): data kept at a block position, saved as NBT.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockEntity extends CapabilityProvider<BlockEntity>
{
    private final BlockEntityType<?> type;
    /** level */
    @Nullable
    protected Level f_58857_;
    /** worldPosition */
    protected final BlockPos f_58858_;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
    {
        super(BlockEntity.class);
        this.type = type;
        this.f_58858_ = pos.m_7949_();
    }

    /** loadStatic: a block entity of the type named by "id", loaded from the tag */
    @Nullable
    public static BlockEntity m_155241_(BlockPos pos, BlockState state, CompoundTag tag)
    {
        BlockEntityType<?> type = ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(new ResourceLocation(tag.m_128461_("id")));
        BlockEntity entity = type == null ? null : type.m_155264_(pos, state);
        if (entity != null)
            entity.m_142466_(tag);
        return entity;
    }

    /** load */
    public void m_142466_(CompoundTag tag)
    {
    }

    /** saveAdditional */
    protected void m_183515_(CompoundTag tag)
    {
    }

    /** saveWithFullMetadata: the data with the type's id and the position */
    public CompoundTag m_187481_()
    {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        tag.m_128359_("id", String.valueOf(ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type)));
        tag.m_128405_("x", f_58858_.m_123341_());
        tag.m_128405_("y", f_58858_.m_123342_());
        tag.m_128405_("z", f_58858_.m_123343_());
        return tag;
    }

    /** getType */
    public BlockEntityType<?> m_58903_()
    {
        return type;
    }

    /** getBlockPos */
    public BlockPos m_58899_()
    {
        return f_58858_;
    }

    /** setLevel */
    public void m_142339_(Level level)
    {
        f_58857_ = level;
    }
}

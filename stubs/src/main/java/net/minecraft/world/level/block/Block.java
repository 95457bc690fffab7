// Stand-in for Minecraft's Block (host): its states, default state, placement, item and name.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Builds the block's state definition in the constructor by calling the overridable m_7926_, which
 * runs before any subclass field is set, then registers the definition's first state as the
 * default that m_49966_ and m_5573_ return.
 */
public class Block extends BlockBehaviour implements ItemLike
{
    private final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties)
    {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        stateDefinition = builder.m_61101_();
        m_49959_(stateDefinition.m_61090_());
    }

    /** box: a shape in pixels (sixteenths of a block) */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2)
    {
        return Shapes.m_83048_(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
    }

    /** createBlockStateDefinition */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
    }

    /** getStateDefinition */
    public StateDefinition<Block, BlockState> m_49965_()
    {
        return stateDefinition;
    }

    /** registerDefaultState */
    protected final void m_49959_(BlockState state)
    {
        defaultState = state;
    }

    /** defaultBlockState */
    public final BlockState m_49966_()
    {
        return defaultState;
    }

    /** getStateForPlacement */
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context)
    {
        return m_49966_();
    }

    /** onCaughtFire (Forge): nothing happens to most blocks */
    public void onCaughtFire(BlockState state, Level level, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter)
    {
    }

    /** asItem: the item made for this block, or air */
    @Override
    public Item m_5456_()
    {
        Item air = Items.f_41852_;
        return Item.f_41373_.getOrDefault(this, air);
    }

    /** getDescriptionId: block.namespace.path */
    public String m_7705_()
    {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        return "block." + id.m_135827_() + "." + id.m_135815_();
    }

    @Override
    public String toString()
    {
        return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
    }
}

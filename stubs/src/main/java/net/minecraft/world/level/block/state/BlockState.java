// Stand-in for Minecraft's BlockState (host): a block with one value for each of its properties; every state of a block is made once.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState
{
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    BlockState(Block owner, Map<Property<?>, Comparable<?>> values)
    {
        this.owner = owner;
        this.values = values;
    }

    /** getBlock */
    public Block m_60734_()
    {
        return owner;
    }

    /** is */
    public boolean m_60713_(Block block)
    {
        return owner == block;
    }

    /** hasProperty */
    public boolean m_61138_(Property<?> property)
    {
        return values.containsKey(property);
    }

    /** getValue: throws for a property the block does not have */
    public <T extends Comparable<T>> T m_61143_(Property<T> property)
    {
        if (!m_61138_(property))
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return property.m_61709_().cast(values.get(property));
    }

    /** setValue: the state of the same block with one value changed; throws for a property the block does not have */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value)
    {
        if (!m_61138_(property))
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        BlockState state = owner.m_49965_().states.get(changed);
        if (state == null)
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        return state;
    }

    /** getDestroySpeed: the hardness; -1 for unbreakable */
    public float m_60800_(BlockGetter level, BlockPos pos)
    {
        return owner.f_60439_.destroyTime;
    }

    /** getMaterial */
    public Material m_60767_()
    {
        return owner.f_60439_.material;
    }

    /** getSoundType */
    public SoundType m_60827_()
    {
        return owner.f_60439_.soundType;
    }

    /** onCaughtFire (Forge) */
    public void onCaughtFire(Level level, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter)
    {
        owner.onCaughtFire(this, level, pos, face, igniter);
    }

    /** rotate */
    public BlockState m_60717_(Rotation rotation)
    {
        return owner.m_6843_(this, rotation);
    }

    /** mirror */
    public BlockState m_60715_(Mirror mirror)
    {
        return owner.m_6943_(this, mirror);
    }

    /** use */
    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit)
    {
        return owner.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    /** getShape */
    public VoxelShape m_60808_(BlockGetter level, BlockPos pos)
    {
        return owner.m_5940_(this, level, pos, CollisionContext.m_82749_());
    }

    /** getCollisionShape */
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos)
    {
        return owner.m_5939_(this, level, pos, CollisionContext.m_82749_());
    }

    /** isPathfindable */
    public boolean m_60647_(BlockGetter level, BlockPos pos, PathComputationType type)
    {
        return owner.m_7357_(this, level, pos, type);
    }

    /** getSignal */
    public int m_60746_(BlockGetter level, BlockPos pos, Direction side)
    {
        return owner.m_6378_(this, level, pos, side);
    }

    /** getDirectSignal */
    public int m_60775_(BlockGetter level, BlockPos pos, Direction side)
    {
        return owner.m_6376_(this, level, pos, side);
    }

    /** isRedstoneConductor: a solid full block passes strong power on */
    public boolean m_60796_(BlockGetter level, BlockPos pos)
    {
        return owner.f_60439_.material.m_76337_() && Shapes.m_83144_().equals(m_60812_(level, pos));
    }

    /** isFaceSturdy: the collision box covers the whole face on that side */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction side)
    {
        VoxelShape shape = m_60812_(level, pos);
        // Unlike Minecraft, which tests the face of the shape itself, this stub checks only the
        // shape's bounding box. A shape of two boxes at x 0..0.4 and 0.6..1, each full in y and z,
        // has bounds 0..1 on every axis, so it counts as sturdy on top despite the gap.
        if (shape.m_83281_())
            return false;
        AABB b = shape.m_83215_();
        double[] min = {b.f_82288_, b.f_82289_, b.f_82290_}, max = {b.f_82291_, b.f_82292_, b.f_82293_};
        int axis = side.m_122434_().ordinal();
        for (int i = 0; i < 3; i++)
            if (i != axis && (min[i] > 0 || max[i] < 1))
                return false;
        return side.m_122421_() == Direction.AxisDirection.POSITIVE ? max[axis] >= 1 : min[axis] <= 0;
    }

    /** getMapColor: its material's */
    public MaterialColor m_60780_(BlockGetter level, BlockPos pos)
    {
        return owner.f_60439_.material.m_76339_();
    }

    /** getFluidState */
    public FluidState m_60819_()
    {
        return owner.m_5888_(this);
    }

    /** canBeReplaced */
    public boolean m_60629_(BlockPlaceContext context)
    {
        // The context is ignored, unlike Minecraft, where a player placing this block's own item
        // cannot replace it.
        return owner.f_60439_.material.m_76336_();
    }

    @Override
    public String toString()
    {
        // The values print as a map in braces, such as {power=0}, and a block without properties
        // still gets {}, unlike Minecraft's [power=0] with nothing added when empty.
        return owner + values.toString();
    }
}

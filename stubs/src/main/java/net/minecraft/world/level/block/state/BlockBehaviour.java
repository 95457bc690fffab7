// Stand-in for Minecraft's BlockBehaviour (host): a block's properties and the behaviour the world asks of it.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour
{
    /** properties */
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties)
    {
        this.f_60439_ = properties;
    }

    /** rotate */
    public BlockState m_6843_(BlockState state, Rotation rotation)
    {
        return state;
    }

    /** mirror */
    public BlockState m_6943_(BlockState state, Mirror mirror)
    {
        return state;
    }

    /** use: a right click on the block */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
    {
        return InteractionResult.PASS;
    }

    /** getShape */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return Shapes.m_83144_();
    }

    /** getCollisionShape: the shape, or nothing without collision */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return f_60439_.hasCollision ? m_5940_(state, level, pos, context) : Shapes.m_83040_();
    }

    /** getVisualShape */
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return m_5939_(state, level, pos, context);
    }

    /** isPathfindable: on land and in air, where the collision shape leaves room */
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type)
    {
        return type != PathComputationType.WATER && !Shapes.m_83144_().equals(m_5939_(state, level, pos, CollisionContext.m_82749_()));
    }

    /** getFluidState: none, unless the block holds a fluid */
    public FluidState m_5888_(BlockState state)
    {
        return FluidState.EMPTY;
    }

    /** isSignalSource */
    public boolean m_7899_(BlockState state)
    {
        return false;
    }

    /** getSignal: the weak power sent towards side (the direction from the asking neighbour) */
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction side)
    {
        return 0;
    }

    /** getDirectSignal: the strong power sent towards side */
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction side)
    {
        return 0;
    }

    /** entityInside: an entity's box overlaps this block */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity)
    {
    }

    /** neighborChanged */
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving)
    {
    }

    /** onPlace */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving)
    {
    }

    /** tick: a tick the block scheduled */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random)
    {
    }

    /** onRemove */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState replacement, boolean moving)
    {
    }

    public static class Properties
    {
        Material material;
        boolean hasCollision = true;
        float destroyTime;
        float explosionResistance;
        SoundType soundType = SoundType.f_56742_;

        /** of */
        public static Properties m_60939_(Material material)
        {
            Properties p = new Properties();
            p.material = material;
            return p;
        }

        /** copy */
        public static Properties m_60926_(BlockBehaviour block)
        {
            Properties from = block.f_60439_, p = m_60939_(from.material);
            p.hasCollision = from.hasCollision;
            return p.m_60913_(from.destroyTime, from.explosionResistance);
        }

        /** strength */
        public Properties m_60913_(float destroyTime, float explosionResistance)
        {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        /** strength */
        public Properties m_60978_(float strength)
        {
            return m_60913_(strength, strength);
        }

        /** sound */
        public Properties m_60918_(SoundType soundType)
        {
            this.soundType = soundType;
            return this;
        }

        /** noCollission */
        public Properties m_60910_()
        {
            hasCollision = false;
            return this;
        }

        /** noOcclusion: only light and rendering would notice */
        public Properties m_60955_()
        {
            return this;
        }

        /** noLootTable: the host drops no loot anyway */
        public Properties m_222994_()
        {
            return this;
        }
    }
}

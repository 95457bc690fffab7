/*
 * A wall-mounted switch block with a horizontal FACING and an on/off ACTIVATE state that outputs
 * strength 15 while on. Using the block changes nothing; the toggle lives in interact from
 * IInteractable, which flips ACTIVATE and notifies this position and the one in the FACING
 * direction. The shape is a thin panel that follows FACING.
 */
package renmelio.ava.blocks;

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
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ControllerBlock extends Block implements IInteractable<BlockHitResult>
{
    /**
     * Each shape is a 16 by 10 by 3 panel from y 3 to 13 against one side of the cell; NEGATIVE_Z
     * covers z 0 to 3 and is used for NORTH.
     */
    public static final VoxelShape NEGATIVE_Z = Block.m_49796_(0, 3, 0, 16, 13, 3);
    public static final VoxelShape POSITIVE_Z = Block.m_49796_(0, 3, 13, 16, 13, 16);
    public static final VoxelShape NEGATIVE_X = Block.m_49796_(0, 3, 0, 3, 13, 16);
    public static final VoxelShape POSITIVE_X = Block.m_49796_(13, 3, 0, 16, 13, 16);
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty ACTIVATE = BooleanProperty.m_61465_("activate");

    public ControllerBlock()
    {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(5.0F).m_60955_());
        // Starts facing NORTH and off; placement then sets FACING.
        this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH).m_61124_(ACTIVATE, false));
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation)
    {
        // Only FACING is rotated, and ACTIVATE is kept as it was.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror)
    {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit)
    {
        // Leaves the state alone, so toggling happens only through interact.
        return InteractionResult.CONSUME;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        // Tracing: FACING SOUTH returns POSITIVE_Z, the panel at z 13 to 16, while NORTH and any
        // other value share NEGATIVE_Z.
        switch (state.m_61143_(FACING))
        {
            case SOUTH:
                return POSITIVE_Z;
            case WEST:
                return NEGATIVE_X;
            case EAST:
                return POSITIVE_X;
            case NORTH:
            default:
                return NEGATIVE_Z;
        }
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // FACING comes from the context's m_8125_ direction, and ACTIVATE stays false from the
        // default state.
        return this.m_49966_().m_61124_(FACING, context.m_8125_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        // Both properties must be declared here, since m_61124_ on a state that lacks the property
        // throws, which would break the constructor.
        builder.m_61104_(FACING, ACTIVATE);
    }

    @Override
    public boolean m_7899_(BlockState state)
    {
        // Reports true only while ACTIVATE is set.
        return state.m_61143_(ACTIVATE);
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter blockAccess, BlockPos pos, Direction side)
    {
        // Gives 15 on every side while active and 0 otherwise.
        return state.m_61143_(ACTIVATE) ? 15 : 0;
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter blockAccess, BlockPos pos, Direction side)
    {
        // Gives 15 only when the queried side is FACING's opposite, so FACING NORTH gives 15 only
        // for side SOUTH.
        return state.m_61143_(ACTIVATE) && state.m_61143_(FACING).m_122424_() == side ? 15 : 0;
    }

    @Override
    public int getDuration()
    {
        // Read by IInteractable callers along with maxDistance; no unit is fixed here.
        return 120;
    }

    @Override
    public double maxDistance()
    {
        return 1.5;
    }

    @Override
    public void interact(Level world, BlockHitResult result, @Nullable BlockPos pos, @Nullable Vec3 vec, LivingEntity interacter)
    {
        // Acts only when m_5776_ is false and a position is given; pos must hold this block, as
        // reading ACTIVATE from a state without it throws.
        if (!world.m_5776_() && pos != null)
        {
            // Toggle the output and notify both this block and the one it faces
            BlockState state = world.m_8055_(pos);
            world.m_46597_(pos, state.m_61124_(ACTIVATE, !state.m_61143_(ACTIVATE)));
            world.m_46672_(pos, this);
            // Re-reads the state just written and notifies the position one step away in the
            // FACING direction.
            world.m_46672_(pos.m_121945_(world.m_8055_(pos).m_61143_(FACING)), this);
        }
    }
}

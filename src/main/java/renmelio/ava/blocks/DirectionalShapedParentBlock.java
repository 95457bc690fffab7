/*
 * Builds one box shape for each horizontal facing from a single set of pixel bounds inside a 16×16
 * footprint, and returns the box that matches the state's FACING. The constructor fills the shape
 * map once, so later lookups only read it. The state definition adds FACING, the default state
 * faces NORTH, and placement sets FACING from the placement context. Pathfinding always answers
 * with the fixed passable flag.
 */
package renmelio.ava.blocks;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

import renmelio.ava.misc.Pair;
import renmelio.ava.util.AVACommonUtil;

public class DirectionalShapedParentBlock extends ShapedParentBlock
{
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	/**
	 * One entry per direction of Direction.Plane.HORIZONTAL, all written in the constructor, so
	 * any horizontal FACING value finds a shape.
	 */
	private final Map<Direction, VoxelShape> shapes = new HashMap<>();
	/**
	 * Defaults to true when the eight-argument constructor is used.
	 */
	private final boolean passable;
	
	public DirectionalShapedParentBlock(Properties properties, Block parent, int x, int y, int z, int x2, int y2, int z2)
	{
		this(properties, parent, x, y, z, x2, y2, z2, true);
	}
	
	public DirectionalShapedParentBlock(Properties properties, Block parent, int x, int y, int z, int x2, int y2, int z2, boolean passable)
	{
		super(properties, parent, Shapes.m_83040_());
		// Giving the default state a horizontal facing means a state that was never placed still
		// finds an entry in shapes.
		m_49959_(m_49966_().m_61124_(FACING, Direction.NORTH));
		Direction.Plane.HORIZONTAL.m_122557_().forEach(direction ->
		{
			// Both corners are moved by flip2D inside the 16×16 footprint for this direction,
			// while y and y2 pass through unchanged.
			Pair<Float, Float> pair = AVACommonUtil.flip2D(x, z, 16.0F, 16.0F, direction);
			Pair<Float, Float> pair2 = AVACommonUtil.flip2D(x2, z2, 16.0F, 16.0F, direction);
			// For directions on the X axis, both corners are also passed through map with 16 minus
			// each coordinate; an x of 2, for example, would give 14.
			if (direction.m_122434_() == Direction.Axis.X)
			{
				pair.map(u -> 16.0F - u, v -> 16.0F - v);
				pair2.map(u -> 16.0F - u, v -> 16.0F - v);
			}
			shapes.put(direction, AVACommonUtil.boxShape(pair.getA(), y, pair.getB(), pair2.getA(), y2, pair2.getB()));
		});
		this.passable = passable;
	}
	
	@Override
	public boolean m_7357_(BlockState state, BlockGetter world, BlockPos pos, PathComputationType type)
	{
		return passable;
	}
	
	@Override
	public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)
	{
		// The stored box for this state's facing; the shape handed to the superclass in the
		// constructor is not used here.
		return shapes.get(pState.m_61143_(FACING));
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder)
	{
		pBuilder.m_61104_(FACING);
	}
	
	@Override
	@Nullable
	public BlockState m_5573_(BlockPlaceContext pContext)
	{
		// Keeps whatever the parent's placement state sets, and only overrides FACING with the
		// context's m_8125_ value.
		return super.m_5573_(pContext).m_61124_(FACING, pContext.m_8125_());
	}
}

/*
 * A horizontal block that hits any entity touching it with Integer.MAX_VALUE damage from
 * DamageSource.f_19317_, but only when worldIn.m_5776_() is false. A Player is spared only when
 * m_7500_() returns true. Two shape queries return different shapes: m_5909_ returns
 * Shapes.m_83144_() and m_5939_ returns Shapes.m_83040_().
 */
package renmelio.ava.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class VoidWaterBlock extends AVAHorizontalBlock
{
	public VoidWaterBlock()
	{
		super(Properties.m_60939_(Material.f_76305_).m_60910_().m_60978_(100).m_222994_());
	}
	
	@Override
    public void m_7892_(BlockState state, Level worldIn, BlockPos pos, Entity entityIn)
	{
		if (!worldIn.m_5776_())
		{
			// Non-players always take the damage, while a Player takes it only when m_7500_() is
			// false.
			if (!(entityIn instanceof Player) || !((Player) entityIn).m_7500_())
				entityIn.m_6469_(DamageSource.f_19317_, Integer.MAX_VALUE);
		}
	}
	
	@Override
	public VoxelShape m_5909_(BlockState pState, BlockGetter pReader, BlockPos pPos, CollisionContext pContext)
	{
		return Shapes.m_83144_();
	}
	
	@Override
	public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)
	{
		return Shapes.m_83040_();
	}
}

/*
 * Gives block entities a shared ticker function that calls tick only when level.m_5776_() is false
 * and the block entity implements this interface.
 */
package renmelio.ava.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface ITickableTileEntity
{
	static <T extends BlockEntity> void ticker(Level level, BlockPos blockPos, BlockState blockState, T blockEntity)
	{
		// Block entities of any other type are skipped without error, so one ticker can serve
		// mixed types.
		if (!level.m_5776_() && blockEntity instanceof ITickableTileEntity te)
			te.tick();
	}
	
	void tick();
}

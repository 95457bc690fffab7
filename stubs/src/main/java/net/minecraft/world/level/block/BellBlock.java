// Stand-in for Minecraft's BellBlock (host): rings when hit.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BellBlock extends Block
{
    public BellBlock(Properties properties)
    {
        super(properties);
    }

    /** onHit: rings (on the server) and says so */
    public boolean m_49701_(Level level, BlockState state, BlockHitResult hit, @Nullable Player player, boolean canRing)
    {
        // Rings on any face that is hit, unlike Minecraft, which checks the face against how the
        // bell hangs.
        if (canRing && !level.m_5776_())
            level.m_5594_(null, hit.m_82425_(), SoundEvents.f_11699_, SoundSource.BLOCKS, 2.0F, 1.0F);
        return canRing;
    }
}

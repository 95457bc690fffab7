package renmelio.ava.entities;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A block or entity that shows a bullet hit its own way.
 */
public interface ICustomOnHitEffect
{
    /**
     * The colour of the bullet hole on it; null for the usual one.
     */
    @Nullable
    Color getBulletHoleColour(Level world, BlockHitResult result);

    /**
     * The block whose debris flies off where it is hit.
     */
    BlockState blockParticle(Level world, BlockHitResult result);

    /**
     * The block whose debris shows as blood; air for none.
     */
    Block bloodParticle();

    void onHit(Level world, Vec3 vec);

    boolean playsHeadShotSound();

    boolean bloodMark();
}

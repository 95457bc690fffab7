package renmelio.ava.blocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Something used by holding the interact key on it for getDuration ticks, from no farther than
 * maxDistance.
 */
public interface IInteractable<T extends HitResult>
{
    int getDuration();

    double maxDistance();

    void interact(Level world, T result, @Nullable BlockPos pos, @Nullable Vec3 vec, LivingEntity interacter);

    default boolean canInteract(LivingEntity interacter)
    {
        return true;
    }
}

/*
 * Turns the single-round manual gun into a shotgun. Each shot spawns getBulletsCount separate
 * bullets through the parent summonBullet, and the count is fixed when the gun is constructed.
 */
package renmelio.ava.items.guns;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import renmelio.ava.items.miscs.Recipe;

public class AVAShotgun extends AVAManual
{
    private final int bullets;

    public AVAShotgun(Properties gunProperties, Recipe recipe, int bullets)
    {
        super(gunProperties, recipe);
        this.bullets = bullets;
    }

    @Override
    protected void summonBullet(Level world, LivingEntity shooter, ItemStack stack, @Nullable LivingEntity target, float spread)
    {
        // Every pellet receives the same spread value. A count of 0 fires nothing.
        for (int s = 0; s < getBulletsCount(stack); s++)
            super.summonBullet(world, shooter, stack, target, spread);
    }

    /**
     * Takes the stack, so a subclass can vary the pellet count per item.
     */
    public int getBulletsCount(ItemStack stack)
    {
        return bullets;
    }
}

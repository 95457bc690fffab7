// Stand-in for Minecraft's EndCrystal (host): the dragon's healing crystal.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class EndCrystal extends Entity
{
    protected EndCrystal(EntityType<?> type, Level level)
    {
        super(type, level);
    }
}

// Stand-in for Minecraft's EnderDragonPart (host): a part of the dragon, hit on its own.
package net.minecraft.world.entity.boss;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class EnderDragonPart extends Entity
{
    protected EnderDragonPart(EntityType<?> type, Level level)
    {
        super(type, level);
    }
}

// Stand-in for Minecraft's BlockEntity (host): only what this mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class BlockEntity extends CapabilityProvider<BlockEntity>
{
    protected BlockEntity()
    {
        super(BlockEntity.class);
    }
}

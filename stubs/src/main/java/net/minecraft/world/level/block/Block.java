// Stand-in for Minecraft's Block (host): only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Block extends BlockBehaviour
{
    public Block(BlockBehaviour.Properties properties)
    {
        super(properties);
    }
}

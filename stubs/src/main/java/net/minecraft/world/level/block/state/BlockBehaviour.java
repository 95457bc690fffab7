// Stand-in for Minecraft's BlockBehaviour (host): only what this mod calls.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour
{
    protected BlockBehaviour(Properties properties)
    {
    }

    public static class Properties
    {
    }
}

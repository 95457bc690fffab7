// Stand-in for Minecraft's ItemStack (host): only what this mod calls.
package net.minecraft.world.item;

public final class ItemStack
{
}

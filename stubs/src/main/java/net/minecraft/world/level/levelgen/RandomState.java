// Stand-in for Minecraft's RandomState (host): only named as a type so far (a world's noise and random setup).
package net.minecraft.world.level.levelgen;

public final class RandomState
{
}

// Stand-in for Minecraft's Biome (host): only named as a registry's element type so far.
package net.minecraft.world.level.biome;

public final class Biome
{
}

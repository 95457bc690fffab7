// Stand-in for Minecraft's ParticleOptions (host): a particle to show.
package net.minecraft.core.particles;

public interface ParticleOptions
{
}

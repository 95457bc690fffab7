// Stand-in for Minecraft's ParticleTypes (host): the particles the mod shows.
package net.minecraft.core.particles;

public class ParticleTypes
{
    /** HAPPY_VILLAGER */
    public static final SimpleParticleType f_123748_ = new SimpleParticleType();
    /** ANGRY_VILLAGER */
    public static final SimpleParticleType f_123797_ = new SimpleParticleType();
    /** FLAME */
    public static final SimpleParticleType f_123744_ = new SimpleParticleType();
    /** LARGE_SMOKE */
    public static final SimpleParticleType f_123755_ = new SimpleParticleType();
    /** SMOKE */
    public static final SimpleParticleType f_123762_ = new SimpleParticleType();
    /** EXPLOSION_EMITTER */
    public static final SimpleParticleType f_123812_ = new SimpleParticleType();
    /** BLOCK */
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>();
}

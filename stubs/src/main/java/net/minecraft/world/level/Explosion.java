// Stand-in for Minecraft's Explosion (host): hurts the entities around by distance, and may break blocks; sound and particle kept.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion
{
    private final Level level;
    @Nullable
    private final Entity source;
    private final Vec3 centre;
    private final float radius;
    private final BlockInteraction interaction;

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, BlockInteraction interaction)
    {
        this.level = level;
        this.source = source;
        this.centre = new Vec3(x, y, z);
        this.radius = radius;
        this.interaction = interaction;
    }

    /** explode: entities within twice the radius take up to 7 x radius x 2 + 1 damage, less with distance; breakable blocks within the radius go */
    public void m_46061_()
    {
        double reach = radius * 2.0F;
        DamageSource damage = new EntityDamageSource("explosion", source).m_19375_();
        for (Entity e : level.m_6249_(source, new AABB(centre, centre).m_82400_(reach + 1), e -> true))
        {
            // Damage here depends only on distance and the entity is not pushed, unlike Minecraft,
            // which also scales it by how much of the entity the blast can see past blocks and
            // knocks it back.
            double d = Math.sqrt(e.m_20238_(centre)) / reach;
            if (d <= 1.0D)
                e.m_6469_(damage, (float) ((1.0D - d) * (1.0D - d) + (1.0D - d)) / 2.0F * 7.0F * (float) reach + 1.0F);
        }
        // Every block in the sphere that can be broken is simply cleared, with no blast-resistance
        // falloff or drops, and BREAK and DESTROY act alike, unlike Minecraft.
        if (interaction != BlockInteraction.NONE)
            for (BlockPos pos : BlockPos.m_121990_(new BlockPos(centre.m_82520_(-radius, -radius, -radius)), new BlockPos(centre.m_82520_(radius, radius, radius))))
                if (Vec3.m_82512_(pos).m_82557_(centre) <= radius * radius && level.m_8055_(pos).m_60800_(level, pos) >= 0)
                    level.m_7731_(pos.m_7949_(), Blocks.f_50016_.m_49966_(), 3);
        level.m_6263_(null, centre.f_82479_, centre.f_82480_, centre.f_82481_, SoundEvents.f_11913_, SoundSource.BLOCKS, 4.0F, 1.0F);
        if (level instanceof ServerLevel server)
            server.m_8767_(ParticleTypes.f_123812_, centre.f_82479_, centre.f_82480_, centre.f_82481_, 1, 0, 0, 0, 0);
    }

    public enum BlockInteraction
    {
        NONE,
        BREAK,
        DESTROY
    }
}

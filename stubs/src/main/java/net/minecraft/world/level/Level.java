// Stand-in for Minecraft's Level (host): a dimension's entities, players and game time in plain maps and lists; sounds played are kept.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Level extends CapabilityProvider<Level>
{
    public static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.m_135788_(new ResourceLocation("dimension"));
    /** OVERWORLD */
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("overworld"));

    /** isClientSide */
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    protected long gameTime;
    /** random */
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    /** Host: every sound played in this level, in order. */
    public final List<Sound> sounds = new ArrayList<>();

    public record Sound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch)
    {
    }

    protected Level(ResourceKey<Level> dimension, boolean clientSide)
    {
        super(Level.class);
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    /** isClientSide */
    public boolean m_5776_()
    {
        return f_46443_;
    }

    /** dimension */
    public ResourceKey<Level> m_46472_()
    {
        return dimension;
    }

    /** getGameTime */
    public long m_46467_()
    {
        return gameTime;
    }

    /** getScoreboard */
    public abstract Scoreboard m_6188_();

    /** players */
    public abstract List<? extends Player> m_6907_();

    /** addFreshEntity */
    public boolean m_7967_(Entity entity)
    {
        entity.f_19853_ = this;
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    /** Host: takes an entity out of this level without killing it. */
    public void removeEntity(Entity entity)
    {
        entities.remove(entity.m_19879_());
    }

    /** getEntity */
    @Nullable
    public Entity m_6815_(int id)
    {
        return entities.get(id);
    }

    /** Host: every entity in this level. */
    public List<Entity> entities()
    {
        return new ArrayList<>(entities.values());
    }

    /** getEntities: those but one touching a box */
    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter)
    {
        List<Entity> found = new ArrayList<>();
        for (Entity e : entities.values())
            if (e != except && e.m_20191_().m_82381_(box) && filter.test(e))
                found.add(e);
        return found;
    }

    /** getEntitiesOfClass */
    public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> filter)
    {
        List<T> found = new ArrayList<>();
        for (Entity e : entities.values())
            if (clazz.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(clazz.cast(e)))
                found.add(clazz.cast(e));
        return found;
    }

    /** getEntitiesOfClass */
    public <T extends Entity> List<T> m_45976_(Class<T> clazz, AABB box)
    {
        return m_6443_(clazz, box, e -> e.m_6084_());
    }

    /** playSound */
    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch)
    {
        sounds.add(new Sound(except, x, y, z, sound, source, volume, pitch));
    }

    /** playSound, at an entity */
    public void m_6269_(@Nullable Player except, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch)
    {
        m_6263_(except, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, source, volume, pitch);
    }

    /** playSound, at a block's centre */
    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch)
    {
        m_6263_(except, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
    }

    /** One game tick: every entity ticks, and removed ones leave. */
    public void tick()
    {
        gameTime++;
        for (Entity e : entities())
        {
            if (!e.m_213877_())
                e.m_8119_();
            if (e.m_213877_())
                entities.remove(e.m_19879_());
        }
    }
}

// Stand-in for Minecraft's Level (host): a dimension's blocks, block entities, entities, players and game time in plain maps and lists; sounds and particles are kept.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.event.world.ChunkEvent;

public abstract class Level extends CapabilityProvider<Level> implements BlockGetter, LevelHeightAccessor, LevelAccessor
{
    public static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.m_135788_(new ResourceLocation("dimension"));
    /** OVERWORLD */
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("overworld"));
    /** NETHER */
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("the_nether"));

    /** isClientSide */
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    protected long gameTime;
    /** Host: the difficulty, NORMAL unless a test changes it. */
    public Difficulty difficulty = Difficulty.NORMAL;
    /** random */
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Set<ChunkPos> loadedChunks = new HashSet<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, Long> scheduled = new HashMap<>();
    /** Host: every sound played in this level, in order. */
    public final List<Sound> sounds = new ArrayList<>();
    /** Host: every particle sent in this level, in order. */
    public final List<Particle> particles = new ArrayList<>();

    public record Sound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch)
    {
    }

    public record Particle(ParticleOptions type, double x, double y, double z, int count)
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

    /** dimensionType: the nether has a ceiling */
    public DimensionType m_6042_()
    {
        return new DimensionType(dimension == f_46429_);
    }

    /** getMinBuildHeight */
    @Override
    public int m_141937_()
    {
        return -64;
    }

    /** getMaxBuildHeight: the first height above the blocks */
    public int m_151558_()
    {
        return 320;
    }

    /** getDifficulty */
    public Difficulty m_46791_()
    {
        return difficulty;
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

    /** addFreshEntity: as Forge does, a plain item entity whose item has its own entity is replaced by that one */
    public boolean m_7967_(Entity entity)
    {
        if (entity.getClass() == ItemEntity.class && ((ItemEntity) entity).m_32055_().m_41720_().hasCustomEntity(((ItemEntity) entity).m_32055_()))
        {
            Entity custom = ((ItemEntity) entity).m_32055_().m_41720_().createEntity(this, entity, ((ItemEntity) entity).m_32055_());
            if (custom != null)
                entity = custom;
        }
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

    /** getPlayerByUUID */
    @Nullable
    public Player m_46003_(UUID id)
    {
        return m_6907_().stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null);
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

    /** getBlockState: air where nothing was set */
    @Override
    public BlockState m_8055_(BlockPos pos)
    {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /** getChunkAt: loads the chunk (as a forced load does) */
    public LevelChunk m_46745_(BlockPos pos)
    {
        ChunkPos chunk = new ChunkPos(pos);
        loadChunk(chunk);
        return new LevelChunk(this, chunk);
    }

    /** hasChunksAt: every chunk of the box between the corners is loaded */
    public boolean m_46832_(BlockPos from, BlockPos to)
    {
        for (int x = Math.min(from.m_123341_(), to.m_123341_()) >> 4; x <= Math.max(from.m_123341_(), to.m_123341_()) >> 4; x++)
            for (int z = Math.min(from.m_123343_(), to.m_123343_()) >> 4; z <= Math.max(from.m_123343_(), to.m_123343_()) >> 4; z++)
                if (!loadedChunks.contains(new ChunkPos(x, z)))
                    return false;
        return true;
    }

    /** Host: loads a chunk not loaded yet, posting Forge's ChunkEvent.Load */
    private void loadChunk(ChunkPos pos)
    {
        if (loadedChunks.add(pos))
            MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(new LevelChunk(this, pos), this));
    }

    /** Host: unloads a chunk, posting Forge's ChunkEvent.Unload; its blocks stay, and a block set there or getChunkAt loads it again. */
    public void unloadChunk(ChunkPos pos)
    {
        if (loadedChunks.remove(pos))
            MinecraftForge.EVENT_BUS.post(new ChunkEvent.Unload(new LevelChunk(this, pos), this));
    }

    /** Host: sets a block as world generation (or a chunk read from disk) does: its chunk is loaded, and no onPlace or neighbour update follows. */
    public void generateBlock(BlockPos pos, BlockState state)
    {
        loadChunk(new ChunkPos(pos));
        blocks.put(pos.m_7949_(), state);
    }

    /** getBlockEntity */
    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos)
    {
        return blockEntities.get(pos);
    }

    /** getHeight: a column's first free height, one above its highest block (for every kind of height map), or the minimum build height */
    public int m_6924_(Heightmap.Types type, int x, int z)
    {
        int height = m_141937_();
        for (BlockPos pos : blocks.keySet())
            if (pos.m_123341_() == x && pos.m_123343_() == z)
                height = Math.max(height, pos.m_123342_() + 1);
        return height;
    }

    /** setBlock: the old block is removed and the new one placed (with its block entity); flag 1 updates the neighbours */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags)
    {
        pos = pos.m_7949_();
        loadChunk(new ChunkPos(pos));
        BlockState old = m_8055_(pos);
        if (old == state)
            return false;
        if (state.m_60713_(Blocks.f_50016_))
            blocks.remove(pos);
        else
            blocks.put(pos, state);
        if (!state.m_60713_(old.m_60734_()))
            blockEntities.remove(pos);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        state.m_60734_().m_6807_(state, this, pos, old, false);
        if (state.m_60734_() instanceof EntityBlock block && !blockEntities.containsKey(pos))
        {
            BlockEntity entity = block.m_142194_(pos, state);
            if (entity != null)
                m_151523_(entity);
        }
        if ((flags & 1) != 0)
            m_46672_(pos, old.m_60734_());
        return true;
    }

    /** removeBlock */
    public boolean m_7471_(BlockPos pos, boolean moving)
    {
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** destroyBlock: the block breaks with its sound */
    public boolean m_46961_(BlockPos pos, boolean drop)
    {
        BlockState state = m_8055_(pos);
        if (state.m_60713_(Blocks.f_50016_))
            return false;
        m_5594_(null, pos, state.m_60827_().m_56775_(), SoundSource.BLOCKS, 1.0F, 1.0F);
        return m_7471_(pos, false);
    }

    /** explode */
    public Explosion m_46511_(@Nullable Entity source, double x, double y, double z, float radius, Explosion.BlockInteraction interaction)
    {
        Explosion explosion = new Explosion(this, source, x, y, z, radius, interaction);
        explosion.m_46061_();
        return explosion;
    }

    /** scheduleTick: the block's tick comes after the delay */
    public void m_186460_(BlockPos pos, Block block, int delay)
    {
        scheduled.put(pos.m_7949_(), gameTime + delay);
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state)
    {
        return m_7731_(pos, state, 3);
    }

    /** setBlockEntity */
    public void m_151523_(BlockEntity entity)
    {
        entity.m_142339_(this);
        blockEntities.put(entity.m_58899_(), entity);
    }

    /** updateNeighborsAt: the six neighbours are told that the block at pos changed */
    public void m_46672_(BlockPos pos, Block block)
    {
        for (Direction d : Direction.values())
        {
            BlockPos at = pos.m_121945_(d);
            BlockState state = m_8055_(at);
            state.m_60734_().m_6861_(state, this, at, block, pos, false);
        }
    }

    /** getSignal: the power the block at pos sends towards side; a conductor also passes on the strong power it gets */
    public int m_46681_(BlockPos pos, Direction side)
    {
        BlockState state = m_8055_(pos);
        int power = state.m_60746_(this, pos, side);
        if (state.m_60796_(this, pos))
            for (Direction d : Direction.values())
                power = Math.max(power, m_8055_(pos.m_121945_(d)).m_60775_(this, pos.m_121945_(d), d));
        return power;
    }

    /** hasNeighborSignal */
    public boolean m_46753_(BlockPos pos)
    {
        for (Direction d : Direction.values())
            if (m_46681_(pos.m_121945_(d), d) > 0)
                return true;
        return false;
    }

    /** One game tick: every entity ticks and meets the blocks it is inside, removed ones leave, then block entities tick. */
    public void tick()
    {
        gameTime++;
        for (BlockPos pos : new ArrayList<>(scheduled.keySet()))
            if (scheduled.get(pos) <= gameTime && this instanceof ServerLevel server)
            {
                scheduled.remove(pos);
                m_8055_(pos).m_60734_().m_213897_(m_8055_(pos), server, pos, f_46441_);
            }
        for (Entity e : entities())
        {
            if (!e.m_213877_())
            {
                e.m_8119_();
                AABB box = e.m_20191_();
                for (BlockPos pos : BlockPos.m_121990_(new BlockPos(new Vec3(box.f_82288_ + 1.0E-7D, box.f_82289_ + 1.0E-7D, box.f_82290_ + 1.0E-7D)), new BlockPos(new Vec3(box.f_82291_ - 1.0E-7D, box.f_82292_ - 1.0E-7D, box.f_82293_ - 1.0E-7D))))
                    m_8055_(pos).m_60734_().m_7892_(m_8055_(pos), this, pos, e);
            }
            if (e.m_213877_())
                entities.remove(e.m_19879_());
        }
        for (BlockEntity entity : new ArrayList<>(blockEntities.values()))
        {
            BlockState state = m_8055_(entity.m_58899_());
            BlockEntityTicker<BlockEntity> ticker = state.m_60734_() instanceof EntityBlock block ? block.m_142354_(this, state, (BlockEntityType<BlockEntity>) entity.m_58903_()) : null;
            if (ticker != null)
                ticker.m_155252_(this, entity.m_58899_(), state, entity);
        }
    }
}

/*
 * Keeps per-player stats and two team names for a scoreboard, plus a top-down colour map of a
 * block region that can be saved, loaded and sent to clients. The public seven-argument updateMap
 * sizes the map and fills it with zeros. It then scans the region through the private
 * five-argument updateMap, or, if the world check on the region's corners fails, sets
 * requireMapUpdate so that tick retries later through updateMap(Level). writeMap and
 * updateMap(CompoundTag) use the same map keys, and serializeNBT and deserializeNBT wrap them
 * together with the stats, team names and pending-update flag.
 */
package renmelio.ava.misc.scoreboard;

import com.google.common.collect.Iterables;
import com.google.common.collect.LinkedHashMultiset;
import com.google.common.collect.Multiset;
import com.google.common.collect.Multisets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.network.PacketDistributor;

import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.UpdateScoreboardMapMessage;
import renmelio.ava.util.AVACommonUtil;

public class AVAScoreboardManager implements INBTSerializable<CompoundTag>
{
    /**
     * Stats keyed by player UUID. Entries are added by tick, by getPlayerStat(Player) and by
     * deserializeNBT, and are never removed here.
     */
    private final Map<UUID, AVAPlayerStat> stats = new HashMap<>();
    private String teamA = "";
    private String teamB = "";
    /**
     * Slot 0 caches team A and slot 1 caches team B; getTeam refreshes a slot when its team's name
     * no longer matches.
     */
    private final PlayerTeam[] cachedTeams = new PlayerTeam[2];
    private int mapWidth = 0;
    private int mapHeight = 0;
    private float scale = 1f;
    private Direction direction = Direction.NORTH;
    private BlockPos from = BlockPos.f_121853_;
    private BlockPos to = BlockPos.f_121853_;
    private boolean heightSensitive;
    /**
     * Row-major pixel colours, mapWidth * mapHeight entries, as written by the region scan or read
     * back from a map tag.
     */
    private List<Integer> mapColours = new ArrayList<>();
    /**
     * Set when the region could not be scanned; tick clears it and rescans once the world check on
     * from and to passes. It is saved so a pending scan survives a reload.
     */
    private boolean requireMapUpdate = false;
    private boolean transparentAir = false;

    /**
     * Writes the same keys that updateMap(CompoundTag) reads back.
     */
    public CompoundTag writeMap()
    {
        CompoundTag compound = new CompoundTag();
        compound.m_128408_("map", mapColours);
        compound.m_128405_("width", mapWidth);
        compound.m_128405_("height", mapHeight);
        compound.m_128350_("scale", scale);
        compound.m_128359_("direction", direction.m_122433_());
        compound.m_128365_("from", NbtUtils.m_129224_(from));
        compound.m_128365_("to", NbtUtils.m_129224_(to));
        compound.m_128379_("heightSensitive", heightSensitive);
        compound.m_128379_("transparentAir", transparentAir);
        return compound;
    }

    public BlockPos getFrom()
    {
        return from;
    }

    public BlockPos getTo()
    {
        return to;
    }

    public float getScale()
    {
        return scale;
    }

    public Direction getDirection()
    {
        return direction;
    }

    public List<Integer> getMapColours()
    {
        return mapColours;
    }

    public int getMapWidth()
    {
        return mapWidth;
    }

    public int getMapHeight()
    {
        return mapHeight;
    }

    /**
     * A map counts as present only with positive dimensions and at least one colour.
     */
    public boolean hasMap()
    {
        return mapWidth > 0 && mapHeight > 0 && !mapColours.isEmpty();
    }

    public void updateMap(CompoundTag compound)
    {
        mapColours.clear();
        mapColours.addAll(Arrays.stream(compound.m_128465_("map")).boxed().collect(Collectors.toList()));
        mapWidth = compound.m_128451_("width");
        mapHeight = compound.m_128451_("height");
        scale = compound.m_128457_("scale");
        // A direction name that does not resolve falls back to NORTH, so direction is never left
        // null.
        direction = Direction.m_122402_(compound.m_128461_("direction"));
        if (direction == null)
            direction = Direction.NORTH;
        from = NbtUtils.m_129239_(compound.m_128469_("from"));
        to = NbtUtils.m_129239_(compound.m_128469_("to"));
        heightSensitive = compound.m_128471_("heightSensitive");
        transparentAir = compound.m_128471_("transparentAir");
    }

    /**
     * Scans each column of the region and writes one colour per column into mapColours. The list
     * must already hold mapWidth * mapHeight entries, which the public updateMap guarantees.
     */
    private void updateMap(Level world, BlockPos from, BlockPos to, boolean heightSensitive, boolean transparentAir)
    {
        int minX = Math.min(from.m_123341_(), to.m_123341_());
        int minY = Math.min(from.m_123342_(), to.m_123342_());
        int minZ = Math.min(from.m_123343_(), to.m_123343_());
        int maxX = Math.max(from.m_123341_(), to.m_123341_());
        int maxY = Math.max(from.m_123342_(), to.m_123342_());
        int maxZ = Math.max(from.m_123343_(), to.m_123343_());
        // The corners are kept in min/max order whatever order they came in.
        this.from = new BlockPos(minX, minY, minZ);
        this.to = new BlockPos(maxX, maxY, maxZ);

        for (int z = minZ; z <= maxZ; ++z)
        {
            // Depth of the previous column in the same row, reset to 0 for each new z. The first
            // column of a row is therefore shaded against 0.
            double lastDepth = 0D;

            for (int x = minX; x <= maxX; ++x)
            {
                // Collects the candidate colours of this column; the most frequent one becomes the
                // pixel.
                Multiset<MaterialColor> set = LinkedHashMultiset.create();
                LevelChunk chunk = world.m_46745_(new BlockPos(x, 0, z));
                // Columns whose chunk fails this check are skipped, and their pixels keep their
                // previous value, which is zero for a freshly sized map.
                if (!chunk.m_6430_())
                {
                    ChunkPos chunkPos = chunk.m_7697_();
                    // Local coordinates within the 16-wide chunk: x = -3 gives 13, and x = 35
                    // gives 3.
                    int chunkX = x & 15;
                    int chunkZ = z & 15;
                    int fluidDepth = 0;
                    double depth = 0D;
                    // Dimensions with a ceiling get a noisy dirt/stone pattern instead of the surface
                    if (world.m_6042_().f_63856_())
                    {
                        int hash = x + z * 231871;
                        hash = hash * hash * 31287121 + hash * 11;
                        if ((hash >> 20 & 1) == 0)
                            set.add(Blocks.f_50493_.m_49966_().m_60780_(world, BlockPos.f_121853_), 10);
                        else
                            set.add(Blocks.f_50069_.m_49966_().m_60780_(world, BlockPos.f_121853_), 100);
                        depth = 100D;
                    }
                    else
                    {
                        BlockState state;
                        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
                        BlockPos.MutableBlockPos fluidPos = new BlockPos.MutableBlockPos();
                        // The search starts one above maxY when height-sensitive, otherwise one
                        // above the WORLD_SURFACE heightmap of the column. The loop decrements
                        // before its first read.
                        int height = (heightSensitive ? maxY : chunk.m_5885_(Heightmap.Types.WORLD_SURFACE, chunkX, chunkZ)) + 1;
                        if (height > world.m_141937_() + 1)
                        {
                            // Walks down while the block's colour is MaterialColor.f_76398_. It
                            // stops at the world's lower limit (m_141937_), or at minY when
                            // height-sensitive.
                            do
                            {
                                --height;
                                pos.m_122178_(chunkPos.m_45604_() + chunkX, height, chunkPos.m_45605_() + chunkZ);
                                state = chunk.m_8055_(pos);
                            }
                            while (state.m_60780_(world, pos) == MaterialColor.f_76398_ && height > world.m_141937_() && (!heightSensitive || height > minY));

                            // If the block found carries a fluid, this counts how many blocks the
                            // fluid runs down into fluidDepth, then lets AVACommonUtil pick the
                            // state whose colour is used.
                            if (height > world.m_141937_() && !state.m_60819_().m_76178_())
                            {
                                int fluidY = height - 1;
                                fluidPos.m_122190_(pos);

                                BlockState fluidState;
                                do
                                {
                                    fluidPos.m_142448_(fluidY--);
                                    fluidState = chunk.m_8055_(fluidPos);
                                    ++fluidDepth;
                                }
                                while (fluidY > world.m_141937_() && !fluidState.m_60819_().m_76178_());

                                state = AVACommonUtil.getCorrectStateForFluidBlock(world, state, pos);
                            }
                        }
                        else
                            state = transparentAir ? Blocks.f_50016_.m_49966_() : Blocks.f_50752_.m_49966_();
                        depth += height;
                        set.add(state.m_60780_(world, pos));
                    }
                    // Picks the colour added most often, or f_76398_ if nothing was added. The
                    // ceiling branch adds only one colour, with a count of 10 or 100, so that
                    // colour always wins there.
                    MaterialColor colour = Iterables.getFirst(Multisets.copyHighestCountFirst(set), MaterialColor.f_76398_);
                    MaterialColor.Brightness brightness;
                    if (colour == MaterialColor.f_76410_)
                    {
                        // Precedence makes this (x + z) & 1, which gives a checkerboard. For
                        // example, fluidDepth 3 on an odd square gives 0.3 + 0.2 = 0.5, which is
                        // neither below 0.5 nor above 0.9, so it is NORMAL.
                        double shade = fluidDepth * 0.1D + (x + z & 1) * 0.2D;
                        if (shade < 0.5D)
                            brightness = MaterialColor.Brightness.HIGH;
                        else if (shade > 0.9D)
                            brightness = MaterialColor.Brightness.LOW;
                        else
                            brightness = MaterialColor.Brightness.NORMAL;
                    }
                    else
                    {
                        // Slope shading against the previous column. Depth 70 after 68 gives 2 *
                        // 0.8 = 1.6, plus or minus 0.2, so HIGH. Depth 68 after 70 gives -1.6 ±
                        // 0.2, so LOW.
                        double shadeDelta = (depth - lastDepth) * 4D / 5D + ((x + z & 1) - 0.5D) * 0.4D;
                        if (shadeDelta > 0.6D)
                            brightness = MaterialColor.Brightness.HIGH;
                        else if (shadeDelta < -0.6D)
                            brightness = MaterialColor.Brightness.LOW;
                        else
                            brightness = MaterialColor.Brightness.NORMAL;
                    }

                    // Skipped chunks do not update lastDepth, so the next loaded column compares
                    // with the last loaded one.
                    lastDepth = depth;
                    // Row-major index. With minX 10, minZ 20 and mapWidth 5, the block at x 12, z
                    // 21 lands at 2 + 1 * 5 = 7. For an X-axis direction, x and z swap roles,
                    // matching the swapped width and height.
                    int index = x - minX + (z - minZ) * mapWidth;
                    if (direction.m_122434_() == Direction.Axis.X)
                        index = z - minZ + (x - minX) * mapWidth;
                    mapColours.set(index, (int) colour.m_192925_(brightness));
                }
            }
        }
    }

    private void updateMap(Level world)
    {
        // Rescans with the stored settings. This goes through the public method, so the colours
        // are re-zeroed and clients are notified again.
        updateMap(world, from, to, direction, scale, heightSensitive, transparentAir);
    }

    /**
     * Sets the map's size and settings, then scans now or defers. from and to are stored as given
     * here, and the scan later reorders them to min/max corners.
     */
    public void updateMap(Level world, BlockPos from, BlockPos to, Direction up, float scale, boolean heightSensitive, boolean transparentAir)
    {
        int minX = Math.min(from.m_123341_(), to.m_123341_());
        int minZ = Math.min(from.m_123343_(), to.m_123343_());
        int maxX = Math.max(from.m_123341_(), to.m_123341_());
        int maxZ = Math.max(from.m_123343_(), to.m_123343_());
        // Inclusive extents: x from 2 to 5 gives a width of 5 - 2 + 1 = 4.
        mapWidth = Math.max(minX, maxX) - Math.min(minX, maxX) + 1;
        mapHeight = Math.max(minZ, maxZ) - Math.min(minZ, maxZ) + 1;
        // A direction on the X axis turns the map a quarter turn, so width and height trade
        // places.
        if (up.m_122434_() == Direction.Axis.X)
        {
            int swap = mapWidth;
            mapWidth = mapHeight;
            mapHeight = swap;
        }
        direction = up;
        this.from = from;
        this.to = to;
        this.scale = scale;
        // A new list of zeros sized from the dimensions computed above, so the scan's set(index)
        // calls stay in range. It must come after the swap.
        mapColours = new ArrayList<>()
        {
            {
                for (int i = 0; i < mapWidth * mapHeight; i++)
                {
                    add(0);
                }
            }
        };
        this.heightSensitive = heightSensitive;
        this.transparentAir = transparentAir;
        try
        {
            // When this check on the corners fails, the scan is postponed to tick instead of
            // reading the region now.
            if (!world.m_46832_(from, to))
                requireMapUpdate = true;
            else
            {
                updateMap(world, from, to, heightSensitive, transparentAir);
                // All clients are told of the new map only after a completed scan.
                AVAPackets.INSTANCE.send(PacketDistributor.ALL.noArg(), new UpdateScoreboardMapMessage());
            }
        }
        catch (Exception e)
        {
            // A failure is only printed. The size, corners and settings above have already been
            // replaced, and the colours may be partly written.
            e.printStackTrace();
        }
    }

    public AVAScoreboardManager setTeamA(String teamA)
    {
        this.teamA = teamA;
        return this;
    }

    public AVAScoreboardManager setTeamB(String teamB)
    {
        this.teamB = teamB;
        return this;
    }

    public Map<UUID, AVAPlayerStat> getStats()
    {
        return stats;
    }

    public void tick(ServerLevel world)
    {
        // Runs only when the world's time counter is divisible by 40.
        if (world.m_46467_() % 40 == 0)
        {
            {
                // Every player getPlayers finds on either team gets an empty stat entry if none
                // exists. Existing entries are left alone.
                List<ServerPlayer> players = new ArrayList<>(getPlayers(world, teamA));
                players.addAll(getPlayers(world, teamB));
                for (ServerPlayer player : players)
                {
                    UUID id = player.m_20148_();
                    if (!stats.containsKey(id))
                        stats.put(id, new AVAPlayerStat());
                }
            }
            if (requireMapUpdate)
            {
                if (world.m_46832_(from, to))
                {
                    requireMapUpdate = false;
                    updateMap(world);
                }
            }
        }
    }

    public List<ServerPlayer> getPlayers(ServerLevel world, String teamName)
    {
        // An unknown team name yields an empty list, not null.
        PlayerTeam team = world.m_6188_().m_83489_(teamName);
        PlayerList players = world.m_7654_().m_6846_();
        return team == null ? Collections.emptyList() : AVACommonUtil.collect(team.m_6809_(), players::m_11255_);
    }

    @Nullable
    public PlayerTeam getTeamA(Level world)
    {
        return getTeam(world, teamA, 0);
    }

    @Nullable
    public PlayerTeam getTeamB(Level world)
    {
        return getTeam(world, teamB, 1);
    }

    /**
     * Looks up the team again when the slot is empty or its cached team's name differs from the
     * requested name. A team that does not exist stays null and is looked up again on every call.
     */
    private PlayerTeam getTeam(Level world, String name, int index)
    {
        PlayerTeam team = cachedTeams[index];
        if (team == null || !team.m_5758_().equals(name))
            cachedTeams[index] = world.m_6188_().m_83489_(name);
        return cachedTeams[index];
    }

    /**
     * Always returns a stat, creating an empty one on first use.
     */
    public AVAPlayerStat getPlayerStat(Player player)
    {
        return getPlayerStat(player.m_20148_(), true);
    }

    public AVAPlayerStat getPlayerStat(UUID id)
    {
        // May return null for a UUID that has no entry yet.
        return getPlayerStat(id, false);
    }

    public AVAPlayerStat getPlayerStat(UUID id, boolean putIfAbsent)
    {
        // Only the putIfAbsent path changes the map.
        return putIfAbsent ? stats.computeIfAbsent(id, key -> new AVAPlayerStat()) : stats.get(id);
    }

    @Override
    public CompoundTag serializeNBT()
    {
        CompoundTag compound = new CompoundTag();
        ListTag list = new ListTag();
        stats.forEach((id, stat) ->
        {
            CompoundTag statTag = new CompoundTag();
            statTag.m_128362_("id", id);
            statTag.m_128365_("stat", stat.write());
            list.add(statTag);
        });
        compound.m_128365_("stats", list);
        compound.m_128359_("teamA", teamA);
        compound.m_128359_("teamB", teamB);
        compound.m_128365_("map", writeMap());
        compound.m_128379_("requireMapUpdate", requireMapUpdate);
        return compound;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt)
    {
        stats.clear();
        // Reads only compound entries (NBT type 10). Each one holds an "id" UUID and a "stat" tag,
        // as written by serializeNBT.
        for (Tag t : nbt.m_128437_("stats", 10))
        {
            CompoundTag compound = (CompoundTag) t;
            stats.put(compound.m_128342_("id"), new AVAPlayerStat(compound.m_128469_("stat")));
        }
        teamA = nbt.m_128461_("teamA");
        teamB = nbt.m_128461_("teamB");
        // This restores the stored map as it was; it does not rescan the world.
        updateMap(nbt.m_128469_("map"));
        requireMapUpdate = nbt.m_128471_("requireMapUpdate");
    }
}

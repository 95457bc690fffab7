/*
 * Tests the map and team statistics of the scoreboard manager on a server started by Host. Each
 * test starts a fresh server, takes its overworld and the manager held by AVAWorldData's instance,
 * and places blocks only at z = 0 so that each x is one map cell. A map is built through updateMap
 * and then read back as a colour list, size and corners. It is compared with CLIENT_SCOREBOARD to
 * show that the client received it. restart() reloads the same world directory and refreshes all
 * three fields, so the save and load paths are exercised.
 */
package renmelio.ava.misc.scoreboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.network.simple.SimpleChannel;
import renmelio.ava.misc.cap.AVAWorldData;
import renmelio.ava.misc.packets.AVAPackets;

/**
 * Map values are colour id * 4 + brightness (LOW 0, NORMAL 1, HIGH 2): dirt 10, stone 11, water 12.
 * Every player has a client in this JVM, which handles the messages sent to it.
 */
class AVAScoreboardManagerTest
{
    private MinecraftServer server;
    private ServerLevel level;
    private AVAScoreboardManager manager;

    @BeforeEach
    void start()
    {
        // Counts every player as having a connected client, so the manager's messages to players
        // are delivered and handled in this JVM.
        SimpleChannel.clientConnected = player -> true;
        use(Host.server());
    }

    private void use(MinecraftServer started)
    {
        server = started;
        level = server.m_129783_();
        manager = AVAWorldData.getInstance().scoreboardManager;
    }

    /** Saves the world, stops the server and starts one on the same world. */
    private void restart()
    {
        // use() is called again so that level and manager come from the restarted server rather
        // than the stopped one.
        use(Host.server(server.worldDir()));
    }

    private void set(int x, int y, Block block)
    {
        level.m_46597_(new BlockPos(x, y, 0), block.m_49966_());
    }

    private void build(BlockPos from, BlockPos to, Direction up, boolean heightSensitive, boolean transparentAir)
    {
        // Builds in whatever level currently holds, so a test that swaps in another ServerLevel
        // builds its map there.
        manager.updateMap(level, from, to, up, 1, heightSensitive, transparentAir);
    }

    private void assertClientHasTheMap()
    {
        // Equal tags from the server manager and the client copy are the proof that the map
        // reached the client.
        assertEquals(manager.writeMap(), AVAWorldData.CLIENT_SCOREBOARD.writeMap());
    }

    @Test
    void mapShadesEachColumnAndReachesClientsAlsoOnJoining()
    {
        set(0, 64, Blocks.f_50493_);
        set(1, 64, Blocks.f_50493_);
        set(2, 63, Blocks.f_50069_);
        for (int y = 62; y <= 64; y++)
            set(3, y, Blocks.f_49990_);
        set(3, 61, Blocks.f_50493_);
        set(4, 64, Blocks.f_49990_);
        set(4, 63, Blocks.f_50493_);
        BlockPos from = new BlockPos(0, 64, 0), to = new BlockPos(5, 64, 0);
        // By the class comment's formula: dirt 10*4+2 = 42 (higher), 41 (level), stone 11*4+0 = 44
        // (lower), water 12*4+1 = 49 (3 deep), 12*4+2 = 50 (1 deep), and 0 for x = 5, where
        // transparentAir is on and no block exists.
        build(from, to, Direction.NORTH, false, true);
        // Higher, level and lower ground; water 3 deep on odd x and 1 deep on even x; no block.
        assertEquals(List.of(42, 41, 44, 49, 50, 0), manager.getMapColours());
        // The player joins only after the first build, so an equal client map shows that the map
        // is sent on joining, not only when it is built.
        server.m_6846_().join("alex");
        assertClientHasTheMap();
        build(from, to, Direction.EAST, false, false);
        // Bedrock where no block is; a map up along X turns a row into a column.
        assertEquals(List.of(42, 41, 44, 49, 50, 44), manager.getMapColours());
        // Six cells along x with EAST as up give one column of six rows instead of one row of six.
        assertEquals(List.of(1, 6), List.of(manager.getMapWidth(), manager.getMapHeight()));
        assertClientHasTheMap();
    }

    @Test
    void buildOverUnloadedChunksWaitsThenUsesTheRequestedCorners()
    {
        // x 14 to 17 straddles the chunk border: 14 and 15 fall in chunk 0, and 16 and 17 fall in
        // chunk 1, which is unloaded next.
        for (int x = 14; x <= 17; x++)
            set(x, 64, Blocks.f_50493_);
        level.unloadChunk(new ChunkPos(1, 0));
        server.m_6846_().join("alex");
        // Earlier packets, including those from joining, are dropped, so the empty check below
        // sees only what the build sent.
        AVAPackets.INSTANCE.sent.clear();
        BlockPos from = new BlockPos(14, 64, 0), to = new BlockPos(17, 64, 0);
        build(from, to, Direction.NORTH, false, true);
        server.tick(40);
        // Forty ticks pass with x 16 and 17 still unloaded, and nothing is sent, so the build is
        // still pending.
        assertTrue(AVAPackets.INSTANCE.sent.isEmpty());
        // A block set in the chunk loads it again.
        set(17, 66, Blocks.f_50069_);
        server.tick(40);
        // x = 17 now has stone at y 66 above its dirt, so that cell reads 11*4+2 = 46 while the
        // others stay dirt.
        assertEquals(List.of(42, 41, 41, 46), manager.getMapColours());
        assertEquals(List.of(from, to), List.of(manager.getFrom(), manager.getTo()));
        assertClientHasTheMap();
    }

    @Test
    void heightSensitiveMapLooksBelowTheTopCornerAndKeepsTheCorners()
    {
        set(0, 64, Blocks.f_50493_);
        set(0, 70, Blocks.f_50069_);
        set(1, 62, Blocks.f_50493_);
        BlockPos from = new BlockPos(0, 60, 0), to = new BlockPos(1, 64, 0);
        build(from, to, Direction.NORTH, true, true);
        // Stone at y 70 lies above the to corner at y 64 and is skipped: x = 0 shows its dirt at
        // 64 as 42, and x = 1 shows dirt at 62 as 40 (lower).
        assertEquals(List.of(42, 40), manager.getMapColours());
        assertEquals(List.of(from, to), List.of(manager.getFrom(), manager.getTo()));
    }

    @Test
    void ceilingDimensionShowsTheDirtAndStonePattern()
    {
        level = new ServerLevel(server, Level.f_46429_);
        level.m_46745_(BlockPos.f_121853_);
        build(BlockPos.f_121853_, new BlockPos(3, 0, 0), Direction.NORTH, false, true);
        // Reads dirt 42, stone 45, stone 45, dirt 41 from the pattern in that level, with no block
        // placed by the test.
        assertEquals(List.of(42, 45, 45, 41), manager.getMapColours());
    }

    @Test
    void onlineTeamMembersGetAStatEvery40Ticks()
    {
        server.runCommand("team add red");
        server.runCommand("team add blue");
        ServerPlayer alex = server.m_6846_().join("alex");
        ServerPlayer sam = server.m_6846_().join("sam");
        server.m_6846_().join("kim");
        server.runCommand("team join red alex");
        // ghost never joins and kim joins no team, so neither should get a stat.
        server.runCommand("team join red ghost");
        server.runCommand("team join blue sam");
        manager.setTeamA("red").setTeamB("blue");
        // No stat after 39 ticks and stats after the 40th pin the interval at exactly 40 ticks.
        server.tick(39);
        assertTrue(manager.getStats().isEmpty());
        server.tick(1);
        assertEquals(Set.of(alex.m_20148_(), sam.m_20148_()), manager.getStats().keySet());
        assertEquals("red", manager.getTeamA(level).m_5758_());
        // setTeamA returns the manager, which allows the chained call above; getTeamA reflects the
        // new name at once.
        manager.setTeamA("blue");
        assertEquals("blue", manager.getTeamA(level).m_5758_());
    }

    @Test
    void saveAndLoadKeepStatsTeamsMapAndAPendingBuild()
    {
        server.runCommand("team add red");
        server.runCommand("team add blue");
        ServerPlayer alex = server.m_6846_().join("alex");
        server.runCommand("team join red alex");
        manager.setTeamA("red").setTeamB("blue");
        // Forty ticks give alex a stat before the world is saved.
        server.tick(40);
        set(0, 64, Blocks.f_50493_);
        BlockPos from = new BlockPos(0, 64, 0), to = new BlockPos(1, 64, 0);
        build(from, to, Direction.NORTH, false, true);
        // The map is captured before restart so the loaded map can be compared tag for tag.
        CompoundTag map = manager.writeMap();
        restart();
        assertEquals(Set.of(alex.m_20148_()), manager.getStats().keySet());
        assertEquals(List.of("red", "blue"), List.of(manager.getTeamA(level).m_5758_(), manager.getTeamB(level).m_5758_()));
        assertEquals(map, manager.writeMap());
        // The stand-in keeps no blocks, so after loading no chunk is loaded and the build waits.
        build(from, to, Direction.NORTH, false, true);
        // The build is left pending across a save and load and must resume on the restarted
        // server.
        restart();
        set(1, 64, Blocks.f_50493_);
        server.tick(40);
        // x = 0 reads 0 because its dirt was not kept across the restart; x = 1 gets dirt placed
        // now, which also loads its chunk, so the resumed build finishes and shows 42.
        assertEquals(List.of(0, 42), manager.getMapColours());
        assertEquals(List.of(from, to), List.of(manager.getFrom(), manager.getTo()));
    }
}

/*
 * Checks the team spawn command together with the spawn restriction setting. A team spawn only
 * takes effect on respawn once spawnRestricted is true. Each respawn goes through m_11236_, and
 * the returned player replaces the old reference because the later checks read from the new one.
 * Coordinates are given as block numbers and reported at block centres, so 10 64 20 becomes (10.5,
 * 64.0, 20.5).
 */
package renmelio.ava.misc.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import renmelio.ava.misc.cap.AVAWorldData;
import renmelio.ava.misc.config.AVAServerConfig;

class TeamSpawnpointCommandTest
{
    @Test
    void restrictedRespawnPutsTeamPlayersAtTheirSpawn()
    {
        MinecraftServer server = Host.server();
        server.runCommand("team add red");
        ServerPlayer player = server.m_6846_().join("alex");
        server.runCommand("team join red alex");
        assertEquals(List.of("Set red team's spawn to (10.5, 64.0, 20.5) with radius 0"), server.runCommand("ava teamspawn add red 10 64 20 90 30 0"));
        // A team the scoreboard does not know is refused by name.
        assertEquals(List.of("Unknown team 'blue'"), server.runCommand("ava teamspawn add blue 10 64 20 90 30 0"));

        player = server.m_6846_().m_11236_(player, false);
        // The restriction is still off, so the red spawn is ignored and the player comes back at x
        // 0.5.
        assertEquals(0.5D, player.m_20185_());

        server.runCommand("ava teamspawn spawnRestricted true");
        assertTrue(AVAServerConfig.SPAWN_RESTRICTION.get());
        player = server.m_6846_().m_11236_(player, false);
        assertEquals(10.5D, player.m_20185_());
        assertEquals(20.5D, player.m_20189_());
        // The 90 and 30 given after the coordinates come back from the player as well.
        assertEquals(90F, player.m_146908_());
        assertEquals(30F, player.m_146909_());

        // A second add for red with radius 3 places the player anywhere within 3 blocks of the
        // centre, measured horizontally.
        server.runCommand("ava teamspawn add red 10 64 20 0 0 3");
        player = server.m_6846_().m_11236_(player, false);
        assertTrue(Math.hypot(player.m_20185_() - 10.5D, player.m_20189_() - 20.5D) <= 3);

        assertEquals(List.of("Remove red team's spawn"), server.runCommand("ava teamspawn remove red"));
        assertTrue(AVAWorldData.getInstance().teamSpawns.isEmpty());
        player = server.m_6846_().m_11236_(player, false);
        // With the spawn removed, even a restricted respawn falls back to x 0.5.
        assertEquals(0.5D, player.m_20185_());
    }
}

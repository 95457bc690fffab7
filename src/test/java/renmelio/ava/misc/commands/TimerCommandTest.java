/*
 * Exercises the timer command. A timer pairs an objective with a score holder, here objective
 * round and holder state, and writes its countdown into that score. Before each test a server is
 * taken from Host and the round objective is added. result runs a command through the dispatcher
 * and returns its integer result, 1 where it succeeded and 0 where it was refused; score reads
 * holder state's round score. The tests cover add and remove with scoreboard tracking and the sync
 * packet, the modify branches, listing, counting down over ticks, and saving with the world.
 */
package renmelio.ava.misc.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import renmelio.ava.misc.Timer;
import renmelio.ava.misc.cap.AVAWorldData;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.WorldDataMessage;

class TimerCommandTest
{
    private MinecraftServer server;

    @BeforeEach
    void start()
    {
        server = Host.server();
        server.runCommand("scoreboard objectives add round dummy");
    }

    private int result(String command)
    {
        // The source's message callback discards all output, so only the return value is seen.
        // runCommand is used wherever the text matters.
        return server.m_129892_().m_230957_(server.source(message -> {}), command);
    }

    private int score()
    {
        return server.m_129896_().m_83471_("state", server.m_129896_().m_83469_("round")).m_83400_();
    }

    @Test
    void addTracksAndSyncsAndRefusesARepeatedPair()
    {
        ServerPlayer player = server.m_6846_().join("alex");
        // Cleared after the join so only packets caused by the add are counted.
        AVAPackets.INSTANCE.sent.clear();
        assertEquals(1, result("ava timer add round state 90"));
        // A second add for the same round/state pair returns 0 and keeps the first timer with its
        // initial 90.
        assertEquals(0, result("ava timer add round state 30"));
        assertEquals(1, AVAWorldData.getInstance().timers.size());
        assertEquals(90, AVAWorldData.getInstance().getTimer("round", "state").getInitial());
        assertTrue(server.m_129896_().isTracked(server.m_129896_().m_83469_("round")));
        // Exactly one sync: a WorldDataMessage to the one joined player.
        assertEquals(1, AVAPackets.INSTANCE.sent.size());
        assertTrue(AVAPackets.INSTANCE.sent.get(0).player() == player && AVAPackets.INSTANCE.sent.get(0).message() instanceof WorldDataMessage);
    }

    @Test
    void removeDropsThePairAndUntracks()
    {
        result("ava timer add round state 90");
        assertEquals(1, result("ava timer remove round state"));
        assertTrue(AVAWorldData.getInstance().timers.isEmpty());
        assertFalse(server.m_129896_().isTracked(server.m_129896_().m_83469_("round")));
    }

    @Test
    void modifyBranchesAllRunAfterMerging()
    {
        result("ava timer add round state 90");
        // reset writes the initial 90 into the score.
        assertEquals(1, result("ava timer modify round state reset"));
        assertEquals(90, score());
        assertEquals(1, result("ava timer modify round state setPaused true"));
        assertEquals(1, result("ava timer modify round state setDisplay true"));
        Timer timer = AVAWorldData.getInstance().getTimer("round", "state");
        assertTrue(timer.isPaused() && timer.isDisplaying());
        // setDisplay makes this timer the one getDisplayTimer returns.
        assertEquals(timer, AVAWorldData.getInstance().getDisplayTimer());
        // A non-integer time is a parse error. Position 18 is where abc starts, after 'ava timer
        // add x y '.
        assertEquals(List.of("Expected integer at position 18: ...r add x y <--[HERE]"), server.runCommand("ava timer add x y abc"));
    }

    @Test
    void listShowsEachTimerOrFails()
    {
        assertEquals(List.of("No timer present!"), server.runCommand("ava timer list"));
        result("ava timer add round state 90");
        result("ava timer add round other 5");
        // One line per timer, in the order the two were added.
        assertEquals(List.of("Timer round of state: initial 90", "Timer round of other: initial 5"), server.runCommand("ava timer list"));
    }

    @Test
    void runningTimerCountsDownEachSecondUnlessPaused()
    {
        result("ava timer add round state 2");
        result("ava timer modify round state reset");
        // At 20 ticks a second, 40 ticks are 2 seconds, taking the initial 2 down to 0.
        server.tick(40);
        assertEquals(0, score());
        server.tick(40);
        // Another 2 seconds leave it at 0 rather than below.
        assertEquals(0, score());
        result("ava timer modify round state reset");
        result("ava timer modify round state setPaused true");
        server.tick(40);
        // Paused right after the reset, the score stays at 2 through the 40 ticks.
        assertEquals(2, score());
        result("ava timer modify round state setDisplay true");
        server.runCommand("scoreboard players set state round 75");
        Timer timer = AVAWorldData.getInstance().getDisplayTimer();
        // A score of 75 seconds shows as 1 minute 15, with both parts padded to two digits.
        assertEquals("01:15", timer.getMinuteString(server.m_129783_()) + ":" + timer.getSecondsString(server.m_129783_()));
    }

    @Test
    void timersAreSavedWithTheWorld()
    {
        result("ava timer add round state 90");
        result("ava timer modify round state setPaused true");
        server.m_7570_(true);
        // A new server on the same world directory reads the timer back, paused flag included.
        server = Host.server(server.worldDir());
        assertTrue(AVAWorldData.getInstance().getTimer("round", "state").isPaused());
    }
}

/*
 * Plants C4 through a player's item use and follows it on a host server. It checks the beeping
 * fuse to the blast at 800 ticks, a save and load mid-fuse, defusing by interaction packets within
 * reach, and the competitive mode rules: planting near a site, exposure to the NRF, and who may
 * defuse. plant returns the C4Entity found in the level after the use, or null when there is none.
 * interact sends the interaction message as if from the given player. last reads the newest
 * message the player received.
 */
package renmelio.ava.entities.objects.c4;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.simple.SimpleChannel;
import renmelio.ava.blocks.AVABlocks;
import renmelio.ava.blocks.SiteBlock;
import renmelio.ava.entities.AVAEntities;
import renmelio.ava.items.armours.AVAArmours;
import renmelio.ava.items.guns.Guns;
import renmelio.ava.items.init.MiscItems;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.config.AVAServerConfig;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.InteractMessage;

class C4EntityTest
{
    /** The player, where it stands, uses a C4 in its hand; the C4 planted, if any. */
    static C4Entity plant(ServerPlayer player)
    {
        player.m_150109_().f_35974_.set(0, new ItemStack(MiscItems.C4.get()));
        player.m_150109_().f_35977_ = 0;
        player.useItem(InteractionHand.MAIN_HAND);
        return (C4Entity) player.f_19853_.entities().stream().filter(e -> e instanceof C4Entity).findFirst().orElse(null);
    }

    static void interact(ServerPlayer player, C4Entity c4)
    {
        // localSender is set through the class, so it keeps pointing at this player until the next
        // call replaces it.
        SimpleChannel.localSender = () -> player;
        AVAPackets.INSTANCE.sendToServer(new InteractMessage(c4.m_19879_()));
    }

    static String last(ServerPlayer player)
    {
        return player.received.get(player.received.size() - 1).getString();
    }

    @Test
    void aPlantedC4BeepsFasterAndAt800HurtsTheMobAroundAndTriggersTheSiteEvenAfterALoad()
    {
        MinecraftServer server = Host.server();
        ServerLevel level = server.m_129783_();
        ServerPlayer player = server.m_6846_().join("alex");
        level.m_46597_(new BlockPos(2, 63, 0), AVABlocks.SITE_A.get().m_49966_());
        C4Entity c4 = plant(player);
        assertTrue(player.m_21205_().m_41619_());
        assertEquals("The C4 has been planted", last(player));
        // Moved far away, leaving only the zombie near the blast.
        player.m_6021_(50, 64, 50);
        // The zombie stands at x 2.5, two blocks from the C4 planted at the origin, beside the
        // site block.
        Zombie zombie = Guns.zombie(server, 2.5D, 64.0D, 0.5D);
        server.tick(400);
        // Saved and loaded mid-fuse, it goes on from where it was
        C4Entity copy = AVAEntities.C4.get().m_20615_(level);
        copy.m_20258_(c4.m_20240_(new CompoundTag()));
        level.removeEntity(c4);
        level.m_7967_(copy);
        // After 400 of the 800 ticks, 20 remain, counted at 20 ticks a second.
        assertEquals(20.0F, copy.getTimeLeft());
        // 399 more ticks make 799 and both are alive; the 800th sets it off.
        server.tick(399);
        assertTrue(zombie.m_6084_() && copy.m_6084_());
        server.tick();
        assertFalse(zombie.m_6084_() || copy.m_6084_());
        assertTrue(level.m_8055_(new BlockPos(2, 63, 0)).m_61143_(SiteBlock.TRIGGERED));
        // Every 40 ticks to 200, 25 to 400, 15 to 600, 10 to 700, then 5
        assertEquals(57, level.sounds.stream().filter(s -> s.sound() == AVASounds.C4_BEEPS.get()).count());
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == AVASounds.C4_EXPLODES.get()));
        assertTrue(level.particles.stream().anyMatch(p -> p.type() == ParticleTypes.f_123744_));
        assertEquals("The C4 has exploded", last(player));
    }

    @Test
    void aPlayerWithinReachDefusesItAndItIsGone400TicksLater()
    {
        MinecraftServer server = Host.server();
        ServerPlayer player = server.m_6846_().join("alex");
        C4Entity c4 = plant(player);
        // 1.75 from the eyes to its middle
        player.m_6021_(0.5D, 64.0D, 2.5D);
        interact(player, c4);
        assertFalse(c4.defused());
        // One block nearer, the interaction is close enough.
        player.m_6021_(0.5D, 64.0D, 1.5D);
        interact(player, c4);
        assertTrue(c4.defused());
        assertEquals("The C4 has been defused", last(player));
        // It stays for 399 ticks after the defuse and is removed on the 400th.
        server.tick(399);
        assertTrue(c4.m_6084_());
        server.tick();
        assertFalse(c4.m_6084_());
    }

    @Test
    void inCompetitiveModeItGoesOnlyNearASiteTheNrfInSightFindsItAndOnlyTheNrfDefusesIt()
    {
        MinecraftServer server = Host.server();
        // The setting is shared between tests, so the finally block turns it off again.
        AVAServerConfig.COMPETITIVE_MODE.set(true);
        try
        {
            ServerPlayer eu = server.m_6846_().join("alex");
            AVAArmours.giveTo(eu, true, true);
            // With no site near, nothing is planted and the player is told why.
            assertNull(plant(eu));
            assertEquals("C4 can only be planted near this block while competitive mode is on", last(eu));
            // Site B at 3, 62, 0 is near enough for a C4 planted at the origin.
            server.m_129783_().m_46597_(new BlockPos(3, 62, 0), AVABlocks.SITE_B.get().m_49966_());
            C4Entity c4 = plant(eu);
            ServerPlayer nrf = server.m_6846_().join("bob");
            AVAArmours.giveTo(nrf, false, true);
            nrf.m_6021_(0.5D, 64.0D, 4.5D);
            server.tick();
            // At yaw 0 bob faces away from the C4 at the origin; yaw 180 turns him toward it.
            assertFalse(c4.exposed());
            nrf.m_146922_(180.0F);
            server.tick();
            assertTrue(c4.exposed());
            assertEquals("bob found the bomb at BlockPos{x=0, y=64, z=0}", last(nrf));
            // alex stands where the defuse works for the NRF, yet is refused as EU.
            eu.m_6021_(0.5D, 64.0D, 1.5D);
            interact(eu, c4);
            assertFalse(c4.defused());
            nrf.m_6021_(0.5D, 64.0D, 1.5D);
            interact(nrf, c4);
            assertTrue(c4.defused());
        }
        finally
        {
            AVAServerConfig.COMPETITIVE_MODE.set(false);
        }
    }
}

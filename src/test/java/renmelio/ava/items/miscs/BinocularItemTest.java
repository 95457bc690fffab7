/*
 * Checks that the binocular marks a mob only while aimed. A use message before aiming marks
 * nothing. Aiming sets the stack's aim flag and plays the aim sound. A use after that stores the
 * zombie 60 blocks ahead in the world data's uavC map at 140, with the capture sound. Each server
 * tick lowers the entry by one, and it is gone once the count runs out, leaving the map empty.
 */
package renmelio.ava.items.miscs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.simple.SimpleChannel;
import renmelio.ava.items.guns.Guns;
import renmelio.ava.items.init.SpecialWeapons;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.cap.AVAWorldData;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.BinocularAimMessage;
import renmelio.ava.misc.packets.BinocularUseMessage;

class BinocularItemTest
{
    @Test
    void lookingThroughTheBinocularAUseMarksTheMobInSightFor140Ticks()
    {
        MinecraftServer server = Host.server();
        ServerPlayer player = server.m_6846_().join("alex");
        ItemStack stack = new ItemStack(SpecialWeapons.BINOCULAR.get());
        player.m_150109_().f_35974_.set(0, stack);
        player.m_150109_().f_35977_ = 0;
        Zombie zombie = Guns.zombie(server, 0.5D, 64.0D, 60.5D);
        // The map is held by reference, keyed by entity id, so the changes made by later ticks are
        // seen through it.
        Map<Integer, Integer> marks = AVAWorldData.getInstance().uavC;
        // Both messages are handled for this player.
        SimpleChannel.localSender = () -> player;
        AVAPackets.INSTANCE.sendToServer(new BinocularUseMessage());
        assertFalse(marks.containsKey(zombie.m_19879_()));
        AVAPackets.INSTANCE.sendToServer(new BinocularAimMessage(true));
        assertTrue(stack.m_41783_().m_128471_("aim"));
        assertEquals(AVASounds.AIM.get(), player.f_19853_.sounds.get(player.f_19853_.sounds.size() - 1).sound());
        AVAPackets.INSTANCE.sendToServer(new BinocularUseMessage());
        assertEquals(140, marks.get(zombie.m_19879_()));
        assertEquals(AVASounds.UAV_CAPTURES.get(), player.f_19853_.sounds.get(player.f_19853_.sounds.size() - 1).sound());
        // 139 ticks bring the count down from 140 to 1, and the next tick removes the entry.
        server.tick(139);
        assertEquals(1, marks.get(zombie.m_19879_()));
        server.tick();
        assertTrue(marks.isEmpty());
    }
}

/*
 * Drives a field knife through the mod's melee message on a hosted server and checks, tick by
 * tick, when the zombie in front of the player is struck. melee points the channel's static local
 * sender at the player before each send, so the server handles the message as coming from that
 * player. The test interleaves sends with server.tick to run past each swing's cooldown, moves the
 * zombie out of stab reach, and then puts a block in the way.
 */
package renmelio.ava.items.miscs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.network.simple.SimpleChannel;
import renmelio.ava.items.guns.Guns;
import renmelio.ava.items.init.MeleeWeapons;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.AttemptToMeleeMessage;

class MeleeWeaponTest
{
    /**
     * true asks for the slash and false for the stab. The sender is set on every call because it
     * is static: leaving it out would send as whichever player was set last.
     */
    static void melee(ServerPlayer player, boolean left)
    {
        SimpleChannel.localSender = () -> player;
        AVAPackets.INSTANCE.sendToServer(new AttemptToMeleeMessage(left));
    }

    @Test
    void theKnifeSlashesAndStabsTheMobInReachOneSwingAtATime()
    {
        MinecraftServer server = Host.server();
        ServerPlayer player = server.m_6846_().join("alex");
        player.m_150109_().f_35974_.set(0, new ItemStack(MeleeWeapons.FIELD_KNIFE.get()));
        player.m_150109_().f_35977_ = 0;
        Zombie zombie = Guns.zombie(server, 0.5D, 64.0D, 2.0D);
        melee(player, true);
        assertEquals(16.0F, zombie.m_21223_());
        // The slash takes 10 ticks
        server.tick(9);
        // Nine ticks into the 10-tick slash, a stab is refused and the value stays at 16.
        melee(player, false);
        assertEquals(16.0F, zombie.m_21223_());
        // Two more ticks, 11 in all, end the slash, so this stab lands and takes the value from 16
        // to 8.
        server.tick(2);
        melee(player, false);
        assertEquals(8.0F, zombie.m_21223_());
        // The stab takes 20 ticks, and reaches 2 blocks from the eyes, the slash 2.5
        server.tick(21);
        // At z 3 the zombie is past the stab's 2-block reach but inside the slash's 2.5. The stab
        // after the move misses, and the slash takes 8 down to 4.
        zombie.m_6034_(0.5D, 64.0D, 3.0D);
        melee(player, false);
        server.tick(21);
        assertEquals(8.0F, zombie.m_21223_());
        melee(player, true);
        assertEquals(4.0F, zombie.m_21223_());
        // Nothing is hurt through a block
        server.tick(11);
        // The 11 ticks before this let the last slash's cooldown run out, so only the block at (0,
        // 65, 1) can stop the next hit.
        server.m_129783_().m_46597_(new BlockPos(0, 65, 1), Blocks.f_50069_.m_49966_());
        melee(player, true);
        assertEquals(4.0F, zombie.m_21223_());
    }
}

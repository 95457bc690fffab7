/*
 * Tests throw each of four grenade kinds the way a client does, by sending `ThrowGrenadeMessage`
 * button codes. They save and reload the grenade while it is in flight and check what each kind
 * does when it goes off. `button` routes the message as if it came from one player. `grenades`
 * counts the live grenade entities. `reload` replaces each grenade with a copy restored from its
 * saved tag. `played` reads the level's recorded sounds.
 */
package renmelio.ava.entities.throwables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.network.simple.SimpleChannel;
import renmelio.ava.entities.AVAEntities;
import renmelio.ava.items.guns.Guns;
import renmelio.ava.items.init.Projectiles;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.ThrowGrenadeMessage;

class HandGrenadeEntityTest
{
    static void button(ServerPlayer player, int button)
    {
        // The sender must be set before the message is sent, so that the handler sees this player
        // as its source.
        SimpleChannel.localSender = () -> player;
        AVAPackets.INSTANCE.sendToServer(new ThrowGrenadeMessage(button));
    }

    static long grenades(ServerLevel level)
    {
        return level.entities().stream().filter(e -> e instanceof HandGrenadeEntity).count();
    }

    /** Each grenade saved and loaded again, as the world does */
    static void reload(ServerLevel level)
    {
        // The grenades are collected into a list before the loop, so removing and adding entities
        // inside it cannot change what is being iterated.
        for (Entity grenade : level.entities().stream().filter(e -> e instanceof HandGrenadeEntity).toList())
        {
            HandGrenadeEntity copy = AVAEntities.HAND_GRENADE.get().m_20615_(level);
            // The copy is filled from the original's saved tag and only then swapped in, so the
            // grenade count stays the same across a reload.
            copy.m_20258_(grenade.m_20240_(new CompoundTag()));
            level.removeEntity(grenade);
            level.m_7967_(copy);
        }
    }

    static boolean played(ServerLevel level, SoundEvent sound)
    {
        return level.sounds.stream().anyMatch(s -> s.sound() == sound);
    }

    @Test
    void eachGrenadeThrownDownBouncesAndGoesOffByItsKind()
    {
        MinecraftServer server = Host.server();
        ServerLevel level = server.m_129783_();
        // This lays a 7 by 7 floor at y 63, from -3 to 3 on x and z, for the grenades to bounce
        // on.
        for (int x = -3; x <= 3; x++)
            for (int z = -3; z <= 3; z++)
                level.m_46597_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_());
        ServerPlayer player = server.m_6846_().join("alex");
        player.m_150110_().f_35934_ = true;
        // A pitch of 90 looks straight down, so each grenade lands near the thrower.
        player.m_146926_(90.0F);
        // The thrower and one more see where the grenades land, one looks away
        ServerPlayer seeing = server.m_6846_().join("bob"), away = server.m_6846_().join("carl");
        // Both onlookers face yaw 180, toward negative z. Bob at z +5.5 therefore faces the
        // landing spot, while Carl at z -5.5 has it behind him.
        seeing.m_6021_(0.5D, 64.0D, 5.5D);
        seeing.m_146922_(180.0F);
        away.m_6021_(0.5D, 64.0D, -5.5D);
        away.m_146922_(180.0F);
        for (Item grenade : new Item[] {Projectiles.M67.get(), Projectiles.M67_SPORTS.get(), Projectiles.M116A1.get(), Projectiles.M18_GREY.get()})
        {
            player.m_150109_().f_35974_.set(0, new ItemStack(grenade));
            // The grenade sits in slot 0 and slot 0 is selected, so the button messages act on it.
            player.m_150109_().f_35977_ = 0;
            // A release with the pin in throws nothing
            button(player, 1);
            assertEquals(0, grenades(level));
            // Button 2 comes before button 1, and only that order throws a grenade.
            button(player, 2);
            button(player, 1);
            assertEquals(1, grenades(level));
            // The thrower's held stack is now empty because the single grenade left it.
            assertTrue(player.m_21205_().m_41619_());
            // The reload happens before any tick, so the flight carries on from the saved state.
            reload(level);
            Zombie zombie = Guns.zombie(server, 2.5D, 64.0D, 0.5D);
            // The recorded sounds, particles and packets are cleared, so the asserts below see
            // only this grenade's effects.
            level.sounds.clear();
            level.particles.clear();
            AVAPackets.INSTANCE.sent.clear();
            // After 39 ticks the grenade has hit the ground but still exists; the next tick, the
            // 40th, sets it off.
            server.tick(39);
            assertTrue(played(level, AVASounds.GRENADE_HIT.get()) && grenades(level) == 1);
            server.tick();
            if (grenade == Projectiles.M116A1.get())
            {
                // Only the thrower and Bob get a packet, in that order; Carl, looking away, gets
                // none.
                assertEquals(List.of(player, seeing), AVAPackets.INSTANCE.sent.stream().map(SimpleChannel.Sent::player).toList());
                assertTrue(played(level, AVASounds.FLASH_GRENADE_EXPLODE.get()));
            }
            else if (grenade == Projectiles.M18_GREY.get())
            {
                assertTrue(played(level, AVASounds.SMOKE_GRENADE_ACTIVE.get()));
                // The smoke grenade is reloaded halfway through. It still exists 199 ticks after
                // going off and is gone on the 200th, so its timer survives a save and load.
                server.tick(100);
                reload(level);
                server.tick(99);
                assertEquals(1, grenades(level));
                // The particle count here covers everything since the clear before the fuse ran.
                assertEquals(40, level.particles.size());
                server.tick();
            }
            else
                assertTrue(zombie.m_21223_() < 20.0F && played(level, AVASounds.GENERIC_GRENADE_EXPLODE.get()));
            assertEquals(0, grenades(level));
            zombie.m_146870_();
        }
    }
}

/*
 * Drives boost blocks on a host server tick by tick and checks what a player standing on one gets:
 * the boost count in the player's capability, the matching attribute, the levels it spends, a
 * coloured chat message, particles and a sound. It also checks that the boost outlives a rejoin, a
 * block entity rebuilt from its saved tag, and a respawn. Each test takes its server from Host and
 * joins a player named alex. The assertions then read what the host's level and player record,
 * such as particles, sounds and received messages.
 */
package renmelio.ava.blocks.boost_block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import renmelio.ava.blocks.AVABlocks;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.cap.PlayerAction;

class BoostTileEntityTest
{
    @Test
    void aPlayerStandingOnItTradesALevelForABoostUpTo20()
    {
        MinecraftServer server = Host.server();
        ServerLevel level = server.m_129783_();
        BlockPos pos = new BlockPos(0, 63, 0);
        level.m_46597_(pos, AVABlocks.ATTACK_DAMAGE_BOOST_BLOCK.get().m_49966_());
        // The joined player is not moved, so it already stands over the block at 0, 63, 0; the
        // second test has to move its player onto its block.
        ServerPlayer player = server.m_6846_().join("alex");
        // Two levels to spend: the first tick takes one, the second goes after the cooldown, and
        // then there are none left.
        player.f_36078_ = 2;
        IPlayerAction cap = PlayerAction.getCap(player);

        server.tick();
        assertEquals(1, cap.getAttackDamageBoost());
        // A boost of 1 gives 3.0 here, and a boost of 20 gives 22.0 after the rejoin, so each
        // level adds 1 on a base of 2.
        assertEquals(3.0D, player.m_21133_(Attributes.f_22281_));
        assertEquals(1, player.f_36078_);
        assertEquals("your attack damage boost is increased by 1, currently on level 1", player.received.get(0).getString());
        assertEquals(TextColor.m_131270_(ChatFormatting.RED), player.received.get(0).m_7383_().m_131135_());
        assertEquals(15, level.particles.size());
        assertTrue(level.particles.stream().allMatch(particle -> particle.type() == ParticleTypes.f_123797_));
        // The sound is placed at the block's coordinates, x 0 and y 63, not at the player's
        // height.
        assertEquals(List.of(AVASounds.BLOCK_BOOSTS_PLAYER.get(), 0.0D, 63.0D), List.of(level.sounds.get(0).sound(), level.sounds.get(0).x(), level.sounds.get(0).y()));

        // 25 ticks of cooldown, then the last level goes; with none left the player is refused
        server.tick(24);
        // 24 ticks after the first trade the boost is still 1; the next tick makes 25 and the
        // second trade happens.
        assertEquals(1, cap.getAttackDamageBoost());
        server.tick(1);
        assertEquals(2, cap.getAttackDamageBoost());
        // Thirty more ticks cover another whole cooldown, but with the level count at 0 the boost
        // stays at 2.
        server.tick(30);
        assertEquals(2, cap.getAttackDamageBoost());
        assertEquals(0, player.f_36078_);

        // At 20 the block gives nothing even with 5 levels to spend, and no message is sent, so
        // only the two trades are in received.
        cap.setAttackDamageBoost(20);
        player.f_36078_ = 5;
        server.tick(30);
        assertEquals(20, cap.getAttackDamageBoost());
        assertEquals(5, player.f_36078_);
        assertEquals(2, player.received.size());

        // Saved with the player, and applied again when it rejoins
        server.m_6846_().leave(player);
        player = server.m_6846_().join("alex");
        // The capability is looked up again on the player that the second join returns.
        assertEquals(20, PlayerAction.getCap(player).getAttackDamageBoost());
        assertEquals(22.0D, player.m_21133_(Attributes.f_22281_));
    }

    @Test
    void eachBlockMakesItsOwnKindWhichNbtKeeps()
    {
        MinecraftServer server = Host.server();
        ServerLevel level = server.m_129783_();
        BlockPos pos = new BlockPos(5, 63, 5);
        level.m_46597_(pos, AVABlocks.HEALTH_BOOST_BLOCK.get().m_49966_());
        ServerPlayer player = server.m_6846_().join("alex");
        // The half coordinates put the player over the middle of the block at 5, 63, 5.
        player.m_6021_(5.5D, 64.0D, 5.5D);
        player.f_36078_ = 1;
        server.tick();
        assertEquals(1, PlayerAction.getCap(player).getHealthBoost());
        assertEquals(TextColor.m_131270_(ChatFormatting.GREEN), player.received.get(0).m_7383_().m_131135_());
        // The health boost block's particles are of a different type from the attack damage
        // block's in the first test.
        assertTrue(level.particles.stream().allMatch(particle -> particle.type() == ParticleTypes.f_123748_));

        // An attack damage boost saved and loaded, as a chunk loads it, stays one
        BlockPos attack = new BlockPos(0, 63, 0);
        level.m_46597_(attack, AVABlocks.ATTACK_DAMAGE_BOOST_BLOCK.get().m_49966_());
        BlockState state = level.m_8055_(attack);
        level.m_151523_(BlockEntity.m_155241_(attack, state, level.m_7702_(attack).m_187481_()));
        player.m_6021_(0.5D, 64.0D, 0.5D);
        player.f_36078_ = 1;
        server.tick();
        // The health boost of 1 is not touched by the attack trade, and max health reads 21.0, the
        // 20 of a player plus 1 per level.
        assertEquals(1, PlayerAction.getCap(player).getAttackDamageBoost());
        assertEquals(1, PlayerAction.getCap(player).getHealthBoost());
        assertEquals(21.0F, player.m_21233_());

        // Kept by the player made at a respawn
        player = server.m_6846_().m_11236_(player, false);
        // Max health and attack damage read 21 and 3 on the new player, so both boosts are applied
        // as attributes again, not only kept in the capability.
        assertEquals(1, PlayerAction.getCap(player).getHealthBoost());
        assertEquals(21.0F, player.m_21233_());
        assertEquals(3.0D, player.m_21133_(Attributes.f_22281_));
    }
}

/*
 * Tests run on the host server and check what a fired bullet does along one straight line: which
 * targets it damages or breaks until its penetration runs out, and where its fly-by sound plays.
 * The three fields give each test its own instance state, since JUnit Jupiter creates a new
 * instance for every test method. `place` builds the line of blocks at x 0 and y 65 along z.
 * `played` reads the sounds the level recorded.
 */
package renmelio.ava.entities.scanhits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import renmelio.ava.blocks.AVABlocks;
import renmelio.ava.blocks.repairable.RepairableBlock;
import renmelio.ava.items.guns.Guns;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.cap.PlayerAction;

class BulletEntityTest
{
    private final MinecraftServer server = Host.server();
    private final ServerLevel level = server.m_129783_();
    private final ServerPlayer player = server.m_6846_().join("alex");

    private void place(int z, Block block)
    {
        // Every block goes at x 0, y 65, so the only thing that differs between blocks is z, the
        // distance along the bullet's path.
        level.m_46597_(new BlockPos(0, 65, z), block.m_49966_());
    }

    private boolean played(Object sound)
    {
        // Sounds are compared by identity, so the argument must be the same registered object the
        // game played.
        return level.sounds.stream().anyMatch(s -> s.sound() == sound);
    }

    @Test
    void aBulletHitsWhatItCanPayForNearestFirst()
    {
        Guns.hold(server, player, Rifles.M4A1.get(), true);
        // The zombie stands at z 2.5, in front of the first block at z 4, so it is the first thing
        // the bullet reaches.
        Zombie zombie = Guns.zombie(server, 0.5D, 64.0D, 2.5D);
        // Costs with penetration 40: the zombie 1, glass 0.18 each, TNT 0, the bell 3, the barrel 0.6,
        // stone 0.9 each: the second stone spends the last of 6.4 and the third is never reached
        place(4, Blocks.f_50058_);
        place(5, AVABlocks.GLASS_BLOCKS.get(0).get());
        place(7, Blocks.f_50077_);
        place(9, Blocks.f_50680_);
        place(11, AVABlocks.EXPLOSIVE_BARREL.get());
        // This places three blocks, at z 13, 15 and 17; the asserts at the end show that the
        // bullet reaches the first two and not the one at z 17.
        for (int z = 13; z <= 17; z += 2)
            place(z, Blocks.f_50069_);
        Guns.fire(player);
        server.tick();

        assertTrue(zombie.m_21223_() < 20.0F);
        assertTrue(played(AVASounds.HEADSHOT.get()));
        assertTrue(level.m_8055_(new BlockPos(0, 65, 4)).m_60713_(Blocks.f_50016_));
        assertTrue(level.m_8055_(new BlockPos(0, 65, 5)).m_61143_(RepairableBlock.BROKEN));
        assertTrue(level.m_8055_(new BlockPos(0, 65, 7)).m_60713_(Blocks.f_50016_));
        // Exactly one primed TNT entity within 10 of the zombie's box may match the filter on the
        // shooter, so the TNT block at z 9 was set off once.
        assertEquals(1, level.m_6443_(PrimedTnt.class, zombie.m_20191_().m_82400_(10), e -> e.m_32099_() == player).size());
        assertTrue(played(SoundEvents.f_11699_));
        assertTrue(level.m_8055_(new BlockPos(0, 65, 11)).m_60713_(Blocks.f_50016_));
        assertTrue(played(SoundEvents.f_11913_));
        // Debris and smoke at each of the 7 blocks reached, blood and the explosion; the break
        // sound of the two stones
        assertEquals(2 * 7 + 1 + 1, level.particles.size());
        // Together with the next line, this shows that beyond z 12 the only sounds are the two
        // break sounds of the blocks at z 13 and 15.
        assertEquals(2, level.sounds.stream().filter(s -> s.z() > 12 && s.sound() == SoundEvents.f_12442_).count());
        assertEquals(2, level.sounds.stream().filter(s -> s.z() > 12).count());
        // The block at z 17 has no particles, so it was never reached.
        assertFalse(level.particles.stream().anyMatch(p -> p.z() > 16));
    }

    @Test
    void flyBySoundsSoundAlongThePathUpToWhereTheBulletStopped()
    {
        player.m_150110_().f_35937_ = true;
        Guns.hold(server, player, Rifles.M4A1.get(), true);
        ServerPlayer observer = server.m_6846_().join("bob");
        // The observer stands 2 blocks to the side at z 12, between the shooter and the zombie at
        // z 20.5, so bullets pass close by.
        observer.m_6034_(2.5D, 64.0D, 12.0D);
        // Armoured and hardy, the zombie stops every bullet; a wall waits further on
        Zombie zombie = Guns.zombie(server, 0.5D, 64.0D, 20.5D);
        zombie.m_21051_(Attributes.f_22284_).m_22100_(30.0D);
        zombie.m_21051_(Attributes.f_22276_).m_22100_(1000.0D);
        zombie.m_21153_(1000.0F);
        place(40, Blocks.f_50069_);
        // There are 20 shots, each 2 ticks apart, and each starts from the same aim and zero
        // spread.
        for (int i = 0; i < 20; i++)
        {
            // Aimed again after each kick, as steady as the first shot
            player.m_146926_(0.0F);
            player.m_146922_(0.0F);
            PlayerAction.getCap(player).setSpread(0.0F);
            Guns.fire(player);
            server.tick(2);
        }
        // Only packets on the observer's own connection are kept, and of those only the bullet
        // fly-by sounds.
        List<ClientboundSoundPacket> flyBys = observer.f_8906_.sent.stream().filter(p -> p instanceof ClientboundSoundPacket s && s.sound() == AVASounds.BULLET_FLY.get()).map(p -> (ClientboundSoundPacket) p).toList();
        // Every bullet hit the zombie, at 5.9 or more
        assertTrue(zombie.m_21223_() < 1000.0F - 20 * 5.9F);
        assertFalse(flyBys.isEmpty());
        // Every fly-by lies between the muzzle and z 20.2, short of the zombie at z 20.5; the wall
        // at z 40 would only be reached if a bullet had passed the zombie.
        assertTrue(flyBys.stream().allMatch(s -> s.z() > 0.5D && s.z() < 20.2D && s.y() > 65.0D));
        // The shooter gets no sound packets at all, fly-by or otherwise.
        assertTrue(player.f_8906_.sent.stream().noneMatch(p -> p instanceof ClientboundSoundPacket));
    }
}

/*
 * Fires an M4A1 five times from the local client player at a zombie with high health, with a block
 * behind it, then checks the client world data the shots leave. Each shot leaves one hit mark, one
 * blood and one bullet hole, and trails that are gone soon after. Trails are gathered into a set
 * one tick after each shot, since none are left at the end.
 */
package renmelio.ava.entities.scanhits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.misc.Pair;
import renmelio.ava.misc.cap.AVAWorldData;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.util.AVAClientUtil;

class BulletEntityClientTest
{
    @Test
    void theLocalPlayersBulletsLeaveHolesBloodHitMarksAndTrails()
    {
        Minecraft mc = Host.client();
        ServerPlayer player = mc.serverPlayer();
        AVAItemGun gun = (AVAItemGun) Rifles.M4A1.get();
        ItemStack stack = new ItemStack(gun);
        // The gun starts loaded with 30, as the 25 left after five shots shows; the ticks over the
        // draw speed let it finish drawing first.
        gun.forceReload(stack);
        player.m_150109_().f_35974_.set(0, stack);
        mc.tick(gun.getDrawSpeed(stack) + 1);
        Zombie zombie = new Zombie(net.minecraft.world.entity.EntityType.f_20501_, player.f_19853_);
        zombie.m_6034_(0.5D, 64.0D, 4.5D);
        // Max health and health of 1000 keep the zombie alive through all five hits, so each shot
        // meets it.
        zombie.m_21051_(Attributes.f_22276_).m_22100_(1000.0D);
        zombie.m_21153_(1000.0F);
        player.f_19853_.m_7967_(zombie);
        // The block at z 8 lies in the line of fire behind the zombie at z 4.5, so the holes and
        // the trail ends lie on z 8.
        player.f_19853_.m_46597_(new BlockPos(0, 65, 8), Blocks.f_50069_.m_49966_());
        AVAWorldData data = AVAWorldData.getInstance();
        Set<Pair<Vec3, Vec3>> trails = new HashSet<>();
        for (int i = 0; i < 5; i++)
        {
            // Aimed again after each kick, on both sides, as steady as the first shot
            mc.f_91074_.m_146926_(0.0F);
            mc.f_91074_.m_146922_(0.0F);
            player.m_146926_(0.0F);
            player.m_146922_(0.0F);
            PlayerAction.getCap(mc.f_91074_).setSpread(0.0F);
            PlayerAction.getCap(player).setSpread(0.0F);
            AVAClientUtil.fire(mc.f_91074_, mc.f_91074_.m_21205_());
            mc.tick(1);
            // Read one tick after the shot, before the trail expires.
            trails.addAll(data.bulletTrails.keySet());
            mc.tick(1);
        }
        // Every shot went through the zombie into the wall
        assertEquals(25, stack.m_41783_().m_128451_("ammo"));
        assertEquals(5, data.hitMarks.size());
        // The first mark refers to the zombie itself.
        assertSame(zombie, data.hitMarks.get(0).getEntity());
        assertEquals(5, data.bloods.size());
        assertEquals(5, data.bulletHoles.size());
        assertTrue(data.bulletHoles.stream().allMatch(hole -> Math.abs(hole.getVec().f_82481_ - 8.0D) < 1.0E-6D));
        // Each trail lasts two ticks
        assertTrue(data.bulletTrails.isEmpty());
        assertFalse(trails.isEmpty());
        assertTrue(trails.stream().allMatch(trail -> Math.abs(trail.getB().f_82481_ - 8.0D) < 1.0E-6D));
    }
}

/*
 * Fires a pump shotgun and then a special weapon from the same player. The shotgun spawns eight
 * bullets, each tied to it and carrying 18 / 5 = 3.6 damage, and these kill a zombie close ahead
 * within a tick. The launcher spawns one grenade tied to it and spends a single round.
 */
package renmelio.ava.items.guns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import renmelio.ava.entities.scanhits.BulletEntity;
import renmelio.ava.entities.throwables.HandGrenadeEntity;
import renmelio.ava.items.init.SpecialWeapons;
import renmelio.ava.items.init.SubmachineGuns;

class AVAShotgunTest
{
    @Test
    void aShotgunFiresItsPelletsAndASpecialWeaponItsProjectile()
    {
        MinecraftServer server = Host.server();
        ServerLevel level = server.m_129783_();
        ServerPlayer player = server.m_6846_().join("alex");
        Guns.hold(server, player, SubmachineGuns.REMINGTON870.get(), true);
        // The zombie stands one block ahead, close enough that the pellets kill it on the next
        // tick.
        Zombie zombie = Guns.zombie(server, 0.5D, 64.0D, 1.5D);
        Guns.fire(player);
        List<BulletEntity> pellets = level.m_6443_(BulletEntity.class, player.m_20191_().m_82400_(2), e -> true);
        assertEquals(8, pellets.size());
        assertTrue(pellets.stream().allMatch(p -> p.getWeapon() == SubmachineGuns.REMINGTON870.get() && p.getBulletDamage() == 18.0F / 5));
        server.tick();
        assertTrue(zombie.m_21224_());

        // Holding the launcher replaces the shotgun in slot 0 and ticks through its draw. One shot
        // from the full load then leaves 2.
        ItemStack launcher = Guns.hold(server, player, SpecialWeapons.GM94.get(), true);
        Guns.fire(player);
        // A grenade that explodes where it hits
        assertEquals(1, level.m_6443_(HandGrenadeEntity.class, player.m_20191_().m_82400_(2), e -> e.getWeapon() == SpecialWeapons.GM94.get()).size());
        assertEquals(2, launcher.m_41783_().m_128451_("ammo"));
    }
}

/*
 * Spawns each ranged guard type on a host server and checks its health, gun, targeting, firing,
 * reload and drop, then how its bullets' spread and damage follow the difficulty and whom it
 * attacks. spawn reads a tag into a guard before placing it and adding it to the level. bullet
 * saves the first bullet entity found in the level to a tag, so its spread and damage can be read.
 */
package renmelio.ava.entities.livings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import renmelio.ava.entities.AVAEntities;
import renmelio.ava.entities.scanhits.BulletEntity;
import renmelio.ava.entities.throwables.HandGrenadeEntity;
import renmelio.ava.items.armours.AVAArmours;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.MiscItems;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.items.init.SpecialWeapons;
import renmelio.ava.items.init.SubmachineGuns;

class RangedGuardEntityTest
{
    static RangedGuardEntity spawn(MinecraftServer server, EntityType<? extends RangedGuardEntity> type, CompoundTag tag)
    {
        RangedGuardEntity guard = type.m_20615_(server.m_129783_());
        // The tag is read before the guard is placed and added, so an empty tag leaves its
        // defaults and a side given in the tag applies from the first tick.
        guard.m_20258_(tag);
        guard.m_6034_(0.5D, 64.0D, 0.5D);
        server.m_129783_().m_7967_(guard);
        return guard;
    }

    @Test
    void eachGuardSpawnsArmedFiresAtThePlayerReloadsWhenEmptyAndDropsItsAmmo()
    {
        MinecraftServer server = Host.server();
        ServerPlayer player = server.m_6846_().join("alex");
        // Close enough for every shot to hit, however it spreads
        player.m_6021_(0.5D, 64.0D, 1.0D);
        List<EntityType<? extends RangedGuardEntity>> types = List.of(AVAEntities.RIFLE_GUARD.get(), AVAEntities.SHOTGUN_GUARD.get(), AVAEntities.GRENADE_LAUNCHER_GUARD.get());
        Item[] guns = {Rifles.M4A1.get(), SubmachineGuns.REMINGTON870.get(), SpecialWeapons.GM94.get()};
        Item[] drops = {MiscItems.REGULAR_RIFLE_MAGAZINE.get(), MiscItems.SHOTGUN_AMMO.get(), SpecialWeapons.GM94_GRENADE.get()};
        // Drop sizes, in the same order as types, guns and drops.
        int[] counts = {2, 2, 7};
        for (int i = 0; i < 3; i++)
        {
            // Reset each round: the flag that is set true below to make the guard give up its
            // target is cleared, and health is back to 20.
            player.m_150110_().f_35934_ = false;
            player.m_21153_(20.0F);
            player.f_19802_ = 0;
            RangedGuardEntity guard = spawn(server, types.get(i), new CompoundTag());
            assertEquals(30.0F, guard.m_21233_());
            ItemStack stack = guard.m_21205_();
            assertEquals(guns[i], stack.m_41720_());
            // One round left, so the first shot empties the gun.
            stack.m_41783_().m_128405_("ammo", 1);
            server.tick();
            assertEquals(player, guard.m_5448_());
            // Only the grenade launcher guard, index 2, puts a grenade entity in the level with
            // its shot.
            assertEquals(i == 2 ? 1 : 0, server.m_129783_().entities().stream().filter(e -> e instanceof HandGrenadeEntity).count());
            server.tick(5);
            assertTrue(player.m_21223_() < 20.0F);
            // Emptied, the gun reloads in full while the guard has no one to shoot
            assertEquals(0, stack.m_41783_().m_128451_("ammo"));
            player.m_150110_().f_35934_ = true;
            server.tick(100);
            assertNull(guard.m_5448_());
            // 100 ticks are enough for a full reload, compared with the capacity getCapacity gives
            // for this stack.
            assertEquals(((AVAItemGun) guns[i]).getCapacity(stack, true), stack.m_41783_().m_128451_("ammo"));
            // 30 damage matches the guard's max health of 30, so it dies and drops its ammo.
            guard.m_6469_(DamageSource.f_19318_, 30.0F);
            ItemEntity drop = (ItemEntity) server.m_129783_().entities().stream().filter(e -> e instanceof ItemEntity).findFirst().get();
            assertEquals(drops[i], drop.m_32055_().m_41720_());
            assertEquals(counts[i], drop.m_32055_().m_41613_());
            // The drop is removed and 20 ticks pass, so the next round's search finds the new
            // guard's drop, not this one.
            drop.m_146870_();
            server.tick(20);
        }
    }

    @Test
    void spreadAndDamageFollowTheDifficultyAndTheGuardLeavesItsOwnSideAlone()
    {
        MinecraftServer server = Host.server();
        ServerPlayer player = server.m_6846_().join("alex");
        player.m_6021_(0.5D, 64.0D, 8.5D);
        // false makes the player NRF, the ally's side, so the ally leaves it alone until the
        // player turns EU below.
        AVAArmours.giveTo(player, false, true);
        CompoundTag nrf = new CompoundTag();
        nrf.m_128359_("side", "NRF");
        RangedGuardEntity ally = spawn(server, AVAEntities.RIFLE_GUARD.get(), nrf);
        // A rifle guard's spread 2.75, x 2.125 on easy and x 1.875 on hard; the damage 6.4, x 0.275 and x 0.425
        server.m_129783_().difficulty = Difficulty.EASY;
        RangedGuardEntity guard = spawn(server, AVAEntities.RIFLE_GUARD.get(), new CompoundTag());
        server.tick();
        assertNull(ally.m_5448_());
        // 2.75 times 2.125 is 5.84375, and 6.4 times 0.275 is 1.76.
        assertEquals(5.84375F, bullet(server).m_128457_("spread"), 1.0E-4F);
        assertEquals(1.76F, bullet(server).m_128457_("damage"), 1.0E-4F);
        server.m_129783_().difficulty = Difficulty.HARD;
        server.tick(20);
        // 2.75 times 1.875 is 5.15625, and 6.4 times 0.425 is 2.72; the values show that the
        // bullet found is one fired on hard.
        assertEquals(5.15625F, bullet(server).m_128457_("spread"), 1.0E-4F);
        assertEquals(2.72F, bullet(server).m_128457_("damage"), 1.0E-4F);
        // With the enemy guard gone and the player given a full EU set, the player becomes the
        // ally's target.
        guard.m_146870_();
        player.m_21153_(20.0F);
        AVAArmours.giveTo(player, true, true);
        server.tick(2);
        assertEquals(player, ally.m_5448_());
        // Beyond its follow range (32), the target gives way to a near enemy
        ServerPlayer near = server.m_6846_().join("bob");
        AVAArmours.giveTo(near, true, true);
        near.m_6021_(0.5D, 64.0D, 3.5D);
        // At z 80.5 the player is 80 blocks from the ally, past 32, while bob stands 3 blocks
        // away.
        player.m_6021_(0.5D, 64.0D, 80.5D);
        server.tick(2);
        assertEquals(near, ally.m_5448_());
        assertEquals("Guard", ally.m_5446_().getString());
    }

    static CompoundTag bullet(MinecraftServer server)
    {
        return server.m_129783_().entities().stream().filter(e -> e instanceof BulletEntity).findFirst().get().m_20240_(new CompoundTag());
    }
}

/*
 * Checks reloading against the ammo sources a player carries: rifle and sniper magazines, ammo
 * kits, loose rounds, shotgun shells, launcher grenades, and the gun's own reserve in competitive
 * mode. Each case holds an empty gun in slot 0 and puts sources in the slots after it. It then
 * sends a reload request and ticks before reading ammo, the reload counter and what each source
 * has left. Magazines and kits keep their rounds as a damage value counting rounds used, so damage
 * 0 is full.
 */
package renmelio.ava.items.guns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import renmelio.ava.items.init.MiscItems;
import renmelio.ava.items.init.Pistols;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.items.init.Snipers;
import renmelio.ava.items.init.SpecialWeapons;
import renmelio.ava.items.init.SubmachineGuns;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.config.AVAServerConfig;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.AimMessage;

class ReloadTest
{
    private final MinecraftServer server = Host.server();
    private final ServerPlayer player = server.m_6846_().join("alex");
    private final Inventory inventory = player.m_150109_();

    /** The gun in hand with that much ammo, reloaded once its reload time is over. */
    private CompoundTag reload(Item gun, int ammo, ItemStack... sources)
    {
        ItemStack stack = Guns.hold(server, player, gun, false);
        // Sources fill slots 1 onward, in the order given.
        for (int i = 0; i < sources.length; i++)
            inventory.m_6836_(i + 1, sources[i]);
        CompoundTag tag = ((AVAItemGun) gun).initTags(stack);
        tag.m_128405_("ammo", ammo);
        Guns.reload(player);
        // Ticking exactly getReloadTime finishes one reload, for the M4A1 the 47 + 1 ticks seen
        // below.
        server.tick(((AVAItemGun) gun).getReloadTime(stack));
        return tag;
    }

    /**
     * Makes a stack of count items at the given damage value; for magazines and kits that value is
     * the rounds already taken.
     */
    private static ItemStack stack(Item item, int count, int damage)
    {
        ItemStack stack = new ItemStack(item, count);
        stack.m_41721_(damage);
        return stack;
    }

    @Test
    void magazinesFillTheGunAndKeepWhatTheyHaveLeft()
    {
        ItemStack stack = Guns.hold(server, player, Rifles.M4A1.get(), false);
        stack.m_41783_().m_128405_("ammo", 10);
        // Aiming is switched on so the test can show that starting a reload ends it.
        PlayerAction.getCap(player).setAiming(true);
        inventory.m_6836_(1, new ItemStack(MiscItems.REGULAR_RIFLE_MAGAZINE.get()));
        Guns.reload(player);
        assertEquals(1, stack.m_41783_().m_128451_("reload"));
        assertFalse(PlayerAction.getCap(player).isAiming());
        assertEquals(((AVAItemGun) Rifles.M4A1.get()).getReloadSound(stack), player.f_19853_.sounds.get(player.f_19853_.sounds.size() - 1).sound());
        // The ammo lands in one step at the end: still 10 after 47 ticks, then 30 on the 48th.
        server.tick(47);
        assertEquals(10, stack.m_41783_().m_128451_("ammo"));
        server.tick();
        assertEquals(30, stack.m_41783_().m_128451_("ammo"));
        assertEquals(0, stack.m_41773_());
        assertEquals(0, stack.m_41783_().m_128451_("reload"));
        // The single magazine gave 20 of its 30
        assertEquals(20, inventory.m_8020_(1).m_41773_());
    }

    @Test
    void aMagazineTakenFromAStackKeepsTheRoundsItHad()
    {
        // Two magazines of 25 rounds and 10 in the gun: 60 rounds before and after
        CompoundTag tag = reload(Rifles.M4A1.get(), 10, stack(MiscItems.REGULAR_RIFLE_MAGAZINE.get(), 2, 5));
        assertEquals(30, tag.m_128451_("ammo"));
        // One magazine of the pair was split off and gave 20 of its 25 rounds, leaving damage 25
        // (5 rounds) in slot 2. Slot 1 keeps the other at damage 5, so 30 + 25 + 5 = 60.
        assertEquals(1, inventory.m_8020_(1).m_41613_());
        assertEquals(5, inventory.m_8020_(1).m_41773_());
        assertEquals(25, inventory.m_8020_(2).m_41773_());
        // That magazine holds nothing for the 20-round M16 VN: it gives none and the next fills it
        tag = reload(Rifles.M16_VN.get(), 0, stack(MiscItems.REGULAR_RIFLE_MAGAZINE.get(), 1, 25), new ItemStack(MiscItems.REGULAR_RIFLE_MAGAZINE.get()));
        assertEquals(20, tag.m_128451_("ammo"));
    }

    @Test
    void anAmmoKitIsDrawnDown()
    {
        CompoundTag tag = reload(SubmachineGuns.MP5K.get(), 0, new ItemStack(MiscItems.AMMO_KIT.get()));
        // The MP5K takes 30 from the kit, whose damage rises from 0 to 30.
        assertEquals(30, tag.m_128451_("ammo"));
        assertEquals(30, inventory.m_8020_(1).m_41773_());
    }

    @Test
    void looseRoundsComeFromSeveralStacks()
    {
        CompoundTag tag = reload(Snipers.MOSIN_NAGANT.get(), 0, new ItemStack(MiscItems.SNIPER_AMMO.get(), 3), new ItemStack(MiscItems.SNIPER_AMMO.get(), 4));
        // Five rounds are needed: all 3 from slot 1, which empties it, then 2 of the 4 in slot 2.
        assertEquals(5, tag.m_128451_("ammo"));
        assertTrue(inventory.m_8020_(1).m_41619_());
        assertEquals(2, inventory.m_8020_(2).m_41613_());
        // The Colt SAA's one reload takes its model's 90 ticks and fills it
        ItemStack stack = Guns.hold(server, player, Pistols.COLT_SAA.get(), false);
        inventory.m_6836_(1, new ItemStack(MiscItems.PISTOL_AMMO.get(), 10));
        Guns.reload(player);
        // The six rounds land on the 89th tick after the request, taken from the 10 pistol rounds
        // and leaving 4.
        server.tick(88);
        assertEquals(0, stack.m_41783_().m_128451_("ammo"));
        server.tick();
        assertEquals(6, stack.m_41783_().m_128451_("ammo"));
        assertEquals(0, stack.m_41783_().m_128451_("reload"));
        assertEquals(4, inventory.m_8020_(1).m_41613_());
    }

    @Test
    void shellsGoInOneByOneUntilAShotStopsThem()
    {
        CompoundTag tag = reload(SubmachineGuns.REMINGTON870.get(), 0, new ItemStack(MiscItems.SHOTGUN_AMMO.get(), 10));
        // The first shell goes in when the reload time ends, and a second follows 10 ticks later
        // while the counter stays above 0.
        assertEquals(1, tag.m_128451_("ammo"));
        assertTrue(tag.m_128451_("reload") > 0);
        server.tick(10);
        assertEquals(2, tag.m_128451_("ammo"));
        // Firing mid-reload ends it: no more shells go in
        Guns.fire(player);
        server.tick(40);
        // The shot drops ammo from 2 to 1, and no shell follows in 40 ticks. Of the 10 shells, 2
        // were loaded, leaving 8.
        assertEquals(1, tag.m_128451_("ammo"));
        assertEquals(0, tag.m_128451_("reload"));
        assertEquals(8, inventory.m_8020_(1).m_41613_());
        // So does leaving aim
        Guns.reload(player);
        // Aim is entered and left one tick apart. Twenty ticks later the reload is over, still
        // with 1 round.
        AVAPackets.INSTANCE.sendToServer(new AimMessage(true, false));
        server.tick();
        AVAPackets.INSTANCE.sendToServer(new AimMessage(false, false));
        server.tick(20);
        assertEquals(1, tag.m_128451_("ammo"));
        assertEquals(0, tag.m_128451_("reload"));
    }

    @Test
    void aMagazineShotgunLoadsWhatTheShellsGive()
    {
        CompoundTag tag = reload(SubmachineGuns.D_DEFENSE_10GA.get(), 0, new ItemStack(MiscItems.SHOTGUN_AMMO.get(), 5));
        // Two of the five shells went in, giving two rounds and leaving three in slot 1.
        assertEquals(2, tag.m_128451_("ammo"));
        assertEquals(3, inventory.m_8020_(1).m_41613_());
        // One shell left gives one round
        tag = reload(SubmachineGuns.D_DEFENSE_10GA.get(), 0, new ItemStack(MiscItems.SHOTGUN_AMMO.get(), 1));
        assertEquals(1, tag.m_128451_("ammo"));
    }

    @Test
    void aSpecialWeaponLoadsWhatItsSourcesHold()
    {
        CompoundTag tag = reload(SpecialWeapons.GM94.get(), 0, new ItemStack(SpecialWeapons.GM94_GRENADE.get(), 1));
        assertEquals(1, tag.m_128451_("ammo"));
        // A kit with one round left gives one
        tag = reload(SpecialWeapons.GM94.get(), 0, stack(MiscItems.AMMO_KIT.get(), 1, 149));
        assertEquals(1, tag.m_128451_("ammo"));
        // The kit's damage goes from 149 to 150 as its last round is taken.
        assertEquals(150, inventory.m_8020_(1).m_41773_());
    }

    @Test
    void competitiveReloadsDrawOnTheGunsReserve()
    {
        // Competitive mode stays on for the whole reload and is turned off only after the 49
        // ticks.
        AVAServerConfig.COMPETITIVE_MODE.set(true);
        ItemStack stack = Guns.hold(server, player, Rifles.M4A1.get(), false);
        stack.m_41783_().m_128405_("ammo", 5);
        // The reserve is set by hand to 50, with no source in the inventory. Filling 5 to 30 takes
        // 25, leaving 25 in the reserve.
        stack.m_41783_().m_128405_("inner_capacity", 50);
        Guns.reload(player);
        server.tick(49);
        AVAServerConfig.COMPETITIVE_MODE.set(false);
        assertEquals(30, stack.m_41783_().m_128451_("ammo"));
        assertEquals(25, stack.m_41783_().m_128451_("inner_capacity"));
        assertEquals(0, stack.m_41773_());
    }

    @Test
    void noReloadWithoutAmmoOrRoomForIt()
    {
        // No source about
        ItemStack stack = Guns.hold(server, player, Rifles.M4A1.get(), false);
        // The sound count is taken first, so the assert can show the refused request logged no
        // sound.
        int sounds = player.f_19853_.sounds.size();
        Guns.reload(player);
        assertEquals(0, stack.m_41783_().m_128451_("reload"));
        assertEquals(sounds, player.f_19853_.sounds.size());
        // A full gun
        inventory.m_6836_(1, new ItemStack(MiscItems.REGULAR_RIFLE_MAGAZINE.get()));
        ((AVAItemGun) Rifles.M4A1.get()).forceReload(stack);
        Guns.reload(player);
        assertEquals(0, stack.m_41783_().m_128451_("reload"));
    }
}

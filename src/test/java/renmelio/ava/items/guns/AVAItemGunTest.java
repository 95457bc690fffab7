/*
 * Drives guns end to end on a hosted server. Each test joins a player and holds a gun through the
 * Guns helpers. It then sends fire, reload and aim messages through the packet channel and reads
 * back the gun's NBT counters, the player's action capability, the world's sound log and any
 * spawned entities. Timings are reached with server.tick(n), so each assert depends on the exact
 * tick counts that come before it.
 */
package renmelio.ava.items.guns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.network.simple.SimpleChannel;
import renmelio.ava.entities.objects.item.GunItemEntity;
import renmelio.ava.entities.scanhits.BulletEntity;
import renmelio.ava.items.init.MiscItems;
import renmelio.ava.items.init.Pistols;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.items.init.Snipers;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.AimMessage;
import renmelio.ava.misc.config.AVAServerConfig;

class AVAItemGunTest
{
    @Test
    void firingSpendsARoundHitsTheMobAndKicksThePlayer()
    {
        MinecraftServer server = Host.server();
        ServerPlayer player = server.m_6846_().join("alex");
        AVAItemGun gun = (AVAItemGun) Rifles.M4A1.get();
        // The gun goes into slot 0 loaded and is ticked through its draw time, so the first fire
        // is accepted.
        ItemStack stack = Guns.hold(server, player, gun, true);
        // The zombie stands 10 blocks ahead along +Z, at the player's feet height.
        Zombie zombie = Guns.zombie(server, 0.5D, 64.0D, 10.5D);

        Guns.fire(player);
        CompoundTag tag = stack.m_41783_();
        // One shot takes ammo from 30 to 29 and the stack's damage value from 0 to 1, so the
        // damage value tracks the rounds spent.
        assertEquals(29, tag.m_128451_("ammo"));
        assertEquals(1, stack.m_41773_());
        // The cooldown is stored as a float, 20 / 12 ≈ 1.667 ticks.
        assertEquals(20.0F / 12, tag.m_128457_("ticks"), 1.0E-5F);
        assertEquals(gun.getShootSound(stack), player.f_19853_.sounds.get(player.f_19853_.sounds.size() - 1).sound());
        IPlayerAction cap = PlayerAction.getCap(player);
        // First shot: initial spread 0.2; pitch -0.05 x (100 - 65) doubled, shake by it
        assertEquals(0.2F, cap.getSpread(), 1.0E-5F);
        assertEquals(-3.5F, player.m_146909_(), 1.0E-4F);
        assertEquals(3.5F, cap.getRecoil(), 1.0E-4F);
        // The shake matches the yaw the view was turned by in size and may fall on either side,
        // but it is not zero after a shot.
        assertEquals(Math.abs(player.m_146908_()), Math.abs(cap.getShake()), 1.0E-4F);
        assertTrue(cap.getShake() != 0.0F);
        // A shot a cooldown early is refused
        Guns.fire(player);
        assertEquals(29, tag.m_128451_("ammo"));

        // The bullet: 32 / 5 damage, less a quarter of its distance (from the eyes to the feet) over
        // its range of 75, a headshot x2.5
        server.tick();
        // sqrt(100 + 1.53²) ≈ 10.116; divided by 4 and by 75 that gives a loss of ≈ 0.0337. So 6.4
        // × 0.9663 × 2.5 ≈ 15.46 damage, and the zombie keeps about 4.54 of its 20.
        assertEquals(20.0F - 6.4F * (1 - (float) Math.sqrt(100 + 1.53 * 1.53) / 4 / 75) * 2.5F, zombie.m_21223_(), 1.0E-3F);
        // Two ticks clear the cooldown. The second shot then adds to the spread left by the first,
        // so the spread rises above 0.2.
        server.tick(2);
        Guns.fire(player);
        assertEquals(28, tag.m_128451_("ammo"));
        assertTrue(cap.getSpread() > 0.2F);

        // The last round with a magazine about starts a reload at once
        player.m_150109_().m_6836_(1, new ItemStack(MiscItems.REGULAR_RIFLE_MAGAZINE.get()));
        // Ammo is forced to 1 so this shot empties the gun, and the magazine in slot 1 lets the
        // reload counter read 1 straight away.
        tag.m_128405_("ammo", 1);
        server.tick(2);
        Guns.fire(player);
        assertEquals(0, tag.m_128451_("ammo"));
        assertEquals(1, tag.m_128451_("reload"));

        // An instant builder spends nothing
        gun.forceReload(stack);
        // The reload counter is zeroed after forceReload so the gun is not mid-reload when it
        // fires.
        tag.m_128405_("reload", 0);
        // With f_35937_ set, the shot keeps ammo at 30 and the damage value at 0, yet the fire
        // counter still starts.
        player.m_150110_().f_35937_ = true;
        server.tick(2);
        Guns.fire(player);
        assertEquals(30, tag.m_128451_("ammo"));
        assertEquals(0, stack.m_41773_());
        assertFalse(tag.m_128451_("fire") == 0);
    }

    @Test
    void aSemiAutomaticGunsSpreadGrowsByItsInitialAccuracy()
    {
        MinecraftServer server = Host.server();
        ServerPlayer player = server.m_6846_().join("alex");
        Guns.hold(server, player, Pistols.P226.get(), true);
        // Semi-automatic: the multiplier doubles; initial accuracy 75 gives 0.25 a shot
        Guns.fire(player);
        assertEquals(0.5F, PlayerAction.getCap(player).getSpread(), 1.0E-5F);
        // Four ticks let the second shot through. With 0.25 doubled to 0.5 per shot, the spread
        // goes from 0.5 to 1.0.
        server.tick(4);
        Guns.fire(player);
        assertEquals(1.0F, PlayerAction.getCap(player).getSpread(), 1.0E-5F);
    }

    @Test
    void aShakePastTheLimitStopsAtTheLimitOnItsOwnSide()
    {
        MinecraftServer server = Host.server();
        ServerPlayer player = server.m_6846_().join("alex");
        // With f_35937_ set, no ammo is spent, so twenty shots need no reload.
        player.m_150110_().f_35937_ = true;
        Guns.hold(server, player, Pistols.P226.get(), true);
        IPlayerAction cap = PlayerAction.getCap(player);
        boolean left = false, right = false;
        // Recoil and shake are reset on every pass so each shot starts from the same state. Across
        // the twenty shots, both signs of shake must appear.
        for (int i = 0; i < 20; i++)
        {
            // A recoil this high kicks the view past the limit, (100 - 60) / 2.5, either way
            cap.setRecoil(200.0F);
            cap.setShake(0.0F);
            Guns.fire(player);
            // (100 - 60) / 2.5 = 16, the size at which each shot's shake is capped.
            assertEquals(16.0F, Math.abs(cap.getShake()), 1.0E-4F);
            left |= cap.getShake() < 0;
            right |= cap.getShake() > 0;
            server.tick(4);
        }
        assertTrue(left && right);
    }

    @Test
    void eachTickMovesTheDrawAimFireAndReloadCounters()
    {
        MinecraftServer server = Host.server();
        ServerPlayer player = server.m_6846_().join("alex");
        AVAItemGun gun = (AVAItemGun) Snipers.M24.get();
        ItemStack stack = new ItemStack(gun);
        // The gun is loaded and put in slot 0 without ticking, so its draw begins on the next
        // tick. The magazine in slot 2 is there for the reloads further down.
        gun.forceReload(stack);
        player.m_150109_().f_35974_.set(0, stack);
        player.m_150109_().m_6836_(2, new ItemStack(MiscItems.REGULAR_SNIPER_MAGAZINE.get()));
        CompoundTag tag = stack.m_41783_();

        // Drawn over 20 ticks, with the draw sound at the first; no shot till then
        server.tick();
        assertEquals(1, tag.m_128451_("draw"));
        assertEquals(gun.getDrawSound(stack), player.f_19853_.sounds.get(player.f_19853_.sounds.size() - 1).sound());
        Guns.fire(player);
        assertEquals(5, tag.m_128451_("ammo"));
        server.tick(19);
        assertEquals(20, tag.m_128451_("draw"));

        // Aiming in takes 6 ticks, with the scope's sound; no shot meanwhile
        SimpleChannel.localSender = () -> player;
        AVAPackets.INSTANCE.sendToServer(new AimMessage(true, true));
        assertTrue(PlayerAction.getCap(player).isAiming());
        assertEquals(gun.getScopeSound(stack), player.f_19853_.sounds.get(player.f_19853_.sounds.size() - 1).sound());
        Guns.fire(player);
        assertEquals(5, tag.m_128451_("ammo"));
        // The aim message leaves the counter at 1, and five ticks take it to 6.
        server.tick(5);
        assertEquals(6, tag.m_128451_("aim"));
        // A shot: the fire counter runs to its animation time (20 / 0.8 = 25 ticks) as the
        // cooldown of 25 runs down
        Guns.fire(player);
        assertEquals(4, tag.m_128451_("ammo"));
        assertEquals(1, tag.m_128451_("fire"));
        // The fire counter runs from 1 to 24 over 23 ticks and resets to 0 on the next. The
        // cooldown has then dropped from 25 to 25 - 24 = 1.
        server.tick(23);
        assertEquals(24, tag.m_128451_("fire"));
        server.tick();
        assertEquals(0, tag.m_128451_("fire"));
        assertEquals(1.0F, tag.m_128457_("ticks"), 1.0E-4F);
        // Aiming out counts back up to 0
        AVAPackets.INSTANCE.sendToServer(new AimMessage(false, true));
        // Leaving aim sets the counter to -5, and five ticks bring it back to 0.
        assertEquals(-5, tag.m_128451_("aim"));
        server.tick(5);
        assertEquals(0, tag.m_128451_("aim"));

        // Interacting cancels a reload
        Guns.reload(player);
        // Setting interact to 1 for a single tick is enough to zero the reload counter.
        tag.m_128405_("interact", 1);
        server.tick();
        assertEquals(0, tag.m_128451_("reload"));
        // Switching away mid-reload cancels it and the draw
        Guns.reload(player);
        server.tick(10);
        // Setting f_35977_ to 1 selects slot 1, moving off the gun in slot 0 for one tick.
        player.m_150109_().f_35977_ = 1;
        server.tick();
        assertEquals(0, tag.m_128451_("reload"));
        assertEquals(0, tag.m_128451_("draw"));
        player.m_150109_().f_35977_ = 0;
        // After switching back, 100 ticks redraw the gun without starting a reload, so ammo stays
        // at 4 even with the magazine still in slot 2.
        server.tick(100);
        assertEquals(4, tag.m_128451_("ammo"));
    }

    /**
     * Builds a fresh gun stack whose tag holds an attachments list of the given names. The names
     * are not checked here, so the gun's own code decides which of them count.
     */
    private static ItemStack withAttachments(AVAItemGun gun, String... names)
    {
        ItemStack stack = new ItemStack(gun);
        ListTag list = new ListTag();
        for (String name : names)
            list.add(StringTag.m_129297_(name));
        stack.m_41784_().m_128365_("attachments", list);
        return stack;
    }

    @Test
    void theAttachmentsAGunOffersChangeItsStats()
    {
        MinecraftServer server = Host.server();
        ServerPlayer player = server.m_6846_().join("alex");
        AVAItemGun gun = (AVAItemGun) Rifles.M4A1.get();
        ItemStack stack = withAttachments(gun, "heavy_barrel", "extended_magazine");
        gun.forceReload(stack);
        // The extended magazine lifts capacity from 30 to 35, seen in both the ammo tag and the
        // max damage.
        assertEquals(35, stack.m_41783_().m_128451_("ammo"));
        assertEquals(35, stack.m_41776_());
        // The heavy barrel lowers mobility to 92, so the modifier is (92 - 100) / 600 ≈ -0.01333.
        assertEquals((92.0 - 100) / 600, gun.getAttributeModifiers(EquipmentSlot.MAINHAND, stack).get(Attributes.f_22279_).iterator().next().m_22218_(), 1.0E-6);
        player.m_150109_().f_35974_.set(0, stack);
        // Ticking for the draw speed finishes the draw, so the shot is accepted.
        server.tick(gun.getDrawSpeed(stack));
        Guns.fire(player);
        // The barrel's damage of 35 divided by 5 gives 7 on the bullet found beside the player.
        assertEquals(35.0F / 5, player.f_19853_.m_6443_(BulletEntity.class, player.m_20191_().m_82400_(2), e -> true).get(0).getBulletDamage());
        // An attachment the gun does not offer changes nothing
        assertEquals(20, Rifles.M16_VN.get().getMaxDamage(withAttachments((AVAItemGun) Rifles.M16_VN.get(), "extended_magazine")));
    }

    @Test
    void theTooltipShowsTheAmmoAndWithMoreInfoTheStatsAndAttachments()
    {
        MinecraftServer server = Host.server();
        ServerPlayer player = server.m_6846_().join("alex");
        AVAItemGun gun = (AVAItemGun) Rifles.M4A1.get();
        ItemStack stack = withAttachments(gun, "heavy_barrel");
        // initTags returns the stack's tag, which is set to 12 rounds for the ammo line.
        gun.initTags(stack).m_128405_("ammo", 12);
        ItemTooltipEvent event = new ItemTooltipEvent(stack, player, new ArrayList<>(), TooltipFlag.Default.NORMAL);
        assertTrue(gun.addToolTips(event));
        List<String> lines = event.getToolTip().stream().map(Component::getString).toList();
        // The basic tooltip is three lines: the name, ammo as current/capacity, and the ammo item.
        assertEquals(List.of("M4A1", "Ammo: 12/30", "Ammo Type: Regular Rifle Magazine"), lines);

        event.getToolTip().clear();
        // With the list cleared, the additional tooltip alone gives 18 lines, ending with a blank
        // line at index 16 and the attachment name at 17.
        gun.addAdditionalToolTips(event);
        List<Component> tips = event.getToolTip();
        assertEquals(18, tips.size());
        // Damage raised by the barrel is green, mobility lowered red, the rest as it was
        assertEquals(TextColor.m_131270_(ChatFormatting.GREEN), tips.get(0).m_7360_().get(0).m_7383_().m_131135_());
        assertEquals("Attack Damage: 35.0", tips.get(0).getString());
        assertTrue(tips.get(8).getString().endsWith(": 92.0"));
        assertEquals(TextColor.m_131270_(ChatFormatting.RED), tips.get(8).m_7360_().get(0).m_7383_().m_131135_());
        assertEquals(TextColor.m_131270_(ChatFormatting.DARK_AQUA), tips.get(2).m_7360_().get(0).m_7383_().m_131135_());
        assertEquals("", tips.get(16).getString());
        assertEquals("Heavy Barrel", tips.get(17).getString());
    }

    @Test
    void aGunDroppedInCompetitiveModeRestsAsAGunItemEntity()
    {
        MinecraftServer server = Host.server();
        ServerPlayer player = server.m_6846_().join("alex");
        ItemStack stack = Guns.hold(server, player, Rifles.M4A1.get(), true);
        Guns.reload(player);
        // The reload counter is set mid-way to 7 to show that the dropped gun comes out with it
        // cleared. Ammo reads 30 because hold loaded it.
        stack.m_41783_().m_128405_("reload", 7);
        AVAServerConfig.COMPETITIVE_MODE.set(true);
        // A copy of the stack is dropped in competitive mode. The result must be one GunItemEntity
        // nearby, while the returned plain entity is removed or never joins the world.
        ItemEntity dropped = player.m_36176_(stack.m_41777_(), false);
        AVAServerConfig.COMPETITIVE_MODE.set(false);
        List<GunItemEntity> guns = player.f_19853_.m_6443_(GunItemEntity.class, player.m_20191_().m_82400_(3), e -> true);
        assertEquals(1, guns.size());
        assertEquals(0, guns.get(0).m_32055_().m_41783_().m_128451_("reload"));
        assertEquals(30, guns.get(0).m_32055_().m_41783_().m_128451_("ammo"));
        assertTrue(dropped.m_213877_() || !player.f_19853_.entities().contains(dropped));
        // Outside competitive mode the drop stays a plain item entity
        player.m_36176_(stack.m_41777_(), false);
        // Filtering on the exact class keeps GunItemEntity out of the count.
        assertEquals(1, player.f_19853_.m_6443_(ItemEntity.class, player.m_20191_().m_82400_(3), e -> e.getClass() == ItemEntity.class).size());
    }
}

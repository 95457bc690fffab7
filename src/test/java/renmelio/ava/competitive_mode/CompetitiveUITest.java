/*
 * Renders one HUD frame before and after turning competitive mode on, then compares the texts the
 * font was asked to draw and the Forge overlay elements that were rendered. With the mode off the
 * vanilla hotbar is drawn and there is no text. With it on, a round timer, an M4A1 with 4 rounds
 * and 60 in reserve, and a full armour set give exactly the listed texts in order, with none of
 * CompetitiveUI's restricted elements.
 */
package renmelio.ava.competitive_mode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.gui.ForgeIngameGui;
import renmelio.ava.items.armours.AVAArmours;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.config.AVAServerConfig;

class CompetitiveUITest
{
    @Test
    void theHudShowsTimerAmmoReserveAndNameInPlaceOfTheVanillaParts()
    {
        Minecraft mc = Host.client();
        MinecraftServer server = mc.serverPlayer().m_20194_();
        Font font = mc.f_91062_;
        mc.tick();
        mc.frame(0.0F);
        assertTrue(mc.f_91065_.rendered.contains(ForgeIngameGui.HOTBAR_ELEMENT));
        assertTrue(font.drawn.isEmpty());

        AVAServerConfig.COMPETITIVE_MODE.set(true);
        server.runCommand("scoreboard objectives add round dummy");
        // A timer of 95 seconds, shown as 01:35, is added, paused and made visible; paused, it
        // does not change during the frame.
        for (String command : List.of("add round state 95", "modify round state reset", "modify round state setPaused true", "modify round state setDisplay true"))
            server.runCommand("ava timer " + command);
        AVAItemGun gun = (AVAItemGun) Rifles.M4A1.get();
        ItemStack stack = new ItemStack(gun);
        gun.initTags(stack).m_128405_("ammo", 4);
        stack.m_41783_().m_128405_("inner_capacity", 60);
        mc.serverPlayer().m_150109_().f_35974_.set(0, stack);
        AVAArmours.giveTo(mc.serverPlayer(), true, true);
        mc.tick();
        font.drawn.clear();
        mc.frame(0.0F);
        List<String> texts = font.drawn.stream().map(Font.Drawn::text).toList();
        // The order is the order of drawing: timer, the two bar labels, ammo over reserve, then
        // the item's name.
        assertEquals(List.of("01:35", "HP", "AP", "4", "/", "60", stack.m_41786_().getString()), texts);
        // A full set fills the AP bar
        assertEquals(10.0F, PlayerAction.getCap(mc.f_91074_).getArmourValue());
        for (var vanilla : CompetitiveUI.RESTRICTED)
            assertFalse(mc.f_91065_.rendered.contains(vanilla));
    }
}

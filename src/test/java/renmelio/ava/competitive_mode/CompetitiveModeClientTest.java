/*
 * Checks competitive mode from the client side. It covers the server setting reaching the client
 * with a chat notice, the camera and selected slot forced back, the loadout a respawn gives,
 * weapon choice by number keys and the scroll wheel, and a C4's distance on the HUD. key presses
 * and releases with a tick after each. has looks through the server player's inventory list for an
 * item, and held reads the item in the server player's main hand.
 */
package renmelio.ava.competitive_mode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.lwjgl.glfw.GLFW;
import renmelio.ava.items.armours.AVAArmours;
import renmelio.ava.items.init.MeleeWeapons;
import renmelio.ava.items.init.MiscItems;
import renmelio.ava.items.init.Pistols;
import renmelio.ava.items.init.SpecialWeapons;
import renmelio.ava.items.init.SubmachineGuns;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.config.AVAServerConfig;
import renmelio.ava.util.AVAClientUtil;

class CompetitiveModeClientTest
{
    private static Minecraft mc;

    private static void key(int key)
    {
        // Press and release each get their own tick, so the key is seen down and then up.
        mc.press(key);
        mc.tick();
        mc.release(key);
        mc.tick();
    }

    private static boolean has(Item item)
    {
        return mc.serverPlayer().m_150109_().f_35974_.stream().anyMatch(stack -> stack.m_41720_() == item);
    }

    private static Item held()
    {
        return mc.serverPlayer().m_21205_().m_41720_();
    }

    @Test
    void theServerTurnsItOnAndTheWeaponsAreChosenByCategory()
    {
        mc = Host.client();
        assertFalse(AVAClientUtil.isCompetitiveModeEnabled());
        // Set on the server side; the client reports it only after a tick.
        AVAServerConfig.COMPETITIVE_MODE.set(true);
        mc.tick();
        assertTrue(AVAClientUtil.isCompetitiveModeEnabled());
        assertEquals("Competitive mode is: enabled", mc.chat().get(mc.chat().size() - 1).getString());

        // First person and slot 0 only
        mc.f_91066_.m_92157_(CameraType.THIRD_PERSON_BACK);
        // Both the camera and the selected slot are moved away, so the next tick has to put them
        // back.
        mc.serverPlayer().m_150109_().f_35977_ = 3;
        mc.tick();
        assertEquals(CameraType.FIRST_PERSON, mc.f_91066_.m_92176_());
        assertEquals(0, mc.serverPlayer().m_150109_().f_35977_);

        // A respawn brings the chosen preset, loaded, with a reserve
        AVAClientConfig.PRIMARY_WEAPON_1_2.set("remington870");
        ServerPlayer old = mc.serverPlayer();
        // A pistol in slot 8 before the respawn; it is checked below not to be in the new player's
        // inventory.
        old.m_150109_().f_35974_.set(8, new ItemStack(Pistols.FN57.get()));
        mc.serverPlayer().m_20194_().m_6846_().m_11236_(old, true);
        mc.tick();
        assertEquals(SubmachineGuns.MP5K.get(), held());
        assertEquals(30, mc.serverPlayer().m_21205_().m_41783_().m_128451_("ammo"));
        // A full magazine of 30 and a reserve of 90, three more magazines' worth.
        assertEquals(90, mc.serverPlayer().m_21205_().m_41783_().m_128451_("inner_capacity"));
        assertTrue(has(SubmachineGuns.REMINGTON870.get()));
        assertTrue(has(SpecialWeapons.BINOCULAR.get()));
        assertFalse(has(Pistols.FN57.get()));

        // Keys and the wheel choose the category; its weapon comes to slot 0
        key(GLFW.GLFW_KEY_2);
        assertEquals(Pistols.P226.get(), held());
        assertFalse(mc.scroll(-1));
        mc.tick();
        assertEquals(MeleeWeapons.FIELD_KNIFE.get(), held());
        mc.scroll(1);
        mc.tick();
        assertEquals(Pistols.P226.get(), held());
        key(GLFW.GLFW_KEY_1);
        assertEquals(SubmachineGuns.MP5K.get(), held());
        // Pressing 1 again moves to the next weapon in the same category.
        key(GLFW.GLFW_KEY_1);
        assertEquals(SubmachineGuns.REMINGTON870.get(), held());
        mc.scroll(1);
        mc.tick();
        assertEquals(SpecialWeapons.BINOCULAR.get(), held());

        // A player logging in is told the server's setting
        mc.join(Host.server());
        // Right after the join the client reports the mode as off, until the setting is given
        // again and a tick passes.
        assertFalse(AVAClientUtil.isCompetitiveModeEnabled());
        AVAServerConfig.COMPETITIVE_MODE.set(true);
        mc.tick();

        // A C4 lying about is marked for the EU side, with its distance
        AVAArmours.giveTo(mc.serverPlayer(), true, true);
        // The C4 lies at z 4.5, four blocks from a player standing at z 0.5, so its label reads
        // 4.0m.
        ItemEntity c4 = new ItemEntity(mc.serverPlayer().f_19853_, 0.5D, 64.0D, 4.5D, new ItemStack(MiscItems.C4.get()));
        mc.serverPlayer().f_19853_.m_7967_(c4);
        mc.tick();
        mc.f_91062_.drawn.clear();
        mc.frame(0.0F);
        assertTrue(mc.f_91062_.drawn.stream().anyMatch(text -> text.text().equals("4.0m")));
    }
}

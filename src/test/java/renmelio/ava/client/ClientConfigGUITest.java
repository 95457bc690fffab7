/*
 * Opens the mod's client config screen in the host client and works it with clicks, typing and key
 * presses, then checks the config values and the written settings file. click turns panel
 * coordinates into screen coordinates, and drawn renders one frame and counts a label, which is
 * how a page change is seen. The one test runs through pages, a toggle, a colour field, the preset
 * editor and the preset choice, each step relying on the screen the previous one left.
 */
package renmelio.ava.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.renderers.HUDIndicators;

class ClientConfigGUITest
{
    /**
     * Set at the start of the test; the helpers read it, so they must not run before that.
     */
    private static Minecraft mc;

    /** A click at a point of the panel (its top left corner is 0, 0). */
    private static void click(int x, int y)
    {
        // The panel is 256 square and centred, so its corner sits at half of the screen size less
        // 256, and the extra 1 moves the click inside the pixel. On a 427 wide screen, x 63
        // becomes 85 plus 63 plus 1, which is 149.
        mc.click((mc.f_91080_.f_96543_ - 256) / 2 + x + 1, (mc.f_91080_.f_96544_ - 256) / 2 + y + 1);
    }

    /** How often the text is drawn in one frame. */
    private static long drawn(String text)
    {
        Font font = mc.f_91062_;
        // Cleared first, so only the draws of this one frame are counted.
        font.drawn.clear();
        mc.frame(0.0F);
        return font.drawn.stream().filter(d -> d.text().equals(text)).count();
    }

    @Test
    void pagesTogglesColoursAndPresetsReachTheSettingsFile() throws Exception
    {
        mc = Host.client();
        mc.openConfigScreen("ava");
        assertInstanceOf(ClientConfigGUI.class, mc.f_91080_);
        assertEquals(1, drawn("Display"));
        assertEquals(1, drawn("Crosshair"));
        click(63, 7);
        assertEquals(0, drawn("Crosshair"));
        assertEquals(1, drawn("Kill Feed"));
        click(119, 7);
        assertEquals(1, drawn("Radio"));
        // A page shown again is not built a second time under the first
        click(7, 7);
        assertEquals(1, drawn("Crosshair"));

        boolean fast = AVAClientConfig.FAST_ASSETS.get();
        click(15, 31);
        assertEquals(!fast, AVAClientConfig.FAST_ASSETS.get());
        // The red field holds 51 (0.2); 517 and letters are refused, 50 is taken
        click(102, 50);
        mc.type("7a");
        assertEquals(0.2D, AVAClientConfig.RED.get(), 1.0E-6D);
        mc.press(259);
        mc.type("0");
        assertEquals(50 / 255.0D, AVAClientConfig.RED.get(), 1.0E-6D);

        // Preset 1's first primary weapon: the second submachine gun chosen, saved
        click(175, 7);
        click(15, 31);
        click(11 + 18, 119);
        assertEquals("mp5k", AVAClientConfig.PRIMARY_WEAPON_1_1.get());
        click(192, 35);
        assertEquals("remington870", AVAClientConfig.PRIMARY_WEAPON_1_1.get());
        // The third chosen, then discarded: saving keeps the second
        click(11 + 36, 119);
        click(206, 35);
        click(192, 35);
        assertEquals("remington870", AVAClientConfig.PRIMARY_WEAPON_1_1.get());
        click(220, 35);
        assertEquals("mp5k", AVAClientConfig.PRIMARY_WEAPON_1_1.get());
        assertEquals("remington870", AVAClientConfig.PRIMARY_WEAPON_1_2.get());
        assertEquals("sw1911_colt", AVAClientConfig.SECONDARY_WEAPON_1.get());

        int sounds = mc.f_91073_.sounds.size();
        click(171, 64);
        assertEquals(2, AVAClientConfig.PRESET_CHOICE.get());
        assertEquals("Set your preset to 2", mc.chat().get(mc.chat().size() - 1).getString());
        assertEquals(AVASounds.SELECT_PRESET.get(), mc.f_91073_.sounds.get(sounds).sound());
        assertEquals(60, HUDIndicators.Preset.PRESET_SET_DISPLAY);

        String file = Files.readString(Host.gameDir().resolve("config/ava-client.toml"));
        assertTrue(file.contains("\"Your preset choice\" = 2"), file);
        assertTrue(file.contains("\"Primary Weapon 1 - 2\" = \"remington870\""), file);
        // 50 over 255 is 0.19607..., so the written value begins with 0.196.
        assertTrue(file.contains("red = 0.196"), file);
        // Key 256 is escape, which closes the screen.
        mc.press(256);
        assertEquals(null, mc.f_91080_);
    }
}

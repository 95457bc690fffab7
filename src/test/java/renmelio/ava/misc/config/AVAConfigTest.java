/*
 * Checks the mod's client and server config files against their specs. The first test reads the
 * TOML files a hosted server leaves behind. Every public field of AVAClientConfig must be a config
 * value whose default is stored at its path, and selected comments and server values are compared
 * exactly. The second test edits the files on disk and ticks the server once so the change is
 * picked up. It then checks the new values, that comments are written back, and that an
 * out-of-range value is corrected.
 */
package renmelio.ava.misc.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import host.Host;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.ForgeConfigSpec;

class AVAConfigTest
{
    private static CommentedConfig read(Path file) throws Exception
    {
        // Parses the whole file as TOML with its comments kept, so getComment can be checked.
        return TomlFormat.instance().createParser().parse(Files.readString(file));
    }

    @Test
    void filesHoldEveryValueWithItsCommentsAndRanges() throws Exception
    {
        MinecraftServer server = Host.server();
        CommentedConfig client = read(Host.gameDir().resolve("config/ava-client.toml"));
        for (Field field : AVAClientConfig.class.getFields())
        {
            // get(null) reads static fields; a public field that is not a ConfigValue would fail
            // this cast. The field name labels any mismatch.
            ForgeConfigSpec.ConfigValue<?> value = (ForgeConfigSpec.ConfigValue<?>) field.get(null);
            assertEquals(value.getDefault(), client.get(value.getPath()), field.getName());
        }
        // Blank comment lines come out as a space between newlines, and the range line reflects
        // the 1 to 3 bound.
        assertEquals(" \n \n \n \n \nRange: 1 ~ 3", client.getComment("Your preset choice"));
        assertEquals(" \n \n \nPreset 2", client.getComment("Primary Weapon 2 - 1"));
        assertEquals("Fast or Fancy Assets (Fast -> Better Performance)", client.getComment("ava.fast_assets"));
        assertEquals(" \n ", client.getComment("ava.crosshair.config.enable"));

        // The server file lives under the world's serverconfig directory, not the game's config
        // directory.
        CommentedConfig serverFile = read(server.worldDir().resolve("serverconfig/ava-server.toml"));
        assertEquals(false, serverFile.get("ava.spawn_restriction"));
        assertEquals(true, serverFile.get("ava.weapon_drawing_delay"));
        assertEquals(false, serverFile.get("ava.competitive_mode"));
    }

    @Test
    void changedFileIsReloadedThroughConfigEvent() throws Exception
    {
        MinecraftServer server = Host.server();
        Path file = Host.gameDir().resolve("config/ava-client.toml");
        // Every value present and of the right type, but no comments: only configEvent writes the file back.
        CommentedConfig plain = read(file);
        plain.clearComments();
        // Both values stay of the right type, so the changed file is taken as valid.
        plain.set("Your preset choice", 2);
        plain.set("Use hit effect", false);
        Files.writeString(file, TomlFormat.instance().createWriter().writeToString(plain));
        // One tick is enough for the edited file to reach the values.
        server.tick();
        assertEquals(2, AVAClientConfig.PRESET_CHOICE.get());
        assertEquals(false, AVAClientConfig.ENABLE_HIT_EFFECT.get());
        assertEquals(" \n \n \n \n \nRange: 1 ~ 3", read(file).getComment("Your preset choice"));

        Path serverFile = server.worldDir().resolve("serverconfig/ava-server.toml");
        // A plain text replace flips competitive mode and leaves the rest of the file as it was.
        Files.writeString(serverFile, Files.readString(serverFile).replace("competitive_mode = false", "competitive_mode = true"));
        server.tick();
        assertTrue(AVAServerConfig.isCompetitiveModeActivated());

        // Out of range is brought back into the range.
        Files.writeString(file, Files.readString(file).replace("\"Your preset choice\" = 2", "\"Your preset choice\" = 7"));
        server.tick();
        // 7 is above the 1 to 3 range and comes back as the upper bound, 3.
        assertEquals(3, AVAClientConfig.PRESET_CHOICE.get());
    }
}

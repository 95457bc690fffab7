/*
 * Gets the shared test host's server and checks four things: the mod is among the loaded mods,
 * both config specs are loaded, the client config file is in the game directory, and the server
 * config file is in the world's serverconfig folder.
 */
package renmelio.ava;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoader;
import renmelio.ava.misc.config.AVAConfigs;

class AVATest
{
    @Test
    void modLoadsWithItsSpecs()
    {
        MinecraftServer server = Host.server();
        assertTrue(ModLoader.mods().stream().anyMatch(mod -> mod instanceof AVA));
        assertTrue(AVAConfigs.CLIENT_SPEC.isLoaded() && AVAConfigs.SERVER_SPEC.isLoaded());
        assertTrue(Files.exists(Host.gameDir().resolve("config/ava-client.toml")));
        assertTrue(Files.exists(server.worldDir().resolve("serverconfig/ava-server.toml")));
    }
}

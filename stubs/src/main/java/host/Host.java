// Stand-in host entry (not a game class): boots the mod the way the game does, for tests and tries.
package host;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public final class Host
{
    private static int worlds;

    private Host()
    {
    }

    /** The game folder of this JVM: the system property host.gameDir, or a new temporary folder. */
    public static synchronized Path gameDir()
    {
        if (ModLoader.isLoaded())
            return ModLoader.gameDir();
        try
        {
            String dir = System.getProperty("host.gameDir");
            return dir != null ? Files.createDirectories(Path.of(dir)) : Files.createTempDirectory("host");
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    /** Loads the mod as a dedicated server (once per JVM) and starts a server on a new world. */
    public static MinecraftServer server()
    {
        return server(gameDir().resolve("world" + worlds++));
    }

    /** Loads the mod as a dedicated server (once per JVM), stops the running server, and starts one on the given world folder. */
    public static synchronized MinecraftServer server(Path worldDir)
    {
        ModLoader.load(Dist.DEDICATED_SERVER, gameDir());
        MinecraftServer running = MinecraftServer.current();
        if (running != null)
            running.m_7570_(true);
        return new MinecraftServer(worldDir);
    }

    /** Loads the mod as a client (once per JVM) and joins a new world on an integrated server as the local player Dev. */
    public static synchronized Minecraft client()
    {
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null)
        {
            if (ModLoader.isLoaded())
                throw new IllegalStateException("The mod is loaded as a dedicated server in this JVM");
            mc = new Minecraft();
            ModLoader.load(Dist.CLIENT, gameDir());
            mc.loadResources();
        }
        mc.join(server());
        return mc;
    }
}

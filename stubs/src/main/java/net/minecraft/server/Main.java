// Stand-in for Minecraft's dedicated server start (host): loads the mod, makes a world, ticks it 20 times a second and runs each line of standard input as a console command.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public class Main
{
    public static void main(String[] args) throws InterruptedException
    {
        Path gameDir = Path.of(".");
        // Only --gameDir is read; Minecraft's other options, such as --nogui and --world, are
        // ignored.
        for (int i = 0; i + 1 < args.length; i++)
            if (args[i].equals("--gameDir"))
                gameDir = Path.of(args[i + 1]);
        System.out.println("Starting minecraft server");
        ModLoader.load(Dist.DEDICATED_SERVER, gameDir);
        MinecraftServer server = new MinecraftServer(gameDir.resolve("world"));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)))
            {
                for (String line; (line = in.readLine()) != null; )
                    lines.add(line);
            }
            catch (Exception ignored)
            {
            }
            lines.add("stop");
        }, "Server console handler");
        reader.setDaemon(true);
        reader.start();
        System.out.println("Done! Type a command, or stop to end.");
        long next = System.nanoTime();
        while (server.isRunning())
        {
            for (String line; (line = lines.poll()) != null && server.isRunning(); )
                console(server, line.trim());
            if (!server.isRunning())
                break;
            server.tick();
            next += 50_000_000L;
            long wait = next - System.nanoTime();
            if (wait > 0)
                Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
        }
        System.out.println("Stopping server");
        System.exit(0);
    }

    private static void console(MinecraftServer server, String line)
    {
        if (line.isEmpty())
            return;
        // The stub handles stop here, instead of dispatching it as Minecraft's stop command.
        if (line.equals("stop"))
            server.m_7570_(false);
        else
            server.m_129892_().m_230957_(server.m_129893_(), line);
    }
}

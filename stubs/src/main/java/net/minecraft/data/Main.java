// Stand-in for Minecraft's data generator start (host): loads the mod, posts GatherDataEvent on the MOD bus and runs the providers added.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main
{
    /** --output DIR (default "generated"), --existing DIR (repeatable; turns the resource checks on), --all, --server, --client (none: all). */
    public static void main(String[] args) throws IOException
    {
        Path output = Path.of("generated");
        List<Path> existing = new ArrayList<>();
        List<String> flags = new ArrayList<>();
        for (int i = 0; i < args.length; i++)
        {
            switch (args[i])
            {
                case "--output" -> output = Path.of(args[++i]);
                case "--existing" -> existing.add(Path.of(args[++i]));
                default -> flags.add(args[i]);
            }
        }
        boolean all = flags.contains("--all") || !flags.contains("--server") && !flags.contains("--client");
        ModLoader.load(Dist.DEDICATED_SERVER, Path.of("."));
        DataGenerator generator = new DataGenerator(output);
        FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(generator, new ExistingFileHelper(existing, !existing.isEmpty()),
            all || flags.contains("--server"), all || flags.contains("--client")));
        generator.run();
    }
}

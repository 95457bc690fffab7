// Stand-in for Minecraft's DataGenerator (host): runs the added providers into the output folder.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataGenerator
{
    private final Path output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path output)
    {
        this.output = output;
    }

    /** getOutputFolder */
    public Path m_123916_()
    {
        return output;
    }

    public void addProvider(boolean run, DataProvider provider)
    {
        if (run)
            providers.add(provider);
    }

    /** Runs every provider; a file whose bytes are unchanged is not written again. */
    public void run() throws IOException
    {
        for (DataProvider provider : providers)
        {
            int[] written = {0};
            provider.m_213708_((path, data) ->
            {
                if (Files.isRegularFile(path) && Arrays.equals(Files.readAllBytes(path), data))
                    return;
                Files.createDirectories(path.getParent());
                Files.write(path, data);
                written[0]++;
            });
            System.out.println(provider.m_6055_() + ": " + written[0] + " files written");
        }
    }
}

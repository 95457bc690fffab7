// Stand-in for Minecraft's CachedOutput (host): where providers write their files.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;

@FunctionalInterface
public interface CachedOutput
{
    void writeIfNeeded(Path path, byte[] data) throws IOException;
}

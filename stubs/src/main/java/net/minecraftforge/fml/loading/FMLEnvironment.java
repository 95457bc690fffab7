// Stand-in for Forge's FMLEnvironment (host): the side this JVM runs as, set by ModLoader.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment
{
    public static Dist dist = Dist.DEDICATED_SERVER;
    public static final boolean production = false;
}

// Stand-in for Forge's DistExecutor (host): code that runs only on one side.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class DistExecutor
{
    /** runWhenOn: the code runs when this JVM is that side */
    public static void runWhenOn(Dist dist, Supplier<Runnable> toRun)
    {
        if (FMLEnvironment.dist == dist)
            toRun.get().run();
    }
}

// Stand-in for Forge's ServerLifecycleHooks (host): the server running in this JVM.
package net.minecraftforge.server;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks
{
    @Nullable
    public static MinecraftServer getCurrentServer()
    {
        return MinecraftServer.current();
    }
}

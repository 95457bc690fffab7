// Stand-in for Forge's FMLDedicatedServerSetupEvent (host): fired on the MOD bus by ModLoader.
package net.minecraftforge.fml.event.lifecycle;

public class FMLDedicatedServerSetupEvent extends ParallelDispatchEvent
{
}

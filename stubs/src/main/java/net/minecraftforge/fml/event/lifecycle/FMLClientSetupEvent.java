// Stand-in for Forge's FMLClientSetupEvent (host): fired on the MOD bus by ModLoader.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent
{
}

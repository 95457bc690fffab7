// Stand-in for Forge's FMLCommonSetupEvent (host): fired on the MOD bus by ModLoader.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent
{
}

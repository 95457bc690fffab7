// Stand-in for Forge's FMLLoadCompleteEvent (host): fired on the MOD bus by ModLoader.
package net.minecraftforge.fml.event.lifecycle;

public class FMLLoadCompleteEvent extends ParallelDispatchEvent
{
}

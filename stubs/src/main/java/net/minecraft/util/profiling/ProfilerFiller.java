// Stand-in for Minecraft's ProfilerFiller (host): the profiler a reload reports to; the host keeps no profile.
package net.minecraft.util.profiling;

public interface ProfilerFiller
{
}

// Stand-in for Minecraft's NarratableEntry (host): something the narrator could read out; nothing reads it here.
package net.minecraft.client.gui.narration;

public interface NarratableEntry
{
}

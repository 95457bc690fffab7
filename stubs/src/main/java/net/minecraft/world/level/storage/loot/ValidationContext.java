// Stand-in for Minecraft's ValidationContext (host): handed to LootTableProvider.validate; the host's providers check nothing in it.
package net.minecraft.world.level.storage.loot;

public class ValidationContext
{
}

// Stand-in for Minecraft's LootContextParamSet (host): a loot table type, named by its id.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public record LootContextParamSet(ResourceLocation id)
{
}

// Stand-in for Minecraft's LootContextParamSets (host): the loot table types the mod names.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public class LootContextParamSets
{
    /** CHEST */
    public static final LootContextParamSet f_81411_ = new LootContextParamSet(new ResourceLocation("chest"));
}

// Stand-in for Minecraft's BuiltinRegistries (host): the worldgen registries the mod's tag providers name.
package net.minecraft.data;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public class BuiltinRegistries
{
    /** BIOME */
    public static final Registry<Biome> f_123865_ = new Registry<>(Registry.f_122885_) {};
    /** STRUCTURE_SETS */
    public static final Registry<StructureSet> f_211084_ = new Registry<>(ResourceKey.<StructureSet>m_135788_(new ResourceLocation("worldgen/structure_set"))) {};
}

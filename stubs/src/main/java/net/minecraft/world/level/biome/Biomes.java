// Stand-in for Minecraft's Biomes (host): the biome keys the mod names.
package net.minecraft.world.level.biome;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Biomes
{
    /** DESERT */
    public static final ResourceKey<Biome> f_48203_ = key("desert");
    /** FOREST */
    public static final ResourceKey<Biome> f_48205_ = key("forest");
    /** SWAMP */
    public static final ResourceKey<Biome> f_48207_ = key("swamp");
    /** RIVER */
    public static final ResourceKey<Biome> f_48208_ = key("river");
    /** FROZEN_RIVER */
    public static final ResourceKey<Biome> f_48212_ = key("frozen_river");
    /** BEACH */
    public static final ResourceKey<Biome> f_48217_ = key("beach");
    /** SNOWY_BEACH */
    public static final ResourceKey<Biome> f_48148_ = key("snowy_beach");
    /** OCEAN */
    public static final ResourceKey<Biome> f_48174_ = key("ocean");
    /** DRIPSTONE_CAVES */
    public static final ResourceKey<Biome> f_151784_ = key("dripstone_caves");
    /** SNOWY_PLAINS (believed: the snow outpost's biome) */
    public static final ResourceKey<Biome> f_186761_ = key("snowy_plains");

    private static ResourceKey<Biome> key(String name)
    {
        return ResourceKey.m_135785_(Registry.f_122885_, new ResourceLocation(name));
    }
}

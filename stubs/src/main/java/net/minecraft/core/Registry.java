// Stand-in for Minecraft's Registry (host): the registry keys the mod names.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.StructureType;

/**
 * Unlike Minecraft's Registry, this one stores and looks up no entries and names only two registry
 * keys.
 */
public abstract class Registry<T>
{
    /** BIOME_REGISTRY */
    public static final ResourceKey<Registry<Biome>> f_122885_ = key("worldgen/biome");
    /** STRUCTURE_TYPE_REGISTRY */
    public static final ResourceKey<Registry<StructureType<?>>> f_235739_ = key("worldgen/structure_type");

    private final ResourceKey<? extends Registry<T>> registryKey;

    protected Registry(ResourceKey<? extends Registry<T>> registryKey)
    {
        this.registryKey = registryKey;
    }

    protected static <T> ResourceKey<Registry<T>> key(String name)
    {
        return ResourceKey.m_135788_(new ResourceLocation(name));
    }

    /** key */
    public ResourceKey<? extends Registry<T>> m_123023_()
    {
        return registryKey;
    }
}

// Stand-in for Minecraft's Registry (host): the registry keys the mod names.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public abstract class Registry<T>
{
    protected static <T> ResourceKey<Registry<T>> key(String name)
    {
        return ResourceKey.m_135788_(new ResourceLocation(name));
    }
}

// Stand-in for Minecraft's Holder (host): a registry entry named by its key.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Holder<T>
{
    /** A holder by id, written as that id. */
    static <T> Codec<Holder<T>> codec(ResourceKey<? extends Registry<T>> registry)
    {
        return ResourceLocation.f_135803_.xmap(id -> new Reference<>(ResourceKey.m_135785_(registry, id)), h -> ((Reference<T>) h).key().m_135782_());
    }

    record Reference<T>(ResourceKey<T> key) implements Holder<T>
    {
    }
}

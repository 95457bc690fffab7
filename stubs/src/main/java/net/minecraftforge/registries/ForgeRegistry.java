// Stand-in for Forge's registry (host): entries by id in registration order, with an optional default.
package net.minecraftforge.registries;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Keeps no numeric ids, tags, aliases or freezing, all of which Forge's registry has.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V>
{
    /** Every registry, in the order they were made; ModLoader fires RegisterEvent in this order. */
    static final Map<ResourceKey<?>, ForgeRegistry<?>> ALL = Collections.synchronizedMap(new LinkedHashMap<>());

    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> ids = new IdentityHashMap<>();
    @Nullable
    private final ResourceLocation defaultKey;

    ForgeRegistry(ResourceKey<Registry<V>> key, @Nullable ResourceLocation defaultKey)
    {
        this.key = key;
        this.defaultKey = defaultKey;
    }

    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key)
    {
        return (ForgeRegistry<V>) ALL.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) k, null));
    }

    static <V> ForgeRegistry<V> make(String name, @Nullable String defaultKey)
    {
        ResourceKey<Registry<V>> key = ResourceKey.m_135788_(new ResourceLocation(name));
        return (ForgeRegistry<V>) ALL.computeIfAbsent(key, k -> new ForgeRegistry<>(key, defaultKey == null ? null : new ResourceLocation(defaultKey)));
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey()
    {
        return key;
    }

    @Override
    public synchronized void register(ResourceLocation id, V value)
    {
        // A reused id throws IllegalStateException here, where Forge throws
        // IllegalArgumentException; one value under two ids is let through here, where Forge
        // rejects it.
        if (byId.containsKey(id))
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
        byId.put(id, value);
        ids.put(value, id);
    }

    @Override
    public synchronized boolean containsKey(ResourceLocation id)
    {
        return byId.containsKey(id);
    }

    @Override
    @Nullable
    public synchronized V getValue(ResourceLocation id)
    {
        V value = byId.get(id);
        return value != null || defaultKey == null ? value : byId.get(defaultKey);
    }

    @Override
    @Nullable
    public synchronized ResourceLocation getKey(V value)
    {
        // An unknown value gives null here, unlike Forge, whose defaulted registries (blocks,
        // items) give the default key.
        return ids.get(value);
    }

    @Override
    public synchronized Collection<V> getValues()
    {
        return Collections.unmodifiableList(new ArrayList<>(byId.values()));
    }

    @Override
    public synchronized Set<ResourceLocation> getKeys()
    {
        return Collections.unmodifiableSet(new LinkedHashSet<>(byId.keySet()));
    }

    @Override
    public synchronized Set<Map.Entry<ResourceKey<V>, V>> getEntries()
    {
        Set<Map.Entry<ResourceKey<V>, V>> set = new LinkedHashSet<>();
        byId.forEach((id, v) -> set.add(new AbstractMap.SimpleImmutableEntry<>(ResourceKey.m_135785_(key, id), v)));
        return set;
    }

    @Override
    public Iterator<V> iterator()
    {
        return getValues().iterator();
    }

    /** The registries in the order Forge fills them: blocks, then items, then the rest. */
    public static List<ForgeRegistry<?>> inRegisterOrder()
    {
        List<ForgeRegistry<?>> list;
        synchronized (ALL)
        {
            list = new ArrayList<>(ALL.values());
        }
        list.sort((a, b) -> Integer.compare(rank(a), rank(b)));
        return list;
    }

    private static int rank(ForgeRegistry<?> r)
    {
        String path = r.key.m_135782_().m_135815_();
        return path.equals("block") ? 0 : path.equals("item") ? 1 : 2;
    }
}

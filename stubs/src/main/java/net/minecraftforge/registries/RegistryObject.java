// Stand-in for Forge's RegistryObject (host): the id at once, the value once its registry is filled.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/**
 * Compared by identity, unlike Forge's, which compares by name; Forge's orElse, getHolder and
 * similar methods are absent.
 */
public final class RegistryObject<T> implements Supplier<T>
{
    private final ResourceLocation name;
    private final ForgeRegistry<? super T> registry;

    RegistryObject(ResourceLocation name, ForgeRegistry<? super T> registry)
    {
        this.name = name;
        this.registry = registry;
    }

    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, IForgeRegistry<T> registry)
    {
        return new RegistryObject<>(name, (ForgeRegistry<T>) registry);
    }

    @Override
    public T get()
    {
        T value = registry.containsKey(name) ? (T) registry.getValue(name) : null;
        if (value == null)
            throw new NullPointerException("Registry Object not present: " + name);
        return value;
    }

    public boolean isPresent()
    {
        return registry.containsKey(name);
    }

    public ResourceLocation getId()
    {
        return name;
    }

    @Override
    public String toString()
    {
        return "RegistryObject{" + name + "}";
    }
}

// Stand-in for Forge's RegisterEvent (host): fired on the MOD bus once per registry.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

/**
 * Has no registry getters or RegisterHelper overload of register, both of which Forge's event
 * offers.
 */
public class RegisterEvent extends Event
{
    private final ForgeRegistry<?> registry;

    public RegisterEvent(ForgeRegistry<?> registry)
    {
        this.registry = registry;
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey()
    {
        return registry.getRegistryKey();
    }

    public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation name, Supplier<T> value)
    {
        if ((Object) key == registry.getRegistryKey())
            ((ForgeRegistry<T>) registry).register(name, value.get());
    }
}

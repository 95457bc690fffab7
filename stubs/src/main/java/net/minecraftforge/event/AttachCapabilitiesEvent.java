// Stand-in for Forge's AttachCapabilitiesEvent (host): fired on the FORGE bus when an entity, level or item stack is made.
package net.minecraftforge.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.GenericEvent;

public class AttachCapabilitiesEvent<T> extends GenericEvent<T>
{
    private final T object;
    private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();

    public AttachCapabilitiesEvent(Class<T> type, T object)
    {
        super(type);
        this.object = object;
    }

    public T getObject()
    {
        return object;
    }

    public void addCapability(ResourceLocation key, ICapabilityProvider cap)
    {
        if (caps.put(key, cap) != null)
            throw new IllegalStateException("Duplicate Capability Key: " + key + " " + cap);
    }

    public Map<ResourceLocation, ICapabilityProvider> getCapabilities()
    {
        return Collections.unmodifiableMap(caps);
    }
}

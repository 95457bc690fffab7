// Stand-in for Forge's CapabilityProvider (host): gathers attached capabilities through AttachCapabilitiesEvent and saves the serializable ones.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * Asks the attached providers in gathering order, returning the first present answer, and saves
 * only the serializable providers, each under its name.
 */
public abstract class CapabilityProvider<B> implements ICapabilityProvider
{
    private final Class<B> baseClass;
    private Map<ResourceLocation, ICapabilityProvider> caps;
    private boolean valid = true;

    protected CapabilityProvider(Class<B> baseClass)
    {
        this.baseClass = baseClass;
    }

    protected final void gatherCapabilities()
    {
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        caps = new LinkedHashMap<>(event.getCapabilities());
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side)
    {
        if (valid && caps != null)
            for (ICapabilityProvider provider : caps.values())
            {
                LazyOptional<T> found = provider.getCapability(cap, side);
                if (found.isPresent())
                    return found;
            }
        return LazyOptional.empty();
    }

    protected final CompoundTag serializeCaps()
    {
        CompoundTag tag = new CompoundTag();
        if (caps != null)
            caps.forEach((name, provider) -> {
                if (provider instanceof INBTSerializable<?> s)
                    tag.m_128365_(name.toString(), s.serializeNBT());
            });
        return tag;
    }

    protected final void deserializeCaps(CompoundTag tag)
    {
        if (caps != null)
            caps.forEach((name, provider) -> {
                if (provider instanceof INBTSerializable<?> s && tag.m_128441_(name.toString()))
                    ((INBTSerializable<Tag>) s).deserializeNBT(tag.m_128423_(name.toString()));
            });
    }

    public void invalidateCaps()
    {
        // Forge's class also runs the listeners added through AttachCapabilitiesEvent here, but
        // this stub only clears the flag.
        valid = false;
    }

    public void reviveCaps()
    {
        valid = true;
    }
}

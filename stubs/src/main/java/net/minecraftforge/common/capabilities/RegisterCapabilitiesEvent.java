// Stand-in for Forge's RegisterCapabilitiesEvent (host): fired on the MOD bus; registering only names the type.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event
{
    public <T> void register(Class<T> type)
    {
    }
}

// Stand-in for Forge's AddReloadListenerEvent (host): fired on the FORGE bus as a server loads its data; the listeners added then run.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraftforge.eventbus.api.Event;

public class AddReloadListenerEvent extends Event
{
    private final List<PreparableReloadListener> listeners = new ArrayList<>();

    public void addListener(PreparableReloadListener listener)
    {
        listeners.add(listener);
    }

    /** Host: the listeners added. */
    public List<PreparableReloadListener> listeners()
    {
        return listeners;
    }
}

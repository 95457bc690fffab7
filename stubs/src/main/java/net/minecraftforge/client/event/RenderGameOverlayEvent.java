// Stand-in for Forge's RenderGameOverlayEvent (host): fired on the FORGE bus for each HUD layer drawn.
package net.minecraftforge.client.event;

import net.minecraftforge.client.gui.IIngameOverlay;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event
{
    /** Before a layer; cancelling skips it. */
    @Cancelable
    public static class PreLayer extends RenderGameOverlayEvent
    {
        private final IIngameOverlay overlay;

        public PreLayer(IIngameOverlay overlay)
        {
            this.overlay = overlay;
        }

        public IIngameOverlay getOverlay()
        {
            return overlay;
        }
    }
}

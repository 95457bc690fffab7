// Stand-in for Forge's OverlayRegistry (host): the HUD layers in drawing order, bottom first.
package net.minecraftforge.client.gui;

import java.util.ArrayList;
import java.util.List;

public class OverlayRegistry
{
    private static final List<IIngameOverlay> OVERLAYS = new ArrayList<>();

    /** Adds a layer over all the others. */
    public static IIngameOverlay registerOverlayTop(String displayName, IIngameOverlay overlay)
    {
        OVERLAYS.add(overlay);
        return overlay;
    }

    static List<IIngameOverlay> overlays()
    {
        return new ArrayList<>(OVERLAYS);
    }
}

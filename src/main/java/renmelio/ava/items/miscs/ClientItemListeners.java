/*
 * Keeps listeners keyed by item class and, on each tick call, runs every listener whose class
 * Class.isInstance accepts the held item's m_41720_().
 */
package renmelio.ava.items.miscs;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Client: what a held item does each client tick; each kind of item registers its own listener.
 */
public class ClientItemListeners
{
    /**
     * LinkedHashMap keeps registration order, so matching listeners run in that order; registering
     * a class again replaces its listener but keeps its place.
     */
    private static final Map<Class<? extends Item>, Listener> LISTENERS = new LinkedHashMap<>();

    public static void register(Class<? extends Item> kind, Listener listener)
    {
        LISTENERS.put(kind, listener);
    }

    public static void tick(Minecraft minecraft, Player player, ItemStack held)
    {
        LISTENERS.forEach((kind, listener) ->
        {
            // A subclass item also matches the listeners of its superclasses, so one held item can
            // run several listeners.
            if (kind.isInstance(held.m_41720_()))
                listener.tick(minecraft, player, held);
        });
    }

    @FunctionalInterface
    public interface Listener
    {
        void tick(Minecraft minecraft, Player player, ItemStack held);
    }
}

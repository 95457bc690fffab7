// Stand-in for Forge's ClientRegistry (host): the key mappings mods add to the controls.
package net.minecraftforge.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;

public class ClientRegistry
{
    /** Host: the mods' key mappings, in the order registered. */
    public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();

    public static void registerKeyBinding(KeyMapping key)
    {
        KEY_MAPPINGS.add(key);
    }
}

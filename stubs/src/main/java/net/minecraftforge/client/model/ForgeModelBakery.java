// Stand-in for Forge's ForgeModelBakery (host): the extra models mods ask to have baked.
package net.minecraftforge.client.model;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeModelBakery
{
    private static final Set<ResourceLocation> SPECIAL = new LinkedHashSet<>();

    /** Asks for a model no item names to be baked too; call it from ModelRegistryEvent. */
    public static void addSpecialModel(ResourceLocation location)
    {
        SPECIAL.add(location);
    }

    /** Host: the special models asked for. */
    public static Set<ResourceLocation> specialModels()
    {
        return SPECIAL;
    }
}

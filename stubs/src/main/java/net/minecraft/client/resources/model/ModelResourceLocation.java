// Stand-in for Minecraft's ModelResourceLocation (host): a model id with its variant, "namespace:path#variant".
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation
{
    private final String variant;

    public ModelResourceLocation(String id)
    {
        super(id.contains("#") ? id.substring(0, id.indexOf('#')) : id);
        // The variant keeps its case here, unlike Minecraft's ModelResourceLocation, which
        // lowercases it.
        variant = id.contains("#") ? id.substring(id.indexOf('#') + 1) : "";
    }

    /** getVariant */
    public String m_119448_()
    {
        return variant;
    }

    @Override
    public String toString()
    {
        return super.toString() + "#" + variant;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof ModelResourceLocation m && super.equals(m) && variant.equals(m.variant);
    }

    @Override
    public int hashCode()
    {
        return 31 * super.hashCode() + variant.hashCode();
    }
}

// Stand-in for Minecraft's ResourceLocation (host): a namespace:path id.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public class ResourceLocation implements Comparable<ResourceLocation>
{
    /** CODEC */
    public static final Codec<ResourceLocation> f_135803_ = Codec.STRING.comapFlatMap(s ->
    {
        try
        {
            return DataResult.success(new ResourceLocation(s));
        }
        catch (IllegalArgumentException e)
        {
            return DataResult.error(e.getMessage());
        }
    }, ResourceLocation::toString);

    private final String namespace;
    private final String path;

    public ResourceLocation(String id)
    {
        int colon = id.indexOf(':');
        this.namespace = colon >= 0 ? (colon == 0 ? "minecraft" : id.substring(0, colon)) : "minecraft";
        this.path = colon >= 0 ? id.substring(colon + 1) : id;
        check();
    }

    public ResourceLocation(String namespace, String path)
    {
        this.namespace = namespace;
        this.path = path;
        check();
    }

    private void check()
    {
        // The stub rejects an empty namespace or path, which Minecraft allows, and it throws
        // IllegalArgumentException where Minecraft throws its own ResourceLocationException.
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9/._-]+"))
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in resource location: " + this);
    }

    /** getNamespace */
    public String m_135827_()
    {
        return namespace;
    }

    /** getPath */
    public String m_135815_()
    {
        return path;
    }

    @Override
    public String toString()
    {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }

    @Override
    public int hashCode()
    {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o)
    {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }
}

// Stand-in for Forge's Capability (host): a key for one kind of attached data.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public class Capability<T>
{
    private final String name;

    Capability(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public <R> LazyOptional<R> orEmpty(Capability<R> asked, LazyOptional<T> instance)
    {
        return asked == this ? instance.cast() : LazyOptional.empty();
    }
}

// Stand-in for Minecraft's EntityDataSerializer (host): a value type of synched entity data.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T>
{
    /** copy */
    default T m_7020_(T value)
    {
        return value;
    }

    /** createAccessor */
    default EntityDataAccessor<T> m_135021_(int id)
    {
        return new EntityDataAccessor<>(id, this);
    }
}

// Stand-in for Minecraft's EntityDataAccessor (host): the id of one synched value.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer)
{
    /** getId */
    public int m_135015_()
    {
        return id;
    }
}

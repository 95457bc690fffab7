// Stand-in for Minecraft's SynchedEntityData (host): an entity's values by accessor id; the stand-in keeps both sides in one JVM, so set is local.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData
{
    private static int nextId;
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity)
    {
        this.entity = entity;
    }

    /** defineId: ids are unique across all entity classes, so a subclass never clashes with its parents */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer)
    {
        return serializer.m_135021_(nextId++);
    }

    /** define */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value)
    {
        if (values.containsKey(key.id()))
            throw new IllegalArgumentException("Duplicate id value for " + key.id() + "!");
        values.put(key.id(), value);
    }

    /** get */
    public <T> T m_135370_(EntityDataAccessor<T> key)
    {
        if (!values.containsKey(key.id()))
            throw new IllegalArgumentException("Unknown data key " + key.id() + " for " + entity);
        return (T) values.get(key.id());
    }

    /** set */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value)
    {
        m_135370_(key);
        values.put(key.id(), value);
    }
}

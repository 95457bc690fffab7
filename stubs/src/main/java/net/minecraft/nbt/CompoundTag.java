// Stand-in for Minecraft's CompoundTag (host): named tags; a missing or mistyped value reads as 0, "" or empty.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag
{
    /**
     * Keys keep insertion order here for writing, listing and printing, whereas Minecraft's
     * compound uses a hash map with no set order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    static CompoundTag read(DataInput in) throws IOException
    {
        CompoundTag tag = new CompoundTag();
        // No nesting-depth limit is applied, whereas Minecraft stops reading past a depth of 512.
        for (byte type; (type = in.readByte()) != 0; )
        {
            String name = in.readUTF();
            tag.tags.put(name, Tag.read(type, in));
        }
        return tag;
    }

    @Override
    public void write(DataOutput out) throws IOException
    {
        for (Map.Entry<String, Tag> e : tags.entrySet())
        {
            out.writeByte(e.getValue().m_7060_());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    @Override
    public byte m_7060_()
    {
        return TAG_COMPOUND;
    }

    @Override
    public CompoundTag m_6426_()
    {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    /** put */
    public Tag m_128365_(String key, Tag value)
    {
        // A null value is stored here, whereas Minecraft throws IllegalArgumentException for it.
        return tags.put(key, value);
    }

    /** get */
    public Tag m_128423_(String key)
    {
        return tags.get(key);
    }

    /** getTagType */
    public byte m_128435_(String key)
    {
        Tag tag = tags.get(key);
        return tag == null ? 0 : tag.m_7060_();
    }

    /** contains */
    public boolean m_128441_(String key)
    {
        return tags.containsKey(key);
    }

    /** contains, of a type; 99 is any number */
    public boolean m_128425_(String key, int type)
    {
        byte t = m_128435_(key);
        return t == type || (type == 99 && tags.get(key) instanceof NumericTag);
    }

    /** remove */
    public void m_128473_(String key)
    {
        tags.remove(key);
    }

    /** getAllKeys */
    public Set<String> m_128431_()
    {
        return tags.keySet();
    }

    /** isEmpty */
    public boolean m_128456_()
    {
        return tags.isEmpty();
    }

    /** putByte */
    public void m_128344_(String key, byte v)
    {
        tags.put(key, ByteTag.m_128266_(v));
    }

    /** putInt */
    public void m_128405_(String key, int v)
    {
        tags.put(key, IntTag.m_128679_(v));
    }

    /** putLong */
    public void m_128356_(String key, long v)
    {
        tags.put(key, LongTag.m_128882_(v));
    }

    /** putFloat */
    public void m_128350_(String key, float v)
    {
        tags.put(key, FloatTag.m_128566_(v));
    }

    /** putDouble */
    public void m_128347_(String key, double v)
    {
        tags.put(key, DoubleTag.m_128500_(v));
    }

    /** putString */
    public void m_128359_(String key, String v)
    {
        tags.put(key, StringTag.m_129297_(v));
    }

    /** putBoolean */
    public void m_128379_(String key, boolean v)
    {
        m_128344_(key, (byte) (v ? 1 : 0));
    }

    /** putUUID */
    public void m_128362_(String key, UUID id)
    {
        tags.put(key, NbtUtils.m_129226_(id));
    }

    /** putIntArray */
    public void m_128385_(String key, int[] v)
    {
        tags.put(key, new IntArrayTag(v));
    }

    /** putIntArray */
    public void m_128408_(String key, List<Integer> v)
    {
        m_128385_(key, v.stream().mapToInt(Integer::intValue).toArray());
    }

    private NumericTag number(String key)
    {
        return tags.get(key) instanceof NumericTag n ? n : null;
    }

    /** getByte */
    public byte m_128445_(String key)
    {
        NumericTag n = number(key);
        return n == null ? 0 : n.m_7063_();
    }

    /** getInt */
    public int m_128451_(String key)
    {
        NumericTag n = number(key);
        return n == null ? 0 : n.m_7047_();
    }

    /** getLong */
    public long m_128454_(String key)
    {
        NumericTag n = number(key);
        return n == null ? 0 : n.m_7046_();
    }

    /** getFloat */
    public float m_128457_(String key)
    {
        NumericTag n = number(key);
        return n == null ? 0 : n.m_7057_();
    }

    /** getDouble */
    public double m_128459_(String key)
    {
        NumericTag n = number(key);
        return n == null ? 0 : n.m_7061_();
    }

    /** getBoolean */
    public boolean m_128471_(String key)
    {
        return m_128445_(key) != 0;
    }

    /** getString */
    public String m_128461_(String key)
    {
        return tags.get(key) instanceof StringTag s ? s.m_7916_() : "";
    }

    /** hasUUID */
    public boolean m_128403_(String key)
    {
        return tags.get(key) instanceof IntArrayTag a && a.m_128648_().length == 4;
    }

    /** getUUID */
    public UUID m_128342_(String key)
    {
        return NbtUtils.m_129233_(tags.get(key));
    }

    /** getIntArray */
    public int[] m_128465_(String key)
    {
        return tags.get(key) instanceof IntArrayTag a ? a.m_128648_() : new int[0];
    }

    /** getCompound */
    public CompoundTag m_128469_(String key)
    {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** getList, of the given element type */
    public ListTag m_128437_(String key, int type)
    {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.elementType() == type) ? l : new ListTag();
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }

    @Override
    public int hashCode()
    {
        return tags.hashCode();
    }

    @Override
    public String toString()
    {
        StringBuilder b = new StringBuilder("{");
        // Keys print in insertion order and unquoted, whereas Minecraft's text form sorts keys and
        // quotes those with special characters.
        tags.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v));
        return b.append('}').toString();
    }
}

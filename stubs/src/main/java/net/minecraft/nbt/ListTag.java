// Stand-in for Minecraft's ListTag (host): a list of tags of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag
{
    private final List<Tag> list = new ArrayList<>();

    static ListTag read(DataInput in) throws IOException
    {
        byte type = in.readByte();
        int size = in.readInt();
        ListTag tag = new ListTag();
        for (int i = 0; i < size; i++)
            tag.list.add(Tag.read(type, in));
        return tag;
    }

    /** The element type, 0 when empty. */
    public byte elementType()
    {
        return list.isEmpty() ? 0 : list.get(0).m_7060_();
    }

    /** getCompound */
    public CompoundTag m_128728_(int i)
    {
        return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** getString */
    public String m_128778_(int i)
    {
        // A non-string element gives "" here, whereas Minecraft returns that element's text form.
        return i >= 0 && i < list.size() && list.get(i) instanceof StringTag s ? s.m_7916_() : "";
    }

    /** getInt */
    public int m_128763_(int i)
    {
        // Any number converts here, whereas Minecraft reads only int elements.
        return i >= 0 && i < list.size() && list.get(i) instanceof NumericTag n ? n.m_7047_() : 0;
    }

    @Override
    public Tag get(int i)
    {
        return list.get(i);
    }

    @Override
    public int size()
    {
        return list.size();
    }

    /**
     * Any tag type is accepted here, whereas Minecraft throws UnsupportedOperationException for a
     * type unlike the list's.
     */
    @Override
    public Tag set(int i, Tag tag)
    {
        return list.set(i, tag);
    }

    @Override
    public void add(int i, Tag tag)
    {
        list.add(i, tag);
    }

    @Override
    public Tag remove(int i)
    {
        return list.remove(i);
    }

    @Override
    public byte m_7060_()
    {
        return TAG_LIST;
    }

    @Override
    public ListTag m_6426_()
    {
        ListTag copy = new ListTag();
        list.forEach(t -> copy.list.add(t.m_6426_()));
        return copy;
    }

    @Override
    public void write(DataOutput out) throws IOException
    {
        out.writeByte(elementType());
        out.writeInt(list.size());
        for (Tag t : list)
            t.write(out);
    }
}

// Stand-in for Minecraft's IntArrayTag (host).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Only a plain array holder here; Minecraft's class is also an editable list of IntTag.
 */
public class IntArrayTag implements Tag
{
    private final int[] data;

    public IntArrayTag(int[] data)
    {
        this.data = data;
    }

    /** getAsIntArray */
    public int[] m_128648_()
    {
        return data;
    }

    @Override
    public byte m_7060_()
    {
        return TAG_INT_ARRAY;
    }

    @Override
    public Tag m_6426_()
    {
        return new IntArrayTag(data.clone());
    }

    @Override
    public void write(DataOutput out) throws IOException
    {
        out.writeInt(data.length);
        for (int i : data)
            out.writeInt(i);
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof IntArrayTag t && Arrays.equals(t.data, data);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString()
    {
        return "[I;" + Arrays.toString(data).replaceAll("[\\[\\] ]", "") + "]";
    }
}

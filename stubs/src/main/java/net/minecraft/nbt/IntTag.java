// Stand-in for Minecraft's IntTag (host).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class IntTag extends NumericTag
{
    private final int value;

    private IntTag(int value)
    {
        this.value = value;
    }

    /** valueOf */
    public static IntTag m_128679_(int value)
    {
        // Minecraft reuses cached instances for small values, but this stub always allocates.
        return new IntTag(value);
    }

    @Override
    public byte m_7060_()
    {
        return TAG_INT;
    }

    @Override
    public Number m_8103_()
    {
        return value;
    }

    @Override
    public void write(DataOutput out) throws IOException
    {
        out.writeInt(value);
    }
}

// Stand-in for Minecraft's ByteTag (host).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends NumericTag
{
    private final byte value;

    private ByteTag(byte value)
    {
        this.value = value;
    }

    /** valueOf */
    public static ByteTag m_128266_(byte value)
    {
        // Minecraft hands back cached instances, but this stub always allocates.
        return new ByteTag(value);
    }

    @Override
    public byte m_7060_()
    {
        return TAG_BYTE;
    }

    @Override
    public Number m_8103_()
    {
        return value;
    }

    @Override
    public void write(DataOutput out) throws IOException
    {
        out.writeByte(value);
    }
}

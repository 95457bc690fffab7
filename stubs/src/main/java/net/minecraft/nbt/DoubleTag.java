// Stand-in for Minecraft's DoubleTag (host).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class DoubleTag extends NumericTag
{
    private final double value;

    private DoubleTag(double value)
    {
        this.value = value;
    }

    /** valueOf */
    public static DoubleTag m_128500_(double value)
    {
        // Always a new tag; Minecraft reuses one shared tag for zero.
        return new DoubleTag(value);
    }

    @Override
    public byte m_7060_()
    {
        return TAG_DOUBLE;
    }

    @Override
    public Number m_8103_()
    {
        return value;
    }

    @Override
    public void write(DataOutput out) throws IOException
    {
        out.writeDouble(value);
    }
}

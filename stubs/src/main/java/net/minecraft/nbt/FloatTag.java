// Stand-in for Minecraft's FloatTag (host).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class FloatTag extends NumericTag
{
    private final float value;

    private FloatTag(float value)
    {
        this.value = value;
    }

    /** valueOf */
    public static FloatTag m_128566_(float value)
    {
        // Always a new tag; Minecraft reuses one shared tag for zero.
        return new FloatTag(value);
    }

    @Override
    public byte m_7060_()
    {
        return TAG_FLOAT;
    }

    @Override
    public Number m_8103_()
    {
        return value;
    }

    @Override
    public void write(DataOutput out) throws IOException
    {
        out.writeFloat(value);
    }
}

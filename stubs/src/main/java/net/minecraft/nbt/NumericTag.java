// Stand-in for Minecraft's NumericTag (host): a number tag read as any numeric type.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag
{
    /** getAsNumber */
    public abstract Number m_8103_();

    /** getAsInt */
    public int m_7047_()
    {
        return m_8103_().intValue();
    }

    /** getAsLong */
    public long m_7046_()
    {
        return m_8103_().longValue();
    }

    /** getAsFloat */
    public float m_7057_()
    {
        return m_8103_().floatValue();
    }

    /** getAsDouble */
    public double m_7061_()
    {
        return m_8103_().doubleValue();
    }

    /** getAsByte */
    public byte m_7063_()
    {
        return m_8103_().byteValue();
    }

    @Override
    public Tag m_6426_()
    {
        return this;
    }

    @Override
    public boolean equals(Object o)
    {
        return o != null && o.getClass() == getClass() && ((NumericTag) o).m_8103_().equals(m_8103_());
    }

    @Override
    public int hashCode()
    {
        return m_8103_().hashCode();
    }

    @Override
    public String toString()
    {
        // Printed without Minecraft's type suffixes such as b, L, f and d.
        return String.valueOf(m_8103_());
    }
}

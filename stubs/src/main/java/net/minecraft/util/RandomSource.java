// Stand-in for Minecraft's RandomSource (host): java.util.Random behind the game's names.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource
{
    /** create */
    static RandomSource m_216327_()
    {
        return m_216335_(new Random().nextLong());
    }

    /** create, from a seed */
    static RandomSource m_216335_(long seed)
    {
        Random random = new Random(seed);
        return new RandomSource()
        {
            @Override
            public int m_188503_(int bound)
            {
                return random.nextInt(bound);
            }

            @Override
            public long m_188505_()
            {
                return random.nextLong();
            }

            @Override
            public double m_188500_()
            {
                return random.nextDouble();
            }

            @Override
            public double m_188583_()
            {
                return random.nextGaussian();
            }
        };
    }

    /** nextInt, below a bound */
    int m_188503_(int bound);

    /** nextLong */
    long m_188505_();

    /** nextDouble */
    double m_188500_();

    /** nextGaussian */
    double m_188583_();

    /** nextInt */
    default int m_188502_()
    {
        // This is derived from nextLong here, as nextFloat and nextBoolean are from nextDouble, so
        // a seed gives other values than in the game.
        return (int) m_188505_();
    }

    /** nextFloat */
    default float m_188501_()
    {
        return (float) m_188500_();
    }

    /** nextBoolean */
    default boolean m_188499_()
    {
        return m_188500_() < 0.5D;
    }
}

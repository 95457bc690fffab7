// Stand-in for Minecraft's Mth (host): the maths helpers this mod and the host call.
package net.minecraft.util;

public class Mth
{
    /** sin (radians) */
    public static float m_14031_(float a)
    {
        return (float) Math.sin(a);
    }

    /** cos (radians) */
    public static float m_14089_(float a)
    {
        return (float) Math.cos(a);
    }

    /** sqrt */
    public static float m_14116_(float f)
    {
        return (float) Math.sqrt(f);
    }

    /** floor(double) */
    public static int m_14107_(double d)
    {
        return (int) Math.floor(d);
    }

    /** floor(float) */
    public static int m_14143_(float f)
    {
        return (int) Math.floor(f);
    }

    /** clamp(int, int, int) */
    public static int m_14045_(int v, int min, int max)
    {
        return v < min ? min : Math.min(v, max);
    }

    /** clamp(float, float, float) */
    public static float m_14036_(float v, float min, float max)
    {
        return v < min ? min : Math.min(v, max);
    }

    /** clamp(double, double, double) */
    public static double m_14008_(double v, double min, double max)
    {
        return v < min ? min : Math.min(v, max);
    }

    /** lerp(float delta, float start, float end) */
    public static float m_14179_(float delta, float start, float end)
    {
        return start + delta * (end - start);
    }

    /** lerp(double delta, double start, double end) */
    public static double m_14139_(double delta, double start, double end)
    {
        return start + delta * (end - start);
    }

    /** wrapDegrees(float): into [-180, 180) */
    public static float m_14177_(float deg)
    {
        float f = deg % 360.0F;
        if (f >= 180.0F)
            f -= 360.0F;
        if (f < -180.0F)
            f += 360.0F;
        return f;
    }
}

// Stand-in for Minecraft's GlStateManager (host): there is no GL, so state calls do nothing.
package com.mojang.blaze3d.platform;

public class GlStateManager
{
    /** _disableTexture */
    public static void m_84110_()
    {
    }

    /** _enableTexture */
    public static void m_84109_()
    {
    }

    /** _disableCull */
    public static void m_84094_()
    {
    }

    /** _enableCull */
    public static void m_84091_()
    {
    }

    /** _depthMask */
    public static void m_84298_(boolean mask)
    {
    }

    public enum SourceFactor
    {
        SRC_ALPHA
    }

    public enum DestFactor
    {
        ONE_MINUS_SRC_ALPHA
    }
}

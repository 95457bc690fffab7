// Stand-in for Minecraft's Window (host): an 854 x 480 window at GUI scale 2; nothing is shown.
package com.mojang.blaze3d.platform;

public class Window
{
    /** getWindow: the handle GLFW is asked about */
    public long m_85439_()
    {
        return 1L;
    }

    /** getGuiScaledWidth */
    public int m_85445_()
    {
        return 427;
    }

    /** getGuiScaledHeight */
    public int m_85446_()
    {
        return 240;
    }
}

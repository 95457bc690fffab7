// Stand-in for Minecraft's GameRenderer (host): the main camera; there are no shaders, so the shader getters give none.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer
{
    private final Camera mainCamera = new Camera();

    /** getMainCamera */
    public Camera m_109153_()
    {
        return mainCamera;
    }

    /** getPositionTexShader */
    public static Object m_172817_()
    {
        return null;
    }

    /** getPositionColorShader */
    public static Object m_172811_()
    {
        return null;
    }

    /** getRendertypeLinesShader */
    public static Object m_172757_()
    {
        return null;
    }
}

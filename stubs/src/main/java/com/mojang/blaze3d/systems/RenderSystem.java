// Stand-in for Minecraft's RenderSystem (host): there is no GL, so state calls do nothing but keep the texture and colour; the model-view stack does real maths.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem
{
    private static final PoseStack MODEL_VIEW = new PoseStack();
    /** Host: the shader texture and colour (red, green, blue, alpha) the next draws use. */
    public static ResourceLocation texture;
    public static float[] colour = {1, 1, 1, 1};

    /** setShader */
    public static void m_157427_(java.util.function.Supplier<?> shader)
    {
    }

    /** setShaderTexture */
    public static void m_157456_(int unit, ResourceLocation texture)
    {
        RenderSystem.texture = texture;
    }

    /** setShaderColor */
    public static void m_157429_(float r, float g, float b, float a)
    {
        colour = new float[] {r, g, b, a};
    }

    /** enableBlend */
    public static void m_69478_()
    {
    }

    /** disableBlend */
    public static void m_69461_()
    {
    }

    /** defaultBlendFunc */
    public static void m_69453_()
    {
    }

    /** blendFunc */
    public static void m_69408_(GlStateManager.SourceFactor source, GlStateManager.DestFactor dest)
    {
    }

    /** enableDepthTest */
    public static void m_69482_()
    {
    }

    /** disableDepthTest */
    public static void m_69465_()
    {
    }

    /** depthMask */
    public static void m_69458_(boolean mask)
    {
    }

    /** disableCull */
    public static void m_69464_()
    {
    }

    /** enableCull */
    public static void m_69481_()
    {
    }

    /** disableTexture */
    public static void m_69472_()
    {
    }

    /** enableTexture */
    public static void m_69493_()
    {
    }

    /** lineWidth */
    public static void m_69832_(float width)
    {
    }

    /** applyModelViewMatrix */
    public static void m_157182_()
    {
    }

    /** renderThreadTesselator */
    public static Tesselator m_69883_()
    {
        return Tesselator.m_85913_();
    }

    /** getModelViewStack */
    public static PoseStack m_157191_()
    {
        return MODEL_VIEW;
    }
}

// Stand-in for Forge's ForgeIngameGui (host): draws the HUD layers; the vanilla ones draw nothing but can be cancelled.
package net.minecraftforge.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeIngameGui
{
    public static final IIngameOverlay HOTBAR_ELEMENT = vanilla("Hotbar");
    public static final IIngameOverlay PLAYER_HEALTH_ELEMENT = vanilla("Player Health");
    public static final IIngameOverlay ARMOR_LEVEL_ELEMENT = vanilla("Armor Level");
    public static final IIngameOverlay FOOD_LEVEL_ELEMENT = vanilla("Food Level");
    public static final IIngameOverlay MOUNT_HEALTH_ELEMENT = vanilla("Mount Health");
    public static final IIngameOverlay AIR_LEVEL_ELEMENT = vanilla("Air Level");
    public static final IIngameOverlay JUMP_BAR_ELEMENT = vanilla("Jump Bar");
    public static final IIngameOverlay EXPERIENCE_BAR_ELEMENT = vanilla("Experience Bar");
    public static final IIngameOverlay SUBTITLES_ELEMENT = vanilla("Subtitles");
    private final Minecraft minecraft;
    /** Host: the layers drawn in the last frame, bottom first. */
    public final List<IIngameOverlay> rendered = new ArrayList<>();

    public ForgeIngameGui(Minecraft minecraft)
    {
        this.minecraft = minecraft;
    }

    private static IIngameOverlay vanilla(String name)
    {
        return OverlayRegistry.registerOverlayTop(name, new Vanilla(name));
    }

    /** Sets up blending and depth for a layer; there is no GL state here. */
    public void setupOverlayRenderState(boolean blend, boolean depthTest)
    {
    }

    /** render: every layer, unless RenderGameOverlayEvent.PreLayer cancels it */
    public void m_93030_(PoseStack pose, float partialTick)
    {
        rendered.clear();
        int width = minecraft.m_91268_().m_85445_(), height = minecraft.m_91268_().m_85446_();
        for (IIngameOverlay overlay : OverlayRegistry.overlays())
        {
            if (MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.PreLayer(overlay)))
                continue;
            overlay.render(this, pose, partialTick, width, height);
            rendered.add(overlay);
        }
    }

    private record Vanilla(String name) implements IIngameOverlay
    {
        @Override
        public void render(ForgeIngameGui gui, PoseStack poseStack, float partialTick, int width, int height)
        {
        }
    }
}

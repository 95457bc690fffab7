package renmelio.ava.entities.objects.c4;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import renmelio.ava.util.AVAClientUtil;
import renmelio.ava.util.AVACommonUtil;

/**
 * Client: the marks drawn over a C4.
 */
public class C4Renderer
{
    public static final ResourceLocation BLUE_MARK = new ResourceLocation("ava", "textures/overlay/c4_blue.png");

    /**
     * Over the target (the pose at its feet), facing the camera: the mark, and under it how far
     * the viewer is, in metres.
     */
    public static void drawMarkAndDistance(Player viewer, Entity target, PoseStack stack, MultiBufferSource buffers, int light, ResourceLocation mark, float yOffset)
    {
        stack.m_85836_();
        stack.m_85837_(0.0D, target.m_20206_() + 0.5D + yOffset, 0.0D);
        AVAClientUtil.rotateWithCamera(stack);
        stack.m_85841_(0.025F, 0.025F, 0.025F);
        AVAClientUtil.blit(stack, mark, -8.0F, -8.0F, 8.0F, 8.0F);
        Font font = Minecraft.m_91087_().f_91062_;
        String text = AVACommonUtil.round(viewer.m_20270_(target), 1) + "m";
        font.m_92841_(Component.m_237113_(text), -font.m_92895_(text) / 2.0F, 10.0F, -1, false, stack.m_85850_().m_85861_(), buffers, true, 0, light);
        stack.m_85849_();
    }
}

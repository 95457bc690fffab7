package renmelio.ava.entities.objects.parachute.renderers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import renmelio.ava.misc.AVAModelLayers;

/**
 * Client: draws an open parachute over whoever uses one.
 */
public class ParachuteRenderer
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("ava", "textures/entities/parachute.png");
    private static Model MODEL;

    /**
     * With the parachute model baked once from the client's layers.
     */
    public static void renderParachute(PoseStack stack, MultiBufferSource buffers, int light)
    {
        if (MODEL == null)
            MODEL = new ParachuteModel<>(Minecraft.m_91087_().m_167973_().m_171103_(AVAModelLayers.PARACHUTE));
        renderParachute(MODEL, stack, buffers, light);
    }

    /**
     * The pose is at the holder's feet; the model's space points down, as entity models do.
     */
    public static void renderParachute(Model model, PoseStack stack, MultiBufferSource buffers, int light)
    {
        stack.m_85836_();
        stack.m_85841_(-1.0F, -1.0F, 1.0F);
        stack.m_85837_(0.0D, -1.501D, 0.0D);
        model.m_7695_(stack, buffers.m_6299_(model.m_103119_(TEXTURE)), light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        stack.m_85849_();
    }
}

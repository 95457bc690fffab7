package renmelio.ava.misc.renderers;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.client.event.RenderHandEvent;

import renmelio.ava.misc.Pair;
import renmelio.ava.util.AVAClientUtil;

/**
 * Client: the first-person arms, posed by keyframes.
 */
public class AnimationFactory
{
    /**
     * Draws each arm that has keyframes, posed as they are at the tick (blended toward the next
     * by the partial tick), with its own light.
     */
    public static void renderHandAnimations(RenderHandEvent event, LocalPlayer player, Pair<List<Animation>, List<Animation>> leftRight, int ticks, Pair<Integer, Integer> lightLeftRight, float partialTicks)
    {
        PlayerRenderer renderer = (PlayerRenderer) Minecraft.m_91087_().m_91290_().m_114382_(player);
        PoseStack stack = event.getPoseStack();
        for (boolean left : new boolean[] {true, false})
        {
            List<Animation> animations = left ? leftRight.getA() : leftRight.getB();
            if (animations.isEmpty())
                continue;
            stack.m_85836_();
            AVAClientUtil.transferStack(stack, AVABakedModel.getPerspectiveInBetween(animations, ticks).getPerspectivePartial(AVABakedModel.getPerspectiveInBetween(animations, ticks + 1), partialTicks));
            if (left)
                renderer.m_117813_(stack, event.getMultiBufferSource(), lightLeftRight.getA(), player);
            else
                renderer.m_117770_(stack, event.getMultiBufferSource(), lightLeftRight.getB(), player);
            stack.m_85849_();
        }
    }
}

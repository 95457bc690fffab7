package renmelio.ava.misc.renderers;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RenderHandEvent;

import renmelio.ava.misc.Pair;
import renmelio.ava.util.AVAClientUtil;

/**
 * Client: the first-person arms, posed by keyframes; and values the HUD eases toward their
 * target, a half of the way each tick, drawn between the ticks.
 */
public class AnimationFactory
{
    public static final AnimationFactory HP = new AnimationFactory();
    public static final AnimationFactory AP = new AnimationFactory();
    /** The eased scale of each ping's label. */
    public static final Map<Object, AnimationFactory> PING_SCALE = new WeakHashMap<>();
    private double last = Double.NaN, now = Double.NaN, target;

    /**
     * The value at the partial tick on its way to the target, which it takes up from now on; the
     * first target is taken at once.
     */
    public double lerpD(float partialTicks, double target)
    {
        this.target = target;
        if (Double.isNaN(now))
            last = now = target;
        return last + (now - last) * partialTicks;
    }

    public static void tick(Minecraft minecraft, Player player)
    {
        HP.step();
        AP.step();
        PING_SCALE.values().forEach(AnimationFactory::step);
    }

    private void step()
    {
        last = now;
        now += (target - now) * 0.5D;
    }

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

/*
 * Draws SidedSmartAIEntity soldiers with the humanoid GuardModel, the mod's own armour and
 * held-item layers, and one fixed texture. A parachute is drawn when the entity reports
 * parachuted(). An optional PoseStack transformer lets callers adjust the pose before the body is
 * drawn, and the one-argument constructor passes a no-op.
 */
package renmelio.ava.entities.livings.renderers.sodier;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

import renmelio.ava.entities.livings.renderers.guard.GuardModel;
import renmelio.ava.entities.objects.parachute.renderers.ParachuteModel;
import renmelio.ava.entities.objects.parachute.renderers.ParachuteRenderer;
import renmelio.ava.entities.smart.SidedSmartAIEntity;
import renmelio.ava.misc.AVAModelLayers;
import renmelio.ava.misc.renderers.AVATPRenderer;

public class SoldierRenderer extends HumanoidMobRenderer<SidedSmartAIEntity, GuardModel<SidedSmartAIEntity>>
{
    /**
     * Applied after the 0.95 scale and before the model is drawn, so its changes stack on top of
     * that scale.
     */
    private final Consumer<PoseStack> transformer;
    private final Model parachute;

    public SoldierRenderer(EntityRendererProvider.Context context)
    {
        this(context, stack -> {});
    }

    public SoldierRenderer(EntityRendererProvider.Context context, Consumer<PoseStack> transformer)
    {
        super(context, new GuardModel<>(context.m_174023_(AVAModelLayers.HUMANOID)), 0.5F);
        this.transformer = transformer;
        // Replace the last default layer with the mod's own armour and held item layers
        this.f_115291_.remove(f_115291_.size() - 1);
        // The armour layer gets two further GuardModel instances baked from the same HUMANOID
        // layer, separate from the body model.
        this.m_115326_(new AVATPRenderer.AVAArmourLayer<>(this, new GuardModel<>(context.m_174023_(AVAModelLayers.HUMANOID)), new GuardModel<>(context.m_174023_(AVAModelLayers.HUMANOID))));
        this.m_115326_(new AVATPRenderer.AVAHeldItemLayer<>(this));
        this.parachute = new ParachuteModel<>(context.m_174023_(AVAModelLayers.PARACHUTE));
    }

    @Override
    public void m_7392_(SidedSmartAIEntity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn)
    {
        // The 0.95 scale and the transformer sit between m_85836_ and m_85849_, so they are undone
        // before the parachute is drawn. The parachute is therefore drawn at full size and ignores
        // the transformer.
        matrixStackIn.m_85836_();
        matrixStackIn.m_85841_(0.95F, 0.95F, 0.95F);
        transformer.accept(matrixStackIn);
        super.m_7392_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
        matrixStackIn.m_85849_();
        if (entityIn.parachuted())
            ParachuteRenderer.renderParachute(parachute, matrixStackIn, bufferIn, packedLightIn);
    }

    private static final ResourceLocation TEXTURE = new ResourceLocation("ava", "textures/entities/prisoner_grey.png");

    @Override
    public ResourceLocation m_5478_(SidedSmartAIEntity entity)
    {
        // Every soldier shares this one texture regardless of its state.
        return TEXTURE;
    }
}

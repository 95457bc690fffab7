// Stand-in for Minecraft's PlayerRenderer (host): a player model with the armour layer first and the held items second.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.PlayerItemInHandLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>>
{
    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim)
    {
        super(context, new PlayerModel<>(LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, slim), 64, 64).m_171564_(), slim), 0.5F);
        // Only these two layers are added; Minecraft's PlayerRenderer also adds arrow, cape,
        // custom head, elytra, parrot and other layers.
        m_115326_(new HumanoidArmorLayer<>(this, armour(0.5F), armour(1.0F)));
        m_115326_(new PlayerItemInHandLayer<>(this, context.m_234598_()));
    }

    private static HumanoidModel<AbstractClientPlayer> armour(float grow)
    {
        return new HumanoidModel<>(LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(grow), 0), 64, 32).m_171564_());
    }

    /** renderRightHand: the first-person right arm and sleeve */
    public void m_117770_(PoseStack pose, MultiBufferSource buffers, int light, AbstractClientPlayer player)
    {
        renderHand(pose, buffers, light, player, f_115290_.f_102811_, f_115290_.f_103375_);
    }

    /** renderLeftHand */
    public void m_117813_(PoseStack pose, MultiBufferSource buffers, int light, AbstractClientPlayer player)
    {
        renderHand(pose, buffers, light, player, f_115290_.f_102812_, f_115290_.f_103374_);
    }

    private void renderHand(PoseStack pose, MultiBufferSource buffers, int light, AbstractClientPlayer player, ModelPart arm, ModelPart sleeve)
    {
        // Only the arms' x rotation is reset here; Minecraft's renderHand also clears the model's
        // attack time, crouching and swim amount and runs setupAnim before drawing.
        arm.f_104203_ = sleeve.f_104203_ = 0.0F;
        arm.m_104301_(pose, buffers.m_6299_(RenderType.m_110458_(player.m_108560_())), light, OverlayTexture.f_118083_);
        sleeve.m_104301_(pose, buffers.m_6299_(RenderType.m_110458_(player.m_108560_())), light, OverlayTexture.f_118083_);
    }

    @Override
    public ResourceLocation m_5478_(AbstractClientPlayer player)
    {
        return player.m_108560_();
    }
}

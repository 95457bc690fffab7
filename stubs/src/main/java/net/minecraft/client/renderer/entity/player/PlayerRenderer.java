// Stand-in for Minecraft's PlayerRenderer (host): a player model with the armour layer first and the held items second.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.PlayerItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>>
{
    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim)
    {
        super(context, new PlayerModel<>(LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, slim), 64, 64).m_171564_(), slim), 0.5F);
        m_115326_(new HumanoidArmorLayer<>(this, armour(0.5F), armour(1.0F)));
        m_115326_(new PlayerItemInHandLayer<>(this, context.m_234598_()));
    }

    private static HumanoidModel<AbstractClientPlayer> armour(float grow)
    {
        return new HumanoidModel<>(LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(grow), 0), 64, 32).m_171564_());
    }

    @Override
    public ResourceLocation m_5478_(AbstractClientPlayer player)
    {
        return player.m_108560_();
    }
}

// Stand-in for Minecraft's ItemRenderer (host): sends a baked item model's quads, moved by its display transform and the pose, to a buffer.
package net.minecraft.client.renderer.entity;

import java.util.Arrays;

import javax.annotation.Nullable;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemRenderer
{
    private static final RenderType ITEMS = RenderType.m_110458_(TextureAtlas.f_118259_);
    private final ModelManager models;
    private final MultiBufferSource.BufferSource guiBuffers = MultiBufferSource.m_109898_(new BufferBuilder());

    public ItemRenderer(ModelManager models)
    {
        this.models = models;
    }

    /** getModel: the item's model, "<item id>#inventory", as its overrides resolve it for this stack and holder */
    public BakedModel m_174264_(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, int seed)
    {
        BakedModel base = models.m_119422_(new ModelResourceLocation(ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + "#inventory"));
        BakedModel model = base.m_7343_().m_173464_(base, stack, level instanceof ClientLevel c ? c : null, entity, seed);
        return model == null ? models.m_119409_() : model;
    }

    /** render: the model's display transform, then its quads for every side and none */
    public void m_115143_(ItemStack stack, ItemTransforms.TransformType type, boolean leftHand, PoseStack pose, MultiBufferSource buffers, int light, int overlay, BakedModel model)
    {
        pose.m_85836_();
        model = model.handlePerspective(type, pose);
        pose.m_85837_(-0.5D, -0.5D, -0.5D);
        VertexConsumer buffer = buffers.m_6299_(ITEMS);
        RandomSource random = RandomSource.m_216335_(42L);
        for (Direction side : Arrays.copyOf(Direction.values(), 7))
            for (BakedQuad quad : model.m_213637_(null, side, random))
                buffer.m_85987_(pose.m_85850_(), quad, 1, 1, 1, light, overlay);
        pose.m_85849_();
    }

    /** renderStatic */
    public void m_174269_(ItemStack stack, ItemTransforms.TransformType type, int light, int overlay, PoseStack pose, MultiBufferSource buffers, int seed)
    {
        m_115143_(stack, type, false, pose, buffers, light, overlay, m_174264_(stack, null, null, seed));
    }

    /** renderGuiItem: a 16-pixel item at x, y, through the model-view stack */
    public void m_115123_(ItemStack stack, int x, int y)
    {
        PoseStack view = RenderSystem.m_157191_();
        view.m_85836_();
        view.m_85837_(x + 8, y + 8, 100);
        view.m_85841_(16, -16, 16);
        RenderSystem.m_157182_();
        m_115143_(stack, ItemTransforms.TransformType.GUI, false, new PoseStack(), guiBuffers, 15728880, OverlayTexture.f_118083_, m_174264_(stack, null, null, 0));
        guiBuffers.m_109911_();
        view.m_85849_();
        RenderSystem.m_157182_();
    }

    /** renderGuiItemDecorations: the count and bars join once ItemStack can give them */
    public void m_115169_(Font font, ItemStack stack, int x, int y)
    {
    }

    /** getArmorFoilBuffer: there is no glint to add */
    public static VertexConsumer m_115211_(MultiBufferSource buffers, RenderType type, boolean noEntity, boolean foil)
    {
        return buffers.m_6299_(type);
    }
}

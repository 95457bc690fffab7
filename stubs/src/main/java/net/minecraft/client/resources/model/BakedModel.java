// Stand-in for Minecraft's BakedModel with Forge's IForgeBakedModel defaults (host).
package net.minecraft.client.resources.model;

import java.util.List;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.IModelData;

public interface BakedModel
{
    /** getQuads */
    List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction side, RandomSource random);

    /** useAmbientOcclusion */
    boolean m_7541_();

    /** isGui3d */
    boolean m_7539_();

    /** usesBlockLight */
    boolean m_7547_();

    /** isCustomRenderer */
    boolean m_7521_();

    /** getParticleIcon */
    TextureAtlasSprite m_6160_();

    /** getOverrides */
    ItemOverrides m_7343_();

    /** handlePerspective (Forge): no display transforms are read from files, so the pose is left as it is */
    default BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack pose)
    {
        return this;
    }

    /** getParticleIcon (Forge) */
    default TextureAtlasSprite getParticleIcon(IModelData data)
    {
        return m_6160_();
    }
}

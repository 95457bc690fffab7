// Stand-in for Minecraft's ModelManager (host): model files are not read; every model location bakes, when first asked for, to one plain quad.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.model.ForgeModelBakery;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModelManager
{
    private final TextureAtlas blocks;
    private final BakedModel missing;
    private final Map<ResourceLocation, BakedModel> models = new HashMap<>()
    {
        @Override
        public BakedModel get(Object key)
        {
            // Any model location not yet held gets a new plain model, never the missing one,
            // unlike Minecraft's ModelManager, which returns the missing model for a location it
            // did not bake.
            return key instanceof ModelResourceLocation m ? computeIfAbsent(m, l -> plain()) : super.get(key);
        }
    };

    public ModelManager(TextureAtlas blocks)
    {
        this.blocks = blocks;
        missing = plain();
    }

    /** getModel */
    public BakedModel m_119422_(ModelResourceLocation location)
    {
        return models.get(location);
    }

    /** getMissingModel */
    public BakedModel m_119409_()
    {
        return missing;
    }

    /** Host: bakes the special models, then lets ModelBakeEvent change the baked models. */
    public void bake()
    {
        ForgeModelBakery.specialModels().forEach(l -> models.computeIfAbsent(l, k -> plain()));
        FMLJavaModLoadingContext.get().getModEventBus().post(new ModelBakeEvent(models));
    }

    private BakedModel plain()
    {
        int[] data = new int[32];
        float[] xs = {0, 0, 1, 1}, ys = {1, 0, 0, 1};
        for (int i = 0; i < 4; i++)
        {
            data[i * 8] = Float.floatToRawIntBits(xs[i]);
            data[i * 8 + 1] = Float.floatToRawIntBits(ys[i]);
            data[i * 8 + 2] = Float.floatToRawIntBits(0.5F);
            data[i * 8 + 3] = -1;
        }
        TextureAtlasSprite sprite = blocks.m_118316_(new ResourceLocation("missingno"));
        return new Plain(List.of(new BakedQuad(data, -1, Direction.SOUTH, sprite, true)), sprite);
    }

    private record Plain(List<BakedQuad> quads, TextureAtlasSprite sprite) implements BakedModel
    {
        @Override
        public List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction side, RandomSource random)
        {
            return side == null ? quads : List.of();
        }

        @Override
        public boolean m_7541_()
        {
            return true;
        }

        @Override
        public boolean m_7539_()
        {
            return false;
        }

        @Override
        public boolean m_7547_()
        {
            return false;
        }

        @Override
        public boolean m_7521_()
        {
            return false;
        }

        @Override
        public TextureAtlasSprite m_6160_()
        {
            return sprite;
        }

        @Override
        public ItemOverrides m_7343_()
        {
            return ItemOverrides.f_111734_;
        }
    }
}

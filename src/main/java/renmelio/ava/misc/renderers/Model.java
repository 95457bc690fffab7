/*
 * Wraps a baked model: geometry, lighting flags and the particle icon come from the wrapped
 * origin, while the item overrides are replaced so each item render asks a ModelGetter which model
 * to draw. Nothing is cached here; CacheableGunModel replaces the override step to add caching.
 */
package renmelio.ava.misc.renderers;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.EmptyModelData;

public class Model implements BakedModel
{
    protected BakedModel origin;
    protected final ModelGetter modifiedModel;
    public Model(BakedModel origin, ModelGetter modifiedModel)
    {
        this.origin = origin;
        this.modifiedModel = modifiedModel;
    }

    @Override
    public List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction side, RandomSource random)
    {
        return origin.m_213637_(state, side, random);
    }

    @Override
    public boolean m_7541_()
    {
        return origin.m_7541_();
    }

    @Override
    public boolean m_7539_()
    {
        return origin.m_7539_();
    }

    @Override
    public boolean m_7547_()
    {
        return origin.m_7547_();
    }

    @Override
    public boolean m_7521_()
    {
        return origin.m_7521_();
    }

    @Override
    public TextureAtlasSprite m_6160_()
    {
        // Uses Forge's model-data overload with empty data rather than the plain getter.
        return origin.getParticleIcon(EmptyModelData.INSTANCE);
    }

    @Override
    public ItemOverrides m_7343_()
    {
        return new ItemOverrides()
        {
            @Nullable
            @Override
            public BakedModel m_173464_(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity, int id)
            {
                // origin here is the override's parameter, which shadows the field, so the getter
                // receives the model the game passed in.
                return modifiedModel.getModel(origin, stack, world, entity);
            }
        };
    }

    /**
     * Callers may pass a null world and entity, as CacheableGunModel does when it builds its pure
     * model.
     */
    public interface ModelGetter
    {
        BakedModel getModel(BakedModel origin, ItemStack stack, ClientLevel world, LivingEntity entity);
    }
}

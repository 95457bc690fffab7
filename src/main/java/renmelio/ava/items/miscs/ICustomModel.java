package renmelio.ava.items.miscs;

import javax.annotation.Nullable;

import net.minecraft.client.resources.model.BakedModel;

import renmelio.ava.misc.renderers.Model;

/**
 * An item whose baked model is replaced by its own once a model getter is set.
 */
public interface ICustomModel
{
    @Nullable
    BakedModel getCustomModel(BakedModel originalBakedModel);

    void setCustomModel(Model.ModelGetter getter);
}

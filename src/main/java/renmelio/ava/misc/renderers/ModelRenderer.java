package renmelio.ava.misc.renderers;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Client: each gun's flat model, drawn in the inventory when GUI fast assets are on.
 */
public class ModelRenderer
{
    public static final Map<Item, ModelResourceLocation> TEXTURE_MODELS = new HashMap<>();
}

/*
 * Supplies the Dreamcatcher variant's own stock and magazine part models to FnfncModel by
 * overriding getStock and getMagazine. addSpecialModels registers the same two locations.
 */
package renmelio.ava.misc.renderers.models.fn_fnc;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ForgeModelBakery;

public class FnfncDreamcatcherModel extends FnfncModel
{
    public static final ModelResourceLocation STOCK = new ModelResourceLocation("ava:fn_fnc/fn_fnc_dreamcatcher_stock#inventory");
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:fn_fnc/fn_fnc_dreamcatcher_magazine#inventory");

    public FnfncDreamcatcherModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity)
    {
        super(origin, stack, level, entity);
    }

    @Override
    protected ModelResourceLocation getStock()
    {
        return STOCK;
    }

    @Override
    protected ModelResourceLocation getMagazine()
    {
        return MAGAZINE;
    }

    /**
     * Registers both part locations with Forge's model bakery so they are loaded as extra models.
     * It covers exactly the two locations that getStock and getMagazine return.
     */
    public static void addSpecialModels()
    {
        ForgeModelBakery.addSpecialModel(STOCK);
        ForgeModelBakery.addSpecialModel(MAGAZINE);
    }
}

/*
 * Supplies the Fullmoon variant's stock and magazine part models to FnfncModel through the
 * getStock and getMagazine overrides. It differs from the other fn_fnc variants only in the
 * location strings.
 */
package renmelio.ava.misc.renderers.models.fn_fnc;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ForgeModelBakery;

public class FnfncFullmoonModel extends FnfncModel
{
    public static final ModelResourceLocation STOCK = new ModelResourceLocation("ava:fn_fnc/fn_fnc_fullmoon_stock#inventory");
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:fn_fnc/fn_fnc_fullmoon_magazine#inventory");

    public FnfncFullmoonModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity)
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
     * Registers both locations with Forge's model bakery as extra models, matching the pair that
     * getStock and getMagazine hand to FnfncModel.
     */
    public static void addSpecialModels()
    {
        ForgeModelBakery.addSpecialModel(STOCK);
        ForgeModelBakery.addSpecialModel(MAGAZINE);
    }

}

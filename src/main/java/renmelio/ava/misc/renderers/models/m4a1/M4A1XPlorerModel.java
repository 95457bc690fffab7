/*
 * Reskins M4A1Model with its own magazine, slide, fire and aim-down-sights lens models, and
 * inherits every pose and animation. The overridden getters point at these static locations, which
 * hide the parent's fields of the same names. addSpecialModels registers all four locations, but
 * because static methods are not overridden, it does not register the parent's.
 */
package renmelio.ava.misc.renderers.models.m4a1;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ForgeModelBakery;

import renmelio.ava.misc.Pair;

public class M4A1XPlorerModel extends M4A1Model
{
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:m4a1/m4a1_xplorer_magazine#inventory");
    public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:m4a1/m4a1_xplorer_slide#inventory");
    public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:m4a1/m4a1_xplorer_fire#inventory");
    public static final ModelResourceLocation LENS_ADS_EXPLORER = new ModelResourceLocation("ava:m4a1/m4a1_explorer_lens_ads#inventory");

    public M4A1XPlorerModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity) 
    {
        super(origin, stack, world, entity);
    }

    @Override
    protected Pair<ModelResourceLocation, ModelResourceLocation> getLensModel() 
    {
        // Keeps the first entry of the parent pair, LENS, and swaps the second for
        // LENS_ADS_EXPLORER. The normal lens is still M4A1Model's, so its registration comes from
        // M4A1Model.addSpecialModels.
        return super.getLensModel().setB(LENS_ADS_EXPLORER);
    }

    @Override
    protected ModelResourceLocation getMagazine() 
    {
        return MAGAZINE;
    }

    @Override
    protected ModelResourceLocation getSlide() 
    {
        return SLIDE;
    }

    public static void addSpecialModels()
    {
        ForgeModelBakery.addSpecialModel(MAGAZINE);
        ForgeModelBakery.addSpecialModel(SLIDE);
        ForgeModelBakery.addSpecialModel(FIRE);
        ForgeModelBakery.addSpecialModel(LENS_ADS_EXPLORER);
    }

    @Override
    protected ModelResourceLocation getFireModel() 
    {
        return FIRE;
    }
}

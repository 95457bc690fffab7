/*
 * Reskins M4A1Model with its own magazine and slide models, and inherits every pose, animation,
 * fire model and lens. Its static MAGAZINE and SLIDE fields hide the parent's fields of the same
 * names. The overridden getters point getMagazineQuads and getSlideQuads at these fields.
 */
package renmelio.ava.misc.renderers.models.m4a1;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ForgeModelBakery;

public class M4A1SumireModel extends M4A1Model
{
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:m4a1/m4a1_sumire_magazine#inventory");
    public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:m4a1/m4a1_dreamcatcher_slide#inventory");

    public M4A1SumireModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity) 
    {
        super(origin, stack, world, entity);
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

    /**
     * Static methods are not overridden, so this registers only the two new locations. The
     * inherited fire and lens models depend on M4A1Model.addSpecialModels.
     */
    public static void addSpecialModels()
    {
        ForgeModelBakery.addSpecialModel(MAGAZINE);
        ForgeModelBakery.addSpecialModel(SLIDE);
    }
}

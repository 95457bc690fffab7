/*
 * Supplies the FN FNC's baked model. It returns the parent's gun quads plus fire quads, a separate
 * stock model, and a magazine model whose quads are shifted according to the reload counter.
 * handlePerspective picks a fixed pose for each display context and hands it to modifyPerspective.
 * The run keyframes, the reload keyframes and the resting first-person pose reach the parent
 * through the overridden getters. The stock and magazine come from their own model locations,
 * which addSpecialModels registers with Forge so that they are baked with the other models.
 */
package renmelio.ava.misc.renderers.models.fn_fnc;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.ForgeModelBakery;

import renmelio.ava.misc.renderers.Animation;
import renmelio.ava.misc.renderers.Perspective;
import renmelio.ava.misc.renderers.models.ModifiedGunModel;

/**
 * Gun model for the FN FNC: its stock, which each skin draws its own, and a magazine that drops
 * out and comes back during the reload (0 to 48).
 */
public class FnfncModel extends ModifiedGunModel
{
    /**
     * Resting first-person pose. Reload frames 0 and 48 and both first-person hands use it, so a
     * reload brings the gun back exactly to where it rests.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(0, 0, 0, -0.75F, 2.25F, -3, 4, 4, 1.65F);
    private static final Perspective RUN_1 = new Perspective(-27, 55, 36, -11.75F, 1.75F, 1, 2.5F, 3, 2);
    private static final Perspective RUN_2 = new Perspective(-27, 55, 36, -13, 1.25F, 1, 2.5F, 3, 2);
    /**
     * Three keyframes over frames 0 to 12, swaying between two poses that differ only in their
     * fourth and fifth numbers. It ends on RUN_1, the pose it starts from, so a repeat starts
     * where the last one ended.
     */
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<>(List.of(new Animation(0, RUN_1), new Animation(6, RUN_2), new Animation(12, RUN_1)));
    private static final Perspective RELOAD = new Perspective(30, 5, -10, -2.5F, 7, -0.5F, 2.85F, 3, 1.65F);
    /**
     * Goes from rest to RELOAD by frame 6, holds RELOAD until 40 and returns to rest by 48. The
     * magazine's movement in m_213637_ (reload 8 to 32) falls inside that hold.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<>(List.of(new Animation(0, ORIGINAL_FP_RIGHT), new Animation(6, RELOAD), new Animation(40, RELOAD), new Animation(48, ORIGINAL_FP_RIGHT)));
    public static final ModelResourceLocation STOCK = new ModelResourceLocation("ava:fn_fnc/fn_fnc_stock#inventory");
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:fn_fnc/fn_fnc_magazine#inventory");

    public FnfncModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(origin, stack, world, entity);
    }

    @Override
    public List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction side, RandomSource rand)
    {
        // The parent's list is added to in place, so it must accept additions.
        List<BakedQuad> quads = super.m_213637_(state, side, rand);
        // The extra parts join only the side-less query; a query for a given face gets just the
        // parent's quads.
        if (side == null)
        {
            quads.addAll(getFireQuads());
            quads.addAll(get(getStock()));
            quads.addAll(get(getMagazine(), newQuad ->
            {
                // At most one shift applies to a quad, because each later call runs only when the
                // one before returns false. The three calls cover reload 8 to 14, 14 to 24 and 24
                // to 32, each by 4, with the last one moving UP instead of DOWN.
                if (!translateQuadTo(newQuad, 4, reload, 8, 14, Direction.DOWN))
                    if (!translateQuad(newQuad, 4, reload, 14, 24, Direction.DOWN))
                        translateQuadFrom(newQuad, 4, reload, 24, 32, Direction.UP);
            }));
        }
        return quads;
    }

    /**
     * Protected, so a skin's subclass can return its own stock model while keeping the magazine
     * and its movement.
     */
    protected ModelResourceLocation getStock()
    {
        return STOCK;
    }

    protected ModelResourceLocation getMagazine()
    {
        return MAGAZINE;
    }

    /**
     * Registers both locations with Forge so that they are baked and can be fetched as separate
     * parts.
     */
    public static void addSpecialModels()
    {
        ForgeModelBakery.addSpecialModel(STOCK);
        ForgeModelBakery.addSpecialModel(MAGAZINE);
    }

    @Override
    public BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack mat)
    {
        // Starts from no rotation, no translation and unit scale, which any context not listed
        // below keeps.
        Vector3f rotation = v3f(0), translation = v3f(0), scale = v3f(1);
        switch (type)
        {
            case THIRD_PERSON_RIGHT_HAND, THIRD_PERSON_LEFT_HAND -> copy(new Perspective(70, 0, 0, -2, 5, 4, 2.3F, 2.3F, 1.95F), rotation, translation, scale);
            case FIRST_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND -> copy(ORIGINAL_FP_RIGHT, rotation, translation, scale);
            case GROUND -> copy(new Perspective(0, 0, -90, 0, -3.5F, 0, 1, 1, 1), rotation, translation, scale);
            case GUI, FIXED -> copy(new Perspective(0, -90, 0, 0.25F, 1, 0, 1, 1, 1), rotation, translation, scale);
            default ->
            {
            }
        }
        return modifyPerspective(rotation, translation, scale, type, mat);
    }

    @Override
    protected ArrayList<Animation> getRunAnimation()
    {
        return RUN_ANIMATION;
    }

    @Override
    protected ArrayList<Animation> getReloadAnimation()
    {
        return RELOAD_ANIMATION;
    }

    @Override
    public Perspective getOriginalFpRight()
    {
        return ORIGINAL_FP_RIGHT;
    }
}

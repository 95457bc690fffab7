/*
 * Supplies the P226's baked model. It returns the parent's quads plus fire quads, a magazine that
 * is shifted down early in the reload and back up late in it, and a slide that is pushed back
 * while the fire counter is non-zero. The magazine and slide come from their own model locations,
 * which addSpecialModels registers with Forge. getMagazine and getSlide are protected, so
 * subclasses for related pistols can point at other models and still reuse the same movement.
 * handlePerspective sets a pose for each display context, and the run keyframes, reload keyframes
 * and resting first-person pose reach the parent through the overridden getters.
 */
package renmelio.ava.misc.renderers.models.p226;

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
 * Gun model for the P226 and the pistols built on it: a slide kicked back by each shot and a
 * magazine that drops out and comes back during the reload (0 to 36).
 */
public class P226Model extends ModifiedGunModel
{
    /**
     * Resting first-person pose. Reload frames 0 and 36 and both first-person hands use it.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(-3, -7, 0, -2.5F, 4, 3.5F, 1.5F, 1.4F, 0.9F);
    public static final Perspective RIGHT_HAND_IDLE = new Perspective(-8, 0, 0, 0.05F, -0.65F, -0.2F, 1, 1, 1);
    public static final Perspective LEFT_HAND_IDLE = new Perspective(-35, 20, 40, 0.2F, -0.5F, 0.4F, 0.8F, 1, 1);
    private static final Perspective RUN_1 = new Perspective(45, 10, 15, -3, 2, 3.5F, 1.5F, 1.4F, 0.9F);
    private static final Perspective RUN_2 = new Perspective(45, 10, 15, -3.25F, 2.5F, 3.5F, 1.5F, 1.4F, 0.9F);
    /**
     * Keyframes at 0, 6 and 12. RUN_2 differs from RUN_1 only in its fourth and fifth numbers, and
     * ending on RUN_1 means a repeat starts where the last one ended.
     */
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<>(List.of(new Animation(0, RUN_1), new Animation(6, RUN_2), new Animation(12, RUN_1)));
    private static final Perspective RELOAD = new Perspective(40, 10, -20, -3.5F, 6, 4, 1.4F, 1.4F, 1.4F);
    /**
     * Goes from rest to RELOAD in 4 frames, holds RELOAD to 32 and is back at rest by 36. The
     * magazine moves between reload 4 and 31, inside that hold.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<>(List.of(new Animation(0, ORIGINAL_FP_RIGHT), new Animation(4, RELOAD), new Animation(32, RELOAD), new Animation(36, ORIGINAL_FP_RIGHT)));
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:p226/p226_magazine#inventory");
    public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:p226/p226_slide#inventory");

    public P226Model(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(origin, stack, world, entity);
    }

    /**
     * The parts join the unculled query only, as in the other gun models.
     */
    @Override
    public List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction side, RandomSource rand)
    {
        // The list from the parent is extended in place, so it must be modifiable.
        List<BakedQuad> quads = super.m_213637_(state, side, rand);
        if (side == null)
        {
            quads.addAll(getFireQuads());
            // Magazine and slide quads are shifted using the reload and fire counters as they
            // stand at this call.
            quads.addAll(getMagazineQuads());
            quads.addAll(getSlideQuads());
        }
        return quads;
    }

    protected ModelResourceLocation getMagazine()
    {
        return MAGAZINE;
    }

    protected ModelResourceLocation getSlide()
    {
        return SLIDE;
    }

    /**
     * Any non-zero fire value moves the whole slide by 2 toward SOUTH; the distance is the same
     * whatever the value.
     */
    protected List<BakedQuad> getSlideQuads()
    {
        return get(getSlide(), newQuad ->
        {
            if (fire != 0)
                translateQuad(newQuad, 2, Direction.SOUTH);
        });
    }

    /**
     * Drops the magazine by 3 over reload 4 to 7. Only if that call returns false does it try
     * raising the magazine back by 3 over reload 28 to 31.
     */
    protected List<BakedQuad> getMagazineQuads()
    {
        return get(getMagazine(), newQuad ->
        {
            if (!translateQuadTo(newQuad, 3, reload, 4, 7, Direction.DOWN))
                translateQuadFrom(newQuad, 3, reload, 28, 31, Direction.UP);
        });
    }

    /**
     * Registers both part models with Forge so that they are baked and can be fetched as separate
     * parts.
     */
    public static void addSpecialModels()
    {
        ForgeModelBakery.addSpecialModel(MAGAZINE);
        ForgeModelBakery.addSpecialModel(SLIDE);
    }

    @Override
    public BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack mat)
    {
        // Starts from no rotation, no translation and unit scale; contexts not listed below keep
        // these values.
        Vector3f rotation = v3f(0), translation = v3f(0), scale = v3f(1);
        switch (type)
        {
            case THIRD_PERSON_RIGHT_HAND, THIRD_PERSON_LEFT_HAND -> copy(new Perspective(70, 0, 0, -0.75F, 1.25F, 3.25F, 1.65F, 1.65F, 1.65F), rotation, translation, scale);
            case FIRST_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND -> copy(ORIGINAL_FP_RIGHT, rotation, translation, scale);
            // Only rotation is replaced here, so on the ground translation stays 0 and scale stays
            // 1.
            case GROUND -> rotation = new Vector3f(0, 0, -90);
            case GUI, FIXED -> copy(new Perspective(0, -90, 0, -0.25F, 1.25F, -0.5F, 1.5F, 1.5F, 1.5F), rotation, translation, scale);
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

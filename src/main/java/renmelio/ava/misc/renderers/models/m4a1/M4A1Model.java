/*
 * Supplies the M4A1 item model: fixed transforms for each view, keyframe tables for running,
 * reloading, left-hand reloading and drawing, and extra part models whose quads are added to the
 * gun's own. The overridden getters give these tables, poses and locations to the ModifiedGunModel
 * base. The magazine and slide quads are shifted by frame windows keyed on the inherited reload
 * value. Subclasses swap part models by overriding getMagazine and getSlide, and they keep all the
 * motion. Each part location must be registered through addSpecialModels before its model can be
 * found.
 */
package renmelio.ava.misc.renderers.models.m4a1;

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

import renmelio.ava.misc.Pair;
import renmelio.ava.misc.renderers.Animation;
import renmelio.ava.misc.renderers.Perspective;
import renmelio.ava.misc.renderers.models.ModifiedGunModel;

public class M4A1Model extends ModifiedGunModel
{
    /**
     * Resting first-person pose. It opens and closes the reload and draw tables, and
     * handlePerspective reuses it for both first-person hands, so those animations start and end
     * where the static view sits.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(ZERO_V, new Vector3f(-0.75F, 2.0F, -3.5F), new Vector3f(4F, 4F, 1.65F));
    /**
     * The left-hand reload table ends on this pose at frames 50 and 52.
     */
    public static final Perspective LEFT_HAND_IDLE = new Perspective(-3.0F, 0.0F, 26.0F, -0.35F, -0.3F, 0.175F, 0.9F, 1.475F, 1.0F);

    /**
     * Every run keyframe shares this rotation and RUN_SCALE, so only the translation changes while
     * running.
     */
    private static final float[] RUN_ROTATION = {-27F, 55F, 36F};
    private static final float[] RUN_SCALE = {2.5F, 3F, 2F};
    private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[]{-11.75F, 1.75F, 1F}, RUN_SCALE);
    private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[]{-12.75F, 1F, 1F}, RUN_SCALE);
    /**
     * Run cycle keyframes at frames 0, 3, 6, 9 and 12. The x offset goes -11.75, -12.75, -14,
     * -12.75, -11.75, so the last pose equals the first and the cycle can repeat without a jump.
     */
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, RUN_1));
        add(new Animation(3, RUN_2));
        add(new Animation(6, new Perspective(RUN_ROTATION, new float[]{-14F, 1.5F, 1F}, RUN_SCALE)));
        add(new Animation(9, RUN_2));
        add(new Animation(12, RUN_1));
    }};

    // magazine
    private static final Perspective RELOAD_1 = new Perspective(new float[]{41F, 2F, 0F}, new float[]{-3F, 11.25F, -0.25F}, new float[]{2.85F, 3F, 2.25F});
    // magazine
    private static final Perspective RELOAD_2 = new Perspective(new float[]{14F, 2F, -7F}, new float[]{-3F, 6F, 0F}, new float[]{2.85F, 3F, 1.65F});
    private static final Perspective RELOAD_3 = new Perspective(new float[]{27F, 2F, -6F}, new float[]{-2.25F, 7.5F, 0F}, new float[]{2.85F, 3F, 1.65F});
    private static final Perspective RELOAD_4 = new Perspective(new float[]{4F, 12F, -24F}, new float[]{-1.5F, 3.75F, -1.75F}, new float[]{2.85F, 3F, 1.65F});
    private static final Perspective RELOAD_5 = new Perspective(new float[]{18F, -29F, 28F}, new float[]{-1.75F, 4.75F, -3F}, new float[]{2.85F, 3F, 1.65F});
    private static final Perspective RELOAD_6 = new Perspective(new float[]{37F, -17F, 32F}, new float[]{-4.5F, 6F, -1.5F}, new float[]{2.85F, 3F, 1.65F});
    private static final Perspective RELOAD_7 = new Perspective(new float[]{37F, -29F, 34F}, new float[]{-0.25F, 7.25F, -3F}, new float[]{2.85F, 3F, 1.65F});
    /**
     * Gun keyframes for the reload, from frame 0 to 52. The gun leaves ORIGINAL_FP_RIGHT and
     * returns to it. RELOAD_3 at both 13 and 33 brackets the RELOAD_4 pose at 28. The magazine
     * window (7 to 27) and the slide window (38 to 45) below fall inside this span.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, ORIGINAL_FP_RIGHT));
        // magazine eject
        add(new Animation(5, RELOAD_1));
        add(new Animation(8, RELOAD_2));
        add(new Animation(13, RELOAD_3));
        add(new Animation(28, RELOAD_4));
        add(new Animation(33, RELOAD_3));
        add(new Animation(38, RELOAD_5));
        add(new Animation(41, RELOAD_6));
        add(new Animation(45, RELOAD_7));
        // Two identical keyframes at 51 and 52 hold the rest pose through the final frame.
        add(new Animation(51, ORIGINAL_FP_RIGHT));
        add(new Animation(52, ORIGINAL_FP_RIGHT));
    }};

    private static final Perspective LEFT_HAND_RELOADING = new Perspective(18F, 17F, 35F, -0.025F, -0.45F, -0.1F, 0.75F, 1.3F, 0.625F);
    private static final Perspective LEFT_HAND_RELOADING_2 = new Perspective(-23F, 31F, 47F, 0.35F, -0.775F, -0.05F, 0.725F, 2.075F, 0.65F);
    private static final Perspective LEFT_HAND_RELOADING_3 = new Perspective(-10F, -12F, 49F, 0.65F, -0.85F, 0.275F, 0.725F, 2.075F, 0.65F);
    private static final Perspective LEFT_HAND_RELOADING_4 = new Perspective(-28F, 7F, 28F, 0.325F, -1.125F, 0.550F, 0.725F, 2.075F, 0.65F);
    private static final Perspective LEFT_HAND_RELOADING_5 = new Perspective(-23F, 7F, 21F, 0.175F, -1.200F, 0.675F, 0.725F, 2.075F, 0.65F);
    /**
     * Left-hand keyframes on the same 0 to 52 frame scale as RELOAD_ANIMATION. Equal poses at 0
     * and 28 keep the hand still while the magazine moves. The hand then passes through four poses
     * and settles on LEFT_HAND_IDLE from frame 50 on.
     */
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {{
        add(new Animation(0, LEFT_HAND_RELOADING));
        add(new Animation(28, LEFT_HAND_RELOADING));
        add(new Animation(34, LEFT_HAND_RELOADING_2));
        add(new Animation(36, LEFT_HAND_RELOADING_2));
        add(new Animation(38, LEFT_HAND_RELOADING_3));
        add(new Animation(41, LEFT_HAND_RELOADING_4));
        add(new Animation(44, LEFT_HAND_RELOADING_5));
        add(new Animation(47, LEFT_HAND_RELOADING_5));
        add(new Animation(50, LEFT_HAND_IDLE));
        add(new Animation(52, LEFT_HAND_IDLE));
    }};

    public static final Perspective DRAW_HIDDEN = new Perspective(new float[]{-48F, 32F, 9F}, new float[]{-4.75F, -3.5F, 0.5F}, new float[]{3F, 3F, 2F});
    /**
     * Holds DRAW_HIDDEN for frames 0 to 3, moves to the rest pose over frames 3 to 7, and holds it
     * to frame 10.
     */
    public static final ArrayList<Animation> DRAW_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, DRAW_HIDDEN));
        add(new Animation(3, DRAW_HIDDEN));
        add(new Animation(7, ORIGINAL_FP_RIGHT));
        add(new Animation(10, ORIGINAL_FP_RIGHT));
    }};

    private static final Perspective AIMING = new Perspective(fArr(0F), new float[]{-9.005F, 4.517F, 9F}, new float[]{4F, 4F, 0.35F});

    /**
     * Extra part models drawn on top of the base gun. Each one is passed to addSpecialModels
     * below.
     */
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:m4a1/m4a1_magazine#inventory");
    public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:m4a1/m4a1_slide#inventory");
    public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:m4a1/m4a1_fire#inventory");
    public static final ModelResourceLocation LENS = new ModelResourceLocation("ava:m4a1/m4a1_lens#inventory");
    public static final ModelResourceLocation LENS_ADS = new ModelResourceLocation("ava:m4a1/m4a1_lens_ads#inventory");

    public M4A1Model(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(origin, stack, world, entity);
    }

    /**
     * Pairs LENS with LENS_ADS in that order. M4A1XPlorerModel keeps the first entry and replaces
     * the second.
     */
    @Override
    protected Pair<ModelResourceLocation, ModelResourceLocation> getLensModel()
    {
        return Pair.of(LENS, LENS_ADS);
    }

    /**
     * A request for one face (side not null) gets only the base quads. The request with a null
     * side adds the fire, magazine and slide parts, in that order, to the list returned by super.
     */
    @Override
    public List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction side, RandomSource rand) 
    {
        List<BakedQuad> quads = super.m_213637_(state, side, rand);
        if (side != null)
            return quads;
        quads.addAll(this.getFireQuads());
        quads.addAll(this.getMagazineQuads());
        quads.addAll(this.getSlideQuads());
        return quads;
    }

    /**
     * Subclasses override this and getSlide to reskin the parts. getMagazineQuads and
     * getSlideQuads read the part location through these getters, so the motion does not change
     * when the model does.
     */
    protected ModelResourceLocation getMagazine()
    {
        return MAGAZINE;
    }

    protected ModelResourceLocation getSlide()
    {
        return SLIDE;
    }

    @Override
    public Perspective getAimingPosition() 
    {
        return AIMING;
    }

    @Override
    protected ModelResourceLocation getFireModel() 
    {
        return FIRE;
    }

    protected List<BakedQuad> getSlideQuads()
    {
        // During frames 38 to 43 the slide moves 3.5 south. Over 43 to 45 it moves north back
        // home; that window is tried only when the first call returns false.
        return get(getSlide(), newQuad ->
        {
            if (!this.translateQuadTo(newQuad, 3.5F, reload, 38, 43, Direction.SOUTH))
                this.translateQuadFrom(newQuad, 3.5F, reload, 43, 45, Direction.NORTH);
        });
    }

    /**
     * Three frame windows, each tried only when the call before it returns false. Frames 7 to 13
     * use translateQuadTo with 4 DOWN, frames 13 to 21 use translateQuad with -4 UP, and frames 21
     * to 27 use translateQuadFrom with 4 UP. Adjacent windows share their boundary frames, 13 and
     * 21.
     */
    protected List<BakedQuad> getMagazineQuads()
    {
        return get(getMagazine(), newQuad ->
        {
            if (!this.translateQuadTo(newQuad, 4F, reload, 7, 13, Direction.DOWN))
                if (!this.translateQuad(newQuad, -4F, reload, 13, 21, Direction.UP))
                    this.translateQuadFrom(newQuad, 4F, reload, 21, 27, Direction.UP);
        });
    }

    /**
     * Registers all five part locations with Forge's model bakery so that their models get loaded.
     * A location added above without a call here would have no baked model to draw, so this must
     * run before models are baked.
     */
    public static void addSpecialModels()
    {
        ForgeModelBakery.addSpecialModel(MAGAZINE);
        ForgeModelBakery.addSpecialModel(SLIDE);
        ForgeModelBakery.addSpecialModel(FIRE);
        ForgeModelBakery.addSpecialModel(LENS);
        ForgeModelBakery.addSpecialModel(LENS_ADS);
    }

    /**
     * Picks a rotation, translation and scale for each transform type, then passes them, together
     * with the type and the pose stack, to modifyPerspective. Types not listed keep the starting
     * values: zero rotation, zero translation and scale 1.
     */
    public BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack mat) 
    {
        Vector3f rotation = new Vector3f(0F, 0F, 0F);
        Vector3f translation = new Vector3f(0F, 0F, 0F);
        Vector3f scale = new Vector3f(1F, 1F, 1F);
        switch (type)
        {
            default: break;
            // The left and right hands share one set of values, in third person and in first
            // person alike.
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                rotation = new Vector3f(70F, 0F, 0F);
                translation = new Vector3f(-2F, 5.25F, 4F);
                scale = new Vector3f(2.3F, 2.3F, 1.95F);
                break;
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                // First person reads ORIGINAL_FP_RIGHT, so the static view matches the first and
                // last keyframes of the reload and draw tables.
                rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
                translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
                scale = ORIGINAL_FP_RIGHT.scale.m_122281_();
                break;
            // GROUND and GUI only rotate and translate, and keep the default scale of 1.
            case GROUND:
                rotation = new Vector3f(0F, 0F, -90F);
                translation = new Vector3f(0F, -3.5F, 00F);
                break;
            case GUI:
                rotation = new Vector3f(0F, -90F, 0F);
                translation = new Vector3f(0.25F, 1F, 0F);
                break;
            case FIXED:
                rotation = new Vector3f(0F, -90F, 0F
                ); 
                translation = new Vector3f(-1F, 2.25F, -1.5F);
                scale = v3f(2.4F);
                break;
        }
        return modifyPerspective(rotation, translation, scale, type, mat);
    }

    /**
     * These getters return the shared static lists, so any change to a returned list affects every
     * M4A1 model and every subclass.
     */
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
    protected List<Animation> getDrawAnimation()
    {
        return DRAW_ANIMATION;
    }

    @Override
    public Perspective getOriginalFpRight() 
    {
        return ORIGINAL_FP_RIGHT;
    }
}

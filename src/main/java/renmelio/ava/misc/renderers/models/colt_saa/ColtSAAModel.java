/*
 * Supplies the baked model for the Colt SAA gun item: the base gun quads, plus separately baked
 * fire, wheel and bullet parts whose quads are moved according to the inherited reload value.
 * Static keyframe lists describe the gun's pose for running, reloading and drawing, and the two
 * hands' first-person reload poses, and each list is handed to ModifiedGunModel through the getter
 * overrides. handlePerspective chooses a fixed rotation, translation and scale for each camera
 * transform and passes them to modifyPerspective. The part models can only be fetched after
 * addSpecialModels has registered their locations with the Forge bakery.
 */
package renmelio.ava.misc.renderers.models.colt_saa;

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

public class ColtSAAModel extends ModifiedGunModel
{
    /**
     * Resting first-person pose, built as (rotation, translation, scale) vectors;
     * handlePerspective reads these same three fields. The reload and draw lists start or end on
     * it, so those animations settle back into the held pose.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(-5, -7, 0), new Vector3f(-6, 5.5f, 4), new Vector3f(0.8f, 0.8f, 0.65f));

    /**
     * Shared by every run keyframe, so only the translation changes during a run cycle.
     */
    private static final float[] RUN_ROTATION = {56, 2, 19};
    private static final float[] RUN_SCALE = {0.8F, 0.8F, 0.8F};
    private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[]{-4.75F, 7.75f, 6.5f}, RUN_SCALE);
    private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[]{-4.5F, 8.5f, 6.5f}, RUN_SCALE);
    
    /**
     * Keyframes in ascending order of their first argument; the list starts and ends on RUN_1, so
     * the last frame matches the first. The translation sways from x -4.75 through -4.5 to -4.25
     * and back.
     */
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>()
    {{
        this.add(new Animation(0, RUN_1));
        this.add(new Animation(3, RUN_2));
        this.add(new Animation(6, new Perspective(RUN_ROTATION, new float[]{-4.25F, 7.75f, 6.5f}, RUN_SCALE)));
        this.add(new Animation(9, RUN_2));
        this.add(new Animation(12, RUN_1));
        
    }};

    /**
     * The two reload poses share translation x and z and differ in rotation and in y (8 against
     * 5).
     */
    private static final Perspective RELOAD = new Perspective(new float[]{56, -49, 60}, new float[]{-7.5f, 8, 6.5f}, new float[]{0.8f, 0.8f, 0.8f});
    private static final Perspective RELOAD_2 = new Perspective(new float[]{-45, -36, -17}, new float[]{-7.5f, 5f, 6.5f}, new float[]{0.8f, 0.8f, 0.8f});
    /**
     * A repeated pose holds still: RELOAD is held from 5 to 48 and RELOAD_2 from 51 to 85, and the
     * gun returns to ORIGINAL_FP_RIGHT at 90. This matches the 90 used by both hand reload lists.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>()
    {{
        this.add(new Animation(0, ORIGINAL_FP_RIGHT));
        this.add(new Animation(5, RELOAD));
        this.add(new Animation(48, RELOAD));
        this.add(new Animation(51, RELOAD_2));
        this.add(new Animation(85, RELOAD_2));
        this.add(new Animation(90, ORIGINAL_FP_RIGHT));
    }};

    /**
     * Built with the nine-float constructor; the hand reload lists start and end on these poses.
     */
    public static final Perspective IDLE_LEFT = new Perspective( -7, 0, 33, -0.025f,
            -0.725f, -0.075f, 0.675f, 1f, 0.75F);

    public static final Perspective IDLE_RIGHT = new Perspective(0, 0, 0, 0.05f,
            -0.7f, -0.245f, 0.475f, 1f, 0.4f);

    /**
     * The first two right-hand poses differ only in z rotation (-12 against -17) and a small
     * translation. The last two change z rotation to -34 and narrow the x scale to 0.275.
     */
    public static final Perspective RIGHT_HAND_RELOADING_FP = new Perspective(new float[]{-51F, 0F, -12F}, new float[]{-0.05F, -0.425F, 0.15F},
            new float[]{0.75F, 1.0F, 0.525F});
    public static final Perspective RIGHT_HAND_RELOADING_FP_2 = new Perspective(new float[]{-51F, 0F, -17F}, new float[]{-0.05F, -0.45F, 0.175F},
            new float[]{0.75F, 1.0F, 0.525F});
    public static final Perspective RIGHT_HAND_RELOADING_FP_3 = new Perspective(new float[]{-51F, 0F, -34F}, new float[]{-0.35F, -0.5F, 0.15F},
            new float[]{0.275F, 1.025F, 0.6F});
    public static final Perspective RIGHT_HAND_RELOADING_FP_4 = new Perspective(new float[]{-51F, 0F, -34F}, new float[]{-0.375F, -0.5F, 0.175F},
            new float[]{0.275F, 1.025F, 0.6F});
    /**
     * From 4 to 31 the right hand switches between poses 1 and 2 every two or three steps, which
     * lines up with the six bullet windows in getBulletQuads. From 40 to 85 it switches between
     * poses 3 and 4 while the wheel turns in its second window, then it returns to IDLE_RIGHT at
     * 90.
     */
    public static final ArrayList<Animation> RIGHT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {{
        this.add(new Animation(0, IDLE_RIGHT));
        this.add(new Animation(4, RIGHT_HAND_RELOADING_FP));
        this.add(new Animation(6, RIGHT_HAND_RELOADING_FP_2));
        this.add(new Animation(9, RIGHT_HAND_RELOADING_FP));
        this.add(new Animation(11, RIGHT_HAND_RELOADING_FP_2));
        this.add(new Animation(14, RIGHT_HAND_RELOADING_FP));
        this.add(new Animation(16, RIGHT_HAND_RELOADING_FP_2));
        this.add(new Animation(19, RIGHT_HAND_RELOADING_FP));
        this.add(new Animation(21, RIGHT_HAND_RELOADING_FP_2));
        this.add(new Animation(24, RIGHT_HAND_RELOADING_FP));
        this.add(new Animation(26, RIGHT_HAND_RELOADING_FP_2));
        this.add(new Animation(29, RIGHT_HAND_RELOADING_FP));
        this.add(new Animation(31, RIGHT_HAND_RELOADING_FP_2));
        this.add(new Animation(33, RIGHT_HAND_RELOADING_FP_2));
        this.add(new Animation(40, RIGHT_HAND_RELOADING_FP_3));
        this.add(new Animation(47, RIGHT_HAND_RELOADING_FP_3));
        this.add(new Animation(51, RIGHT_HAND_RELOADING_FP_4));
        this.add(new Animation(54, RIGHT_HAND_RELOADING_FP_3));
        this.add(new Animation(57, RIGHT_HAND_RELOADING_FP_4));
        this.add(new Animation(60, RIGHT_HAND_RELOADING_FP_3));
        this.add(new Animation(64, RIGHT_HAND_RELOADING_FP_4));
        this.add(new Animation(67, RIGHT_HAND_RELOADING_FP_3));
        this.add(new Animation(70, RIGHT_HAND_RELOADING_FP_4));
        this.add(new Animation(74, RIGHT_HAND_RELOADING_FP_3));
        this.add(new Animation(77, RIGHT_HAND_RELOADING_FP_4));
        this.add(new Animation(81, RIGHT_HAND_RELOADING_FP_3));
        this.add(new Animation(84, RIGHT_HAND_RELOADING_FP_4));
        this.add(new Animation(85, RIGHT_HAND_RELOADING_FP_4));
        this.add(new Animation(90, IDLE_RIGHT));
    }};

    /**
     * Differs from the second left-hand pose only in translation z (0.2 against 0.1).
     */
    public static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(new float[]{-40F, 0F, 24F}, new float[]{0.15F, -0.575F, 0.2F},
            new float[]{0.525F, 1.0F, 0.45F});
    public static final Perspective LEFT_HAND_RELOADING_FP_2 = new Perspective(new float[]{-40F, 0F, 24F}, new float[]{0.15F, -0.575F, 0.1F},
            new float[]{0.525F, 1.0F, 0.45F});
    /**
     * The left hand holds one pose from 3 to 47 and switches to the second by 50, which it holds
     * until 85. This covers the same span as the gun's RELOAD and RELOAD_2 holds.
     */
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {{
        this.add(new Animation(0, IDLE_LEFT));
        this.add(new Animation(3, LEFT_HAND_RELOADING_FP));
        this.add(new Animation(47, LEFT_HAND_RELOADING_FP));
        this.add(new Animation(50, LEFT_HAND_RELOADING_FP_2));
        this.add(new Animation(85, LEFT_HAND_RELOADING_FP_2));
        this.add(new Animation(90, IDLE_LEFT));
    }};

    /**
     * Same y and z rotation and translation x and z as the run rotation, but tilted to 74 and
     * lowered to y 2.
     */
    private static final Perspective DRAW = new Perspective(new float[]{74, 2, 19}, new float[]{-4.75F, 2f, 6.5f}, new float[]{0.8f, 0.8f, 0.65f});
    /**
     * The gun holds DRAW for the first two steps, rises into the resting pose by 6, and stays
     * there at 8.
     */
    public static final ArrayList<Animation> DRAW_ANIMATION = new ArrayList<Animation>()
    {{
        this.add(new Animation(0, DRAW));
        this.add(new Animation(2, DRAW));
        this.add(new Animation(6, ORIGINAL_FP_RIGHT));
        this.add(new Animation(8, ORIGINAL_FP_RIGHT));
    }};

    /**
     * The three part models are baked apart from the gun so that each can be moved on its own;
     * they are only available once addSpecialModels has run.
     */
    public static final ModelResourceLocation BULLET = new ModelResourceLocation("ava:colt_saa/colt_saa_bullet#inventory");
    public static final ModelResourceLocation WHEEL = new ModelResourceLocation("ava:colt_saa/colt_saa_wheel#inventory");
    public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:colt_saa/colt_saa_fire#inventory");

    public ColtSAAModel(BakedModel originalModel, ItemStack gunItem, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(originalModel, gunItem, world, entity);
    }

    @Override
    public List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction side, RandomSource rand)
    {
        List<BakedQuad> quads = super.m_213637_(state, side, rand);
        // The extra parts are added only to the list for a null side, so callers asking for a
        // specific face get only the base model's quads.
        if (side != null)
            return quads;

        // The parts are appended to the base quads in the order fire, wheel, bullets.
        quads.addAll(getFireQuads());
        quads.addAll(getWheelQuads());
        quads.addAll(getBulletQuads());
        return quads;
    }

    protected ModelResourceLocation getWheel()
    {
        return WHEEL;
    }

    @Override
    protected ModelResourceLocation getFireModel()
    {
        return FIRE;
    }

    /**
     * The Z-axis rotation of the wheel turns around this point in model coordinates.
     */
    private static final Vector3f PIVOT = new Vector3f(7.99980F, 8.27210F, 10.15590F);
    protected List<BakedQuad> getWheelQuads()
    {
        List<BakedQuad> quads = get(getWheel());
        // The inner call applies a 720 degree turn over the reload window 3 to 35, and its result
        // goes through the outer call for 47 to 87. This means the cylinder spins twice while the
        // bullets go in and twice again in the second reload phase.
        return rotateQuadTo(rotateQuadTo(quads, 720F, reload, 3, 35, Direction.Axis.Z, PIVOT), 720F, reload, 47, 87, Direction.Axis.Z, PIVOT);
    }

    protected List<BakedQuad> getBulletQuads()
    {
        // Every bullet quad goes through each of the six windows, each pushing it 2.5 toward SOUTH
        // over two or three reload steps (the last runs 32 to 35). The windows end at 9, 14, 19,
        // 24, 29 and 35, a little after the right hand's switches at 6, 11, 16, 21, 26 and 31.
        return get(BULLET, (quad) -> {
            translateQuadTo(quad, 2.5f, reload, 7, 9, Direction.SOUTH);
            translateQuadTo(quad, 2.5f, reload, 12, 14, Direction.SOUTH);
            translateQuadTo(quad, 2.5f, reload, 17, 19, Direction.SOUTH);
            translateQuadTo(quad, 2.5f, reload, 22, 24, Direction.SOUTH);
            translateQuadTo(quad, 2.5f, reload, 27, 29, Direction.SOUTH);
            translateQuadTo(quad, 2.5f, reload, 32, 35, Direction.SOUTH);
        });
    }

    /**
     * Registering these locations with the Forge bakery lets them be baked with other models. It
     * has to run before any get call on WHEEL, FIRE or BULLET.
     */
    public static void addSpecialModels()
    {
        ForgeModelBakery.addSpecialModel(WHEEL);
        ForgeModelBakery.addSpecialModel(FIRE);
        ForgeModelBakery.addSpecialModel(BULLET);
    }

    public BakedModel handlePerspective(ItemTransforms.TransformType cameraTransform, PoseStack mat)
    {
        // These are the defaults for any transform without its own case: zero rotation and
        // translation, and the scale from ONE_V. The GUI case keeps this default scale.
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = ONE_V.m_122281_();

        switch (cameraTransform)
        {
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                rotation = new Vector3f(70, 0, 0);
                translation = new Vector3f(-1f, 3.75f, 3f);
                scale = v3f(1.1f);
                break;
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                // Both first-person hands use the right-hand resting pose.
                rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
                translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
                scale = ORIGINAL_FP_RIGHT.scale.m_122281_();
                break;
            case GROUND:
                // On the ground the gun is rolled -90 degrees about z and shown at 0.8 scale.
                rotation = new Vector3f(0, 0, -90);
                translation = new Vector3f(0, 0, -0.25f);
                scale = v3f(0.8f);
                break;
            case GUI:
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(0, 0.75f, 0);
                break;
            case FIXED:
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(0, 0.25f, -0.5f);
                scale = v3f(1.15f);
                break;
            default:
                break;
        }
        // Every case ends here, so the chosen values and the camera transform always go through
        // the same call.
        return modifyPerspective(rotation, translation, scale, cameraTransform, mat);
    }

    /**
     * The getters return the shared static lists, not copies, so a change made through them would
     * affect every ColtSAAModel instance.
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

    /**
     * Exposes the resting pose so code outside this class can use the same first-person values
     * that handlePerspective and the animations use.
     */
    @Override
    public Perspective getOriginalFpRight() {
        return ORIGINAL_FP_RIGHT;
    }
}

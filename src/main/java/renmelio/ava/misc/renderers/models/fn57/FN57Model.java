/*
 * Builds the FN57 pistol's item model on top of P226Model, swapping in its own slide and magazine
 * part models, display transforms and reload keyframes. The three reload lists drive the gun, the
 * right hand and the left hand in first person, and each ends at key 34 on a rest pose, so all
 * three finish together. getSlideQuads and getMagazineQuads shift each part's quads according to
 * the inherited fire and reload fields. handlePerspective picks fixed rotation, translation and
 * scale per display type before handing them to modifyPerspective. addSpecialModels registers the
 * two part locations with Forge's model bakery.
 */
package renmelio.ava.misc.renderers.models.fn57;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ForgeModelBakery;

import renmelio.ava.misc.renderers.Animation;
import renmelio.ava.misc.renderers.Perspective;
import renmelio.ava.misc.renderers.models.p226.P226Model;

public class FN57Model extends P226Model
{
    /**
     * First-person rest pose: handlePerspective uses it for both first-person hands,
     * getOriginalFpRight returns it, and the reload keyframes start from it at key 0 and return to
     * it at key 34.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(-3.0F, -7.0F, 0.0F), new Vector3f(-2.5F, 3.75F, 3.25F), new Vector3f(1.5F, 1.4F, 0.9F));
    /**
     * RELOAD_4 alone passes an explicit third array instead of fArr(1.4F), differing only in its
     * last value, 1.1F.
     */
    private static final Perspective RELOAD = new Perspective(new float[]{54, 7.0F, -27.0F}, new float[]{-4, 8.0F, 4.25F}, fArr(1.4F));
    private static final Perspective RELOAD_2 = new Perspective(new float[]{19, -12.0F, -64.0F}, new float[]{-2, 6.75F, 4.25F}, fArr(1.4F));
    private static final Perspective RELOAD_3 = new Perspective(new float[]{19, -12.0F, -60.0F}, new float[]{-1, 7.0F, 3.75F}, fArr(1.4F));
    private static final Perspective RELOAD_4 = new Perspective(new float[]{17, 6.0F, -17.0F}, new float[]{-6, 5.5F, 3.75F}, new float[]{1.4F, 1.4F, 1.1F});

    /**
     * Each Animation pairs a key with a pose, added in ascending key order by the double-brace
     * initializer when the class loads. RELOAD_2 is listed at both 9 and 17, and RELOAD_4 at both
     * 25 and 30, so each of those spans has the same pose at both ends.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>()
    {{
        this.add(new Animation(0, ORIGINAL_FP_RIGHT));
        this.add(new Animation(4, RELOAD));
        this.add(new Animation(9, RELOAD_2));
        this.add(new Animation(17, RELOAD_2));
        this.add(new Animation(21, RELOAD_3));
        this.add(new Animation(25, RELOAD_4));
        this.add(new Animation(30, RELOAD_4));
        this.add(new Animation(34, ORIGINAL_FP_RIGHT));
    }};

    private static final Perspective RIGHT_HAND_RELOADING_FP = new Perspective(-39.0F, 24.0F, -12.0F, -0.075F, -0.425F, 0.1F, 1.0F, 1.0F, 1.0F);
    private static final Perspective RIGHT_HAND_RELOADING_2_FP = new Perspective(-15.0F, 68.0F, -7.0F, -0.175F, -0.65F, -0.35F, 1.0F, 1.0F, 1.0F);
    private static final Perspective RIGHT_HAND_RELOADING_3_FP = new Perspective(-13.0F, 65.0F, -3.0F, -0.275F, -0.6F, -0.45F, 1.0F, 1.0F, 1.0F);
    private static final Perspective RIGHT_HAND_RELOADING_4_FP = new Perspective(-13.0F, 111.0F, -7.0F, -0.3F, -0.625F, -0.25F, 1.0F, 1.0F, 1.0F);
    /**
     * Right-hand keys track the gun's list closely: 0, 4, 9, 30 and 34 match, while 16, 20 and 26
     * sit one key off the gun's 17, 21 and 25. The list starts and ends on the inherited
     * RIGHT_HAND_IDLE.
     */
    public static final ArrayList<Animation> RIGHT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {{
        this.add(new Animation(0, RIGHT_HAND_IDLE));
        this.add(new Animation(4, RIGHT_HAND_RELOADING_FP));
        this.add(new Animation(9, RIGHT_HAND_RELOADING_2_FP));
        this.add(new Animation(16, RIGHT_HAND_RELOADING_2_FP));
        this.add(new Animation(20, RIGHT_HAND_RELOADING_3_FP));
        this.add(new Animation(26, RIGHT_HAND_RELOADING_4_FP));
        this.add(new Animation(30, RIGHT_HAND_RELOADING_4_FP));
        this.add(new Animation(34, RIGHT_HAND_IDLE));
    }};
    /**
     * The first two left-hand poses share their first three and last three values and differ only
     * in the middle three.
     */
    private static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(-38.0F, 22.0F, 46.0F, 0.2F, -0.45F, 0.5F, 0.8F, 1.0F, 1.025F);
    private static final Perspective LEFT_HAND_RELOADING_2_FP = new Perspective(-38.0F, 22.0F, 46.0F, 0.0F, -0.4F, 0.25F, 0.8F, 1.0F, 1.025F);
    private static final Perspective LEFT_HAND_RELOADING_3_FP = new Perspective(-63.0F, 31.0F, 40.0F, -0.075F, -0.175F, 0.475F, 1.0F, 1.0F, 1.0F);
    /**
     * Unlike the right-hand list, this one starts on LEFT_HAND_RELOADING_FP rather than an idle
     * pose and holds it until key 18. It reaches the inherited LEFT_HAND_IDLE only at the final
     * key, 34.
     */
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {{
        this.add(new Animation(0, LEFT_HAND_RELOADING_FP));
        this.add(new Animation(18, LEFT_HAND_RELOADING_FP));
        this.add(new Animation(20, LEFT_HAND_RELOADING_2_FP));
        this.add(new Animation(22, LEFT_HAND_RELOADING_2_FP));
        this.add(new Animation(29, LEFT_HAND_RELOADING_3_FP));
        this.add(new Animation(31, LEFT_HAND_RELOADING_3_FP));
        this.add(new Animation(34, LEFT_HAND_IDLE));
    }};

    /**
     * Part models returned by getMagazine and getSlide and registered in addSpecialModels.
     */
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:fn57/fn57_magazine#inventory");

    public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:fn57/fn57_slide#inventory");

    public FN57Model(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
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

    @Override
    protected List<BakedQuad> getSlideQuads()
    {
        // The fire check and the reload checks are independent, so while fire is nonzero the slide
        // gets the 2-unit south shift on top of any reload movement.
        return get(getSlide(), newQuad ->
        {
            if (this.fire != 0)
            {
                this.translateQuad(newQuad, 2, Direction.SOUTH);
            }

            // The 29–30 call runs only when the 1–28 call returns false, so the two reload windows
            // never both move the slide. Over 29–30 the slide moves north, back home.
            if (!translateQuad(newQuad, 2.0F, this.reload, 1, 28, Direction.SOUTH))
            {
                translateQuadFrom(newQuad, 2.0F, this.reload, 29, 30, Direction.NORTH);
            }
        });
    }

    @Override
    protected List<BakedQuad> getMagazineQuads()
    {
        return get(getMagazine(), newQuad ->
        {
            // This follows the slide's pattern. Over reload 4–6 the magazine moves 2 down through
            // translateQuadTo. Only when that call returns false is the 26–27 move applied, which
            // goes the opposite way, up.
            if (!translateQuadTo(newQuad, 2.0F, this.reload, 4, 6, Direction.DOWN))
            {
                translateQuadFrom(newQuad, 2.0F, this.reload, 26, 27, Direction.UP);
            }
        });
    }

    public static void addSpecialModels()
    {
        ForgeModelBakery.addSpecialModel(MAGAZINE);
        ForgeModelBakery.addSpecialModel(SLIDE);
    }

    @Override
    public BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack mat)
    {
        // Display types without a case, which fall to the empty default, keep zero rotation and
        // translation and a scale taken from ONE_V.
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = ONE_V.m_122281_();
        switch (type)
        {
            case THIRD_PERSON_RIGHT_HAND, THIRD_PERSON_LEFT_HAND ->
            {
                rotation = new Vector3f(70, 0, 0);
                translation = new Vector3f(-0.75F, 1.25F, 3.25F);
                scale = v3f(1.65F);
            }
            case FIRST_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND ->
            {
                rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
                translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
                scale = ORIGINAL_FP_RIGHT.scale.m_122281_();
            }
            // Ground rendering only rotates -90 about the third axis; translation and scale keep
            // their defaults.
            case GROUND -> rotation = new Vector3f(0, 0, -90);
            case GUI ->
            {
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(-0.25F, 1.25F, -0.5F);
                scale = v3f(1.5F);
            }
            case FIXED ->
            {
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(-0.5F, 1.25F, 0F);
                scale = v3f(1.5F);
            }
            default ->
            {
            }
        }
        return modifyPerspective(rotation, translation, scale, type, mat);
    }

    @Override
    protected ArrayList<Animation> getRunAnimation()
    {
        // RUN_ANIMATION is not declared in this class, so the run keyframes come from the
        // P226Model hierarchy.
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
        // Collections.emptyList gives an empty, immutable list, so this model has no draw
        // keyframes.
        return Collections.emptyList();
    }

    @Override
    public Perspective getOriginalFpRight()
    {
        return ORIGINAL_FP_RIGHT;
    }
}

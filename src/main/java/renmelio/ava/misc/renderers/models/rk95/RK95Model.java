/*
 * Builds a gun item model on top of ModifiedGunModel. It defines the keyframe lists for running,
 * drawing and reloading the gun and the hands, and adds extra quads for fire and two copies of a
 * separate magazine model. The quad method appends those extra quads only to the side-less quad
 * list, and the magazine quads are placed from the inherited reload counter. handlePerspective
 * picks a rotation, translation and scale for each view and passes them to modifyPerspective.
 * addSpecialModels registers MAGAZINE with Forge's model bakery, which the magazine quads depend
 * on, since they read that model through getMagazine.
 */
package renmelio.ava.misc.renderers.models.rk95;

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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.ForgeModelBakery;

import renmelio.ava.misc.renderers.Animation;
import renmelio.ava.misc.renderers.Perspective;
import renmelio.ava.misc.renderers.models.ModifiedGunModel;

public class RK95Model extends ModifiedGunModel
{
    /**
     * Rest pose for first person. The first-person case of handlePerspective uses it, and both the
     * draw and the reload lists end on it.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(0, 0, 0), new Vector3f(-6.75F, 6, 7.25F), new Vector3f(1, 1, 0.5F));

    /**
     * RUN_1 and RUN_3 differ only in the fourth value (-9.75 against -10.25), while RUN_2 sits
     * between them at -10 with a lower fifth value (5.45 against 5.9).
     */
    private static final Perspective RUN_1 = new Perspective(-31, 48, 37, -9.75F, 5.9F, 8.1F, 0.9F, 1, 0.825F);
    private static final Perspective RUN_2 = new Perspective(-31, 48, 37, -10, 5.45F, 8.1F, 0.9F, 1, 0.825F);
    private static final Perspective RUN_3 = new Perspective(-31, 48, 37, -10.25F, 5.9F, 8.1F, 0.9F, 1, 0.825F);
    /**
     * The keys run 0, 3, 6, 9, 12 with poses 1-2-3-2-1, so the last frame matches the first and
     * the cycle closes without a jump.
     */
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, RUN_1));
        add(new Animation(3, RUN_2));
        add(new Animation(6, RUN_3));
        add(new Animation(9, RUN_2));
        add(new Animation(12, RUN_1));
    }};
    private static final Perspective LEFT_HAND_RUN = new Perspective(-34, 3, -21, 0, -0.1F, -0.15F, 0.275F, 0.3F, 0.225F);
    private static final Perspective LEFT_HAND_RUN_2 = new Perspective(-34, 3, -21, 0.0125F, -0.1F, -0.125F, 0.275F, 0.3F, 0.225F);
    private static final Perspective LEFT_HAND_RUN_3 = new Perspective(-34, 3, -21, 0.025F, -0.1F, -0.15F, 0.275F, 0.3F, 0.225F);
    /**
     * Uses the same five keys and the same mirrored order as RUN_ANIMATION, so the left hand sways
     * in step with the gun.
     */
    public static final ArrayList<Animation> LEFT_HAND_RUN_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, LEFT_HAND_RUN));
        add(new Animation(3, LEFT_HAND_RUN_2));
        add(new Animation(6, LEFT_HAND_RUN_3));
        add(new Animation(9, LEFT_HAND_RUN_2));
        add(new Animation(12, LEFT_HAND_RUN));
    }};

    public static final Perspective LEFT_HAND_IDLE = new Perspective(-8, 24, 25, 0.05F, -0.6F, -0.265F, 0.3F, 1, 0.4F);
    private static final Perspective LEFT_HAND_DRAW = new Perspective(-10, 0, 38, 0.325F, -0.725F, -0.075F, 0.3F, 1, 0.4F);
    private static final Perspective LEFT_HAND_DRAW_2 = new Perspective(-21, 24, 26, 0.05F, -0.55F, -0.175F, 0.3F, 1, 0.4F);
    private static final Perspective LEFT_HAND_DRAW_3 = new Perspective(-7, 24, 24, 0.05F, -0.6F, -0.225F, 0.3F, 1, 0.4F);
    /**
     * Keys 0 and 5 both hold LEFT_HAND_DRAW, and keys 16 and 18 both hold LEFT_HAND_IDLE, so the
     * hand stays still over those spans. Keys 0, 11, 14 and 16 match keys in DRAW_ANIMATION.
     */
    public static final ArrayList<Animation> LEFT_HAND_DRAW_ANIMATION_FP = new ArrayList<Animation>()
    {{
        add(new Animation(0, LEFT_HAND_DRAW));
        add(new Animation(5, LEFT_HAND_DRAW));
        add(new Animation(10, LEFT_HAND_DRAW_2));
        add(new Animation(11, LEFT_HAND_IDLE));
        add(new Animation(14, LEFT_HAND_DRAW_3));
        add(new Animation(16, LEFT_HAND_IDLE));
        add(new Animation(18, LEFT_HAND_IDLE));
    }};
    
    private static final Perspective DRAW = new Perspective(66, -9, 9, -6.15F, -1.45F, 8.55F, 1, 1, 0.775F);
    private static final Perspective DRAW_2 = new Perspective(51, -9, 9, -6.15F, 5.675F, 8.275F, 1, 1, 1);
    private static final Perspective DRAW_3 = new Perspective(-6, 0, 0, -6.75F, 5.9F, 7.2F, 1, 1, 0.5F);
    /**
     * Starts at DRAW and reaches ORIGINAL_FP_RIGHT at key 11. It dips to DRAW_3 at 14, then holds
     * the rest pose from 16 to 20.
     */
    public static final ArrayList<Animation> DRAW_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, DRAW));
        add(new Animation(7, DRAW_2));
        add(new Animation(11, ORIGINAL_FP_RIGHT));
        add(new Animation(14, DRAW_3));
        add(new Animation(16, ORIGINAL_FP_RIGHT));
        add(new Animation(20, ORIGINAL_FP_RIGHT));
    }};
    
    private static final Perspective RELOAD_1 = new Perspective(46, -16, 5, -5.95F, 7.9F, 7.55F, 1, 1, 0.875F);
    private static final Perspective RELOAD_2 = new Perspective(49, -19, -1, -5.95F, 6.9F, 7.55F, 1, 1, 0.875F);
    private static final Perspective RELOAD_3 = new Perspective(55, -15, 3, -5.95F, 7.1F, 7.55F, 1, 1, 0.875F);
    private static final Perspective RELOAD_4 = new Perspective(53, -11, 5, -5.95F, 6.95F, 7.55F, 1, 1, 0.875F);

    private static final Perspective RELOAD_5 = new Perspective(45, -11, 5, -5.95F, 6.9F, 7.55F, 1, 1, 0.875F);
    private static final Perspective RELOAD_6 = new Perspective(42, -11, 3, -5.9F, 6.425F, 7.425F, 1, 1, 0.875F);
    private static final Perspective RELOAD_7 = new Perspective(52, -10, -2, -5.9F, 6.825F, 7.425F, 1, 1, 0.875F);
    /**
     * Begins and ends on ORIGINAL_FP_RIGHT, at keys 0 and 40. Every Perspective in between uses
     * the same scale values (1, 1, 0.875).
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, ORIGINAL_FP_RIGHT));
        add(new Animation(5, RELOAD_1));
        add(new Animation(9, RELOAD_2));
        add(new Animation(14, RELOAD_3));
        add(new Animation(20, RELOAD_4));

        add(new Animation(25, RELOAD_5));
        add(new Animation(28, RELOAD_6));
        add(new Animation(31, RELOAD_7));
        add(new Animation(40, ORIGINAL_FP_RIGHT));
    }};
    
    private static final Perspective LEFT_HAND_RELOADING = new Perspective(-69, 30, 58, 0.475F, -0.225F, 0.425F, 0.425F, 1, 0.45F);
    private static final Perspective LEFT_HAND_RELOADING_2 = new Perspective(-81, 29, 53, 0.2F, -0.2F, 0.15F, 0.425F, 1, 0.45F);
    private static final Perspective LEFT_HAND_RELOADING_3 = new Perspective(-68, 37, 50, 0.2F, -0.325F, 0.1F, 0.425F, 1, 0.45F);
    private static final Perspective LEFT_HAND_RELOADING_4 = new Perspective(-76, 32, 44, 0.1F, -0.25F, 0.225F, 0.425F, 1, 0.45F);
    
    private static final Perspective LEFT_HAND_RELOADING_5 = new Perspective(-71, 32, 44, 0.1F, -0.3F, 0.25F, 0.425F, 1, 0.45F);
    private static final Perspective LEFT_HAND_RELOADING_6 = new Perspective(-73, 30, 42, 0.1F, -0.275F, 0.225F, 0.425F, 1, 0.45F);
    
    /**
     * Spans the same 0 to 40 range as RELOAD_ANIMATION and shares its keys 20, 25, 28 and 31. It
     * starts and ends on LEFT_HAND_IDLE, and keys 2 and 7 hold one pose.
     */
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {{
        add(new Animation(0, LEFT_HAND_IDLE));
        add(new Animation(2, LEFT_HAND_RELOADING));
        add(new Animation(7, LEFT_HAND_RELOADING));
        add(new Animation(12, LEFT_HAND_RELOADING_2));
        add(new Animation(20, LEFT_HAND_RELOADING_3));
        
        add(new Animation(25, LEFT_HAND_RELOADING_4));
        add(new Animation(28, LEFT_HAND_RELOADING_5));
        add(new Animation(31, LEFT_HAND_RELOADING_6));
        
        add(new Animation(40, LEFT_HAND_IDLE));
    }};
    private static final Perspective RIGHT_HAND_RELOADING = new Perspective(-42, -11, 4, 0.2F, -0.55F, 0.35F, 1.025F, 1, 0.875F);
    private static final Perspective RIGHT_HAND_RELOADING_2 = new Perspective(-42, -11, 4, 0.2F, -0.5F, 0.25F, 1.025F, 1, 0.875F);
    /**
     * Moves between two poses over keys 0 to 10, then holds RIGHT_HAND_RELOADING unchanged from 10
     * to 40.
     */
    public static final ArrayList<Animation> RIGHT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {{
        add(new Animation(0, RIGHT_HAND_RELOADING));
        add(new Animation(5, RIGHT_HAND_RELOADING_2));
        add(new Animation(10, RIGHT_HAND_RELOADING));
        
        add(new Animation(40, RIGHT_HAND_RELOADING));
    }};

    public RK95Model(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(origin, stack, world, entity);
    }

    @Override
    public List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction side, RandomSource rand)
    {
        // When a side is given, the inherited quads come back untouched. The fire quads and both
        // magazine quad lists are appended only to the side-less list.
        List<BakedQuad> quads = super.m_213637_(state, side, rand);
        if (side != null)
            return quads;
        quads.addAll(getFireQuads());
        quads.addAll(getMagazineQuads());
        quads.addAll(getMagazine2Quads());
        return quads;
    }

    protected ModelResourceLocation getMagazine()
    {
        return MAGAZINE;
    }

    @Override
    protected List<BakedQuad> getFireQuads()
    {
        // Scales the inherited fire quads by 0.8 around FLAME_PIVOT on all three axes. Each scaled
        // quad is then shifted 10.5 north and 0.4 up.
        List<BakedQuad> quads = scaleQuad(super.getFireQuads(), 0.8F, FLAME_PIVOT, Direction.Axis.X, Direction.Axis.Y, Direction.Axis.Z);
        for (BakedQuad quad : quads)
        {
            translateQuad(quad, Direction.NORTH, 10.5F);
            translateQuad(quad, Direction.UP, 0.4F);
        }
        return quads;
    }

    protected List<BakedQuad> getMagazineQuads()
    {
        // The flag passed to get is true only while reload is between 19 and 23 inclusive.
        return get(getMagazine(), (newQuad) ->
        {
            translateQuadTo(newQuad, 3, reload, 17, 19, Direction.SOUTH, Direction.DOWN);
        }, reload >= 19 && reload <= 23);
    }
    
    protected List<BakedQuad> getMagazine2Quads()
    {
        return get(getMagazine(), newQuad ->
        {
            // Applies the 13 to 20 move first in every case. The 20 to 23 move is tried only if
            // the 15 to 20 call returns false, and the 7 to 13 move only if both of those return
            // false.
            translateQuad(newQuad, 0.5F, reload, 13, 20, new Direction[] {Direction.WEST, Direction.DOWN});
            if (!translateQuadTo(newQuad, 0.5F, reload, 15, 20, Direction.WEST, Direction.DOWN))
            {
                if (!translateQuadFrom(newQuad, 1F, reload, 20, 23, Direction.EAST, Direction.UP))
                    translateQuadFrom(newQuad, 3.5F, reload, 7, 13, Direction.EAST, Direction.NORTH);
            }
        }, reload < 7 || reload > 23);
    }

    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:rk95/rk95_magazine#inventory");

    /**
     * Registers MAGAZINE as a special model so that Forge bakes it, which lets the magazine quad
     * builders load it by that location.
     */
    public static void addSpecialModels()
    {
        ForgeModelBakery.addSpecialModel(MAGAZINE);
    }

    public BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack mat)
    {
        // Starts from zero rotation, zero translation and unit scale. Any view that falls to the
        // default branch passes these unchanged to modifyPerspective.
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = new Vector3f(1, 1, 1);
        switch (type)
        {
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                rotation = new Vector3f(70, 0, 0);
                translation = new Vector3f(-2.25F, -1, 4.5F);
                scale = new Vector3f(2.5F, 2.5F, 1.75F);
                break;
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                // Left and right first-person views share values taken from ORIGINAL_FP_RIGHT
                // through m_122281_.
                rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
                translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
                scale = ORIGINAL_FP_RIGHT.scale.m_122281_();
                break;
            case GROUND:
                // Ground rotates -90 around the third axis and keeps the zero translation.
                rotation = new Vector3f(0, 0, -90);
                scale = v3f(1.25F);
                break;
            case GUI:
                rotation = new Vector3f(0, -90, 0);
                scale = v3f(1);
                break;
            case FIXED:
                rotation = new Vector3f(0, -90, 0);
                scale = v3f(2.25F);
                break;
            default:
                break;
        }
        return modifyPerspective(rotation, translation, scale, type, mat);
    }

    @Override
    public Perspective getBobScale(Player player, boolean aiming)
    {
        // When not aiming, the inherited bob scale is replaced by a fixed Perspective(0.2F). When
        // aiming, the inherited result is used.
        return aiming ? super.getBobScale(player, aiming) : new Perspective(0.2F);
    }

    @Override
    protected boolean fireTilt(Vector3f rotation, Vector3f translation)
    {
        // Passes 1.75F and 0.8F to the inherited four-argument fireTilt.
        return fireTilt(rotation, translation, 1.75F, 0.8F);
    }

    @Override
    public float getJump()
    {
        // Reduces the inherited jump to a fifth, so a base value of 1.0 becomes 0.2.
        return super.getJump() * 0.2F;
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
    protected List<Animation> getDrawAnimation()
    {
        return DRAW_ANIMATION;
    }
    
    @Override
    public Perspective getOriginalFpRight()
    {
        return ORIGINAL_FP_RIGHT;
    }

    @Override
    protected boolean hasSimpleModel()
    {
        // Returns false for this model, unlike any override that reports a simple model.
        return false;
    }
}

package renmelio.ava.misc.renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import com.mojang.math.Transformation;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.util.AVAClientUtil;

/**
 * Client: an item model made for one stack and holder, drawn from its origin's quads plus extra
 * parts, and placed in each view by modifyPerspective.
 */
public abstract class AVABakedModel implements BakedModel
{
    protected final BakedModel origin;
    protected final ItemStack stack;
    @Nullable
    protected final LivingEntity entity;

    public AVABakedModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        this.origin = origin;
        this.stack = stack;
        this.entity = entity;
    }

    public static float[] fArr(float value)
    {
        return new float[] {value, value, value};
    }

    public static Vector3f v3f(float value)
    {
        return new Vector3f(value, value, value);
    }

    /**
     * Moves the vectors (rotation in degrees, translation in sixteenths, scale) for the view and
     * applies them to the pose; the model to draw is returned. Here they are applied as given.
     */
    public BakedModel modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemTransforms.TransformType type, PoseStack mat)
    {
        Transformation transformation = getTransformationMatrix(rotation, translation, scale);
        if (!transformation.isIdentity())
            transformation.push(mat);
        return this;
    }

    @Override
    public BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack pose)
    {
        return modifyPerspective(v3f(0), v3f(0), v3f(1), type, pose);
    }

    public Transformation getTransformationMatrix(Vector3f rotation, Vector3f translation, Vector3f scale)
    {
        return new Transformation(new Vector3f(translation.m_122239_() / 16.0F, translation.m_122260_() / 16.0F, translation.m_122269_() / 16.0F), new Quaternion(rotation.m_122239_(), rotation.m_122260_(), rotation.m_122269_(), true), scale, null);
    }

    /**
     * Writes the pose into the vectors.
     */
    public void copy(Perspective perspective, Vector3f rotation, Vector3f translation, Vector3f scale)
    {
        rotation.m_122245_(perspective.rotation.m_122239_(), perspective.rotation.m_122260_(), perspective.rotation.m_122269_());
        translation.m_122245_(perspective.translation.m_122239_(), perspective.translation.m_122260_(), perspective.translation.m_122269_());
        scale.m_122245_(perspective.scale.m_122239_(), perspective.scale.m_122260_(), perspective.scale.m_122269_());
    }

    /**
     * The pose at the tick, between the keyframes around it; the first before them, the last
     * after.
     */
    public static Perspective getPerspectiveInBetween(List<Animation> animations, int ticks)
    {
        if (animations.isEmpty())
            return Perspective.EMPTY;
        for (int i = 0; i < animations.size() - 1; i++)
            if (ticks < animations.get(i + 1).targetTicks)
                return animations.get(i).getPerspectiveInBetween(animations.get(i + 1), ticks);
        return animations.get(animations.size() - 1).target3f;
    }

    /**
     * The walk sway at a tick: a side to side swing and a bounce, each part scaled by the matching
     * part of scale (its rotation for the turn, its translation for the move).
     */
    public static void bob(Vector3f rotation, Vector3f translation, int ticks, Perspective scale)
    {
        float t = ticks * 0.6662F;
        translation.m_122272_(Mth.m_14031_(t) * 0.05F * scale.translation.m_122239_(), -Math.abs(Mth.m_14089_(t)) * 0.05F * scale.translation.m_122260_(), 0.0F);
        rotation.m_122272_(0.0F, 0.0F, Mth.m_14031_(t) * scale.rotation.m_122269_());
    }

    /**
     * The sway between the last tick and this one, at the frame's partial tick; reversed swings
     * the other way.
     */
    public static void bobPartial(Vector3f rotation, Vector3f translation, int ticks, Perspective scale, boolean reversed)
    {
        Vector3f r0 = v3f(0), t0 = v3f(0), r1 = v3f(0), t1 = v3f(0);
        bob(r0, t0, ticks - 1, scale);
        bob(r1, t1, ticks, scale);
        float pt = Minecraft.m_91087_().m_91296_(), sign = reversed ? -1.0F : 1.0F;
        rotation.m_122272_(sign * Mth.m_14179_(pt, r0.m_122239_(), r1.m_122239_()), sign * Mth.m_14179_(pt, r0.m_122260_(), r1.m_122260_()), sign * Mth.m_14179_(pt, r0.m_122269_(), r1.m_122269_()));
        translation.m_122272_(sign * Mth.m_14179_(pt, t0.m_122239_(), t1.m_122239_()), sign * Mth.m_14179_(pt, t0.m_122260_(), t1.m_122260_()), sign * Mth.m_14179_(pt, t0.m_122269_(), t1.m_122269_()));
    }

    /**
     * The holder's sway.
     */
    public void bobPartial(Vector3f rotation, Vector3f translation, Perspective scale)
    {
        bobPartial(rotation, translation, entity == null ? 0 : entity.f_19797_, scale, false);
    }

    /**
     * A baked model by its location; null for none.
     */
    @Nullable
    public BakedModel getOtherModel(@Nullable ModelResourceLocation location)
    {
        return location == null ? null : Minecraft.m_91087_().m_91304_().m_119422_(location);
    }

    /**
     * None while hidden.
     */
    public List<BakedQuad> get(ModelResourceLocation location, Consumer<BakedQuad> transform, boolean hidden)
    {
        return hidden ? new ArrayList<>() : get(location, transform);
    }

    public List<BakedQuad> get(ModelResourceLocation location)
    {
        return get(location, quad -> {});
    }

    /**
     * Copies of a model's quads, each passed to the transform, which may move it.
     */
    public List<BakedQuad> get(ModelResourceLocation location, Consumer<BakedQuad> transform)
    {
        List<BakedQuad> quads = new ArrayList<>();
        BakedModel model = getOtherModel(location);
        if (model != null)
            for (BakedQuad quad : model.m_213637_(null, null, RandomSource.m_216327_()))
            {
                BakedQuad copy = copy(quad);
                transform.accept(copy);
                quads.add(copy);
            }
        return quads;
    }

    private static BakedQuad copy(BakedQuad quad)
    {
        return new BakedQuad(Arrays.copyOf(quad.m_111303_(), quad.m_111303_().length), quad.m_111305_(), quad.m_111306_(), quad.m_173410_(), quad.m_111307_());
    }

    /**
     * Moves the quad's vertices by amount sixteenths of a block along each direction.
     */
    public void translateQuad(BakedQuad quad, float amount, Direction... directions)
    {
        int[] data = quad.m_111303_();
        for (Direction direction : directions)
            for (int i = 0; i < data.length; i += 8)
                for (int c = 0; c < 3; c++)
                    data[i + c] = Float.floatToRawIntBits(Float.intBitsToFloat(data[i + c]) + amount / 16.0F * (c == 0 ? direction.m_122429_() : c == 1 ? direction.m_122430_() : direction.m_122431_()));
    }

    public void translateQuad(BakedQuad quad, Direction direction, float amount)
    {
        translateQuad(quad, amount, direction);
    }

    /**
     * How far ticks is through the window from start to end (both in it), from 0 to 1; -1 outside
     * it.
     */
    private static float progress(int ticks, int start, int end)
    {
        return ticks < start || ticks > end ? -1.0F : end == start ? 1.0F : (ticks - start) / (float) (end - start);
    }

    /**
     * Inside the window the quad is held moved by the whole amount; true when it is in it.
     */
    public boolean translateQuad(BakedQuad quad, float amount, int ticks, int start, int end, Direction... directions)
    {
        boolean in = progress(ticks, start, end) >= 0;
        if (in)
            translateQuad(quad, amount, directions);
        return in;
    }

    /**
     * Inside the window the quad moves from where it is along the directions, reaching the whole
     * amount at its end.
     */
    public boolean translateQuadTo(BakedQuad quad, float amount, int ticks, int start, int end, Direction... directions)
    {
        float progress = progress(ticks, start, end);
        if (progress >= 0)
            translateQuad(quad, amount * progress, directions);
        return progress >= 0;
    }

    /**
     * Inside the window the quad starts the whole amount back against the directions and moves
     * along them to where it is at the window's end.
     */
    public boolean translateQuadFrom(BakedQuad quad, float amount, int ticks, int start, int end, Direction... directions)
    {
        float progress = progress(ticks, start, end);
        if (progress >= 0)
            translateQuad(quad, -amount * (1.0F - progress), directions);
        return progress >= 0;
    }

    /**
     * Copies of the quads turned about the pivot (in sixteenths) on the axis, by the share of
     * degrees the window has run; the quads themselves outside it.
     */
    public List<BakedQuad> rotateQuadTo(List<BakedQuad> quads, float degrees, int ticks, int start, int end, Direction.Axis axis, Vector3f pivot)
    {
        float progress = progress(ticks, start, end);
        if (progress < 0)
            return quads;
        double angle = Math.toRadians(degrees * progress), cos = Math.cos(angle), sin = Math.sin(angle);
        // The two coordinates the turn moves: y and z about x, z and x about y, x and y about z
        int a = (axis.ordinal() + 1) % 3, b = (axis.ordinal() + 2) % 3;
        float[] p = {pivot.m_122239_() / 16.0F, pivot.m_122260_() / 16.0F, pivot.m_122269_() / 16.0F};
        return transform(quads, v ->
        {
            float da = v[a] - p[a], db = v[b] - p[b];
            v[a] = (float) (p[a] + da * cos - db * sin);
            v[b] = (float) (p[b] + da * sin + db * cos);
        });
    }

    /**
     * Copies of the quads scaled about the pivot (in sixteenths) on the axes.
     */
    public List<BakedQuad> scaleQuad(List<BakedQuad> quads, float scale, Vector3f pivot, Direction.Axis... axes)
    {
        float[] p = {pivot.m_122239_() / 16.0F, pivot.m_122260_() / 16.0F, pivot.m_122269_() / 16.0F};
        return transform(quads, v ->
        {
            for (Direction.Axis axis : axes)
                v[axis.ordinal()] = p[axis.ordinal()] + (v[axis.ordinal()] - p[axis.ordinal()]) * scale;
        });
    }

    private static List<BakedQuad> transform(List<BakedQuad> quads, Consumer<float[]> move)
    {
        List<BakedQuad> copies = new ArrayList<>();
        for (BakedQuad quad : quads)
        {
            BakedQuad copy = copy(quad);
            int[] data = copy.m_111303_();
            for (int i = 0; i < data.length; i += 8)
            {
                float[] v = {Float.intBitsToFloat(data[i]), Float.intBitsToFloat(data[i + 1]), Float.intBitsToFloat(data[i + 2])};
                move.accept(v);
                for (int c = 0; c < 3; c++)
                    data[i + c] = Float.floatToRawIntBits(v[c]);
            }
            copies.add(copy);
        }
        return copies;
    }

    /**
     * Whether the gun has a plainer model, "<master>/<master>_simple", drawn with fast assets.
     */
    protected boolean hasSimpleModel()
    {
        return true;
    }

    /**
     * Fast assets: forced, or set for the holder (mobs have their own setting).
     */
    protected boolean useFastAssets()
    {
        return AVAClientUtil.USE_FAST_ASSETS || (entity instanceof Mob ? AVAClientConfig.AI_FAST_ASSETS : AVAClientConfig.FAST_ASSETS).get();
    }

    @Override
    public List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction side, RandomSource random)
    {
        BakedModel simple = useFastAssets() && hasSimpleModel() ? getOtherModel(AVAClientUtil.getSimpleModelFor(stack.m_41720_())) : null;
        return (simple != null ? simple : origin).m_213637_(state, side, random);
    }

    @Override
    public boolean m_7541_()
    {
        return origin.m_7541_();
    }

    @Override
    public boolean m_7539_()
    {
        return origin.m_7539_();
    }

    @Override
    public boolean m_7547_()
    {
        return origin.m_7547_();
    }

    @Override
    public boolean m_7521_()
    {
        return origin.m_7521_();
    }

    @Override
    public TextureAtlasSprite m_6160_()
    {
        return origin.m_6160_();
    }

    @Override
    public ItemOverrides m_7343_()
    {
        return ItemOverrides.f_111734_;
    }
}

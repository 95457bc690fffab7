/*
 * Holds a pose as three mutable float vectors. Every constructor funnels into the nine-float one,
 * which allocates fresh vectors. withRotation, withTranslation, withScale, reset and round change
 * this pose in place. add and getPerspectivePartial return new poses and leave both inputs
 * untouched. copy gives separate vectors but shares the same post-transform reference.
 */
package renmelio.ava.misc.renderers;

import com.mojang.math.Vector3f;

import renmelio.ava.util.AVACommonUtil;
import renmelio.ava.util.AVAClientUtil;

/**
 * A pose: rotation (degrees), translation and scale, each on x, y and z; optionally followed by
 * a further pose applied in the moved space.
 */
public class Perspective
{
    /**
     * All nine values are zero, scale included, so isEmpty is true for it. getPostTransform hands
     * back this one shared instance whenever none is set, so changing it in place changes it for
     * every caller.
     */
    public static final Perspective EMPTY = new Perspective();
    public Vector3f rotation;
    public Vector3f translation;
    public Vector3f scale;
    private Perspective postTransform;

    public Perspective()
    {
        // Scale is zero here, not one, like every other component.
        this(0.0F);
    }

    public Perspective(float all)
    {
        this(all, all, all, all, all, all, all, all, all);
    }

    /**
     * The vectors are copied.
     */
    public Perspective(Vector3f rotation, Vector3f translation, Vector3f scale)
    {
        this(rotation.m_122239_(), rotation.m_122260_(), rotation.m_122269_(), translation.m_122239_(), translation.m_122260_(), translation.m_122269_(), scale.m_122239_(), scale.m_122260_(), scale.m_122269_());
    }

    public Perspective(float[] rotation, float[] translation, float[] scale)
    {
        // Each array needs at least three entries; only indices 0 to 2 are read.
        this(rotation[0], rotation[1], rotation[2], translation[0], translation[1], translation[2], scale[0], scale[1], scale[2]);
    }

    public Perspective(float rx, float ry, float rz, float tx, float ty, float tz, float sx, float sy, float sz)
    {
        rotation = new Vector3f(rx, ry, rz);
        translation = new Vector3f(tx, ty, tz);
        scale = new Vector3f(sx, sy, sz);
    }

    public static Perspective copy(Perspective perspective)
    {
        return perspective.copy();
    }

    public static Perspective rotation(float x, float y, float z)
    {
        // Translation and scale are zero, so adding this pose to another only turns it.
        return new Perspective(x, y, z, 0, 0, 0, 0, 0, 0);
    }

    public Perspective copy()
    {
        Perspective copy = new Perspective(rotation, translation, scale);
        // The post-transform is shared, not copied, so changing it through the copy also changes
        // the original's.
        copy.postTransform = postTransform;
        return copy;
    }

    public boolean isEmpty()
    {
        // Compares with exact zeros, so a tiny leftover such as 1.0E-7 after lerping makes the
        // pose non-empty; -0.0F still counts as zero.
        return isZero(rotation) && isZero(translation) && isZero(scale);
    }

    private static boolean isZero(Vector3f v)
    {
        return v.m_122239_() == 0 && v.m_122260_() == 0 && v.m_122269_() == 0;
    }

    /**
     * The sum of both poses, component by component.
     */
    public Perspective add(Perspective other)
    {
        // The result has no post-transform. For example, rotations (10, 0, 0) and (5, 0, 0) give
        // (15, 0, 0).
        return new Perspective(rotation.m_122239_() + other.rotation.m_122239_(), rotation.m_122260_() + other.rotation.m_122260_(), rotation.m_122269_() + other.rotation.m_122269_(),
                translation.m_122239_() + other.translation.m_122239_(), translation.m_122260_() + other.translation.m_122260_(), translation.m_122269_() + other.translation.m_122269_(),
                scale.m_122239_() + other.scale.m_122239_(), scale.m_122260_() + other.scale.m_122260_(), scale.m_122269_() + other.scale.m_122269_());
    }

    public void round(int places)
    {
        // Rewrites the existing vectors, so anyone holding a reference to them sees the rounded
        // values.
        for (Vector3f v : new Vector3f[] {rotation, translation, scale})
            v.m_122245_(AVACommonUtil.round(v.m_122239_(), places), AVACommonUtil.round(v.m_122260_(), places), AVACommonUtil.round(v.m_122269_(), places));
    }

    public void reset()
    {
        rotation.m_122245_(0, 0, 0);
        translation.m_122245_(0, 0, 0);
        scale.m_122245_(0, 0, 0);
    }

    public Perspective withRotation(float x, float y, float z)
    {
        // Sets the values in place and returns this for chaining; no copy is made.
        rotation.m_122245_(x, y, z);
        return this;
    }

    public Perspective withTranslation(float x, float y, float z)
    {
        translation.m_122245_(x, y, z);
        return this;
    }

    public Perspective withScale(float x, float y, float z)
    {
        scale.m_122245_(x, y, z);
        return this;
    }

    /**
     * The pose partialTicks of the way from this one to another.
     */
    public Perspective getPerspectivePartial(Perspective to, float partialTicks)
    {
        // Built from new vectors through the copying constructor; the post-transform of neither
        // pose is carried into the result.
        return new Perspective(AVAClientUtil.lerpVector3f(rotation, to.rotation, partialTicks), AVAClientUtil.lerpVector3f(translation, to.translation, partialTicks), AVAClientUtil.lerpVector3f(scale, to.scale, partialTicks));
    }

    public float[] getRotation()
    {
        return new float[] {rotation.m_122239_(), rotation.m_122260_(), rotation.m_122269_()};
    }

    public Perspective getPostTransform()
    {
        return postTransform == null ? EMPTY : postTransform;
    }

    /**
     * This pose as the line of Java that makes it, for the model editor.
     */
    public String toCode(String name)
    {
        // Each float goes through Java's string conversion before "F" is appended, so 0.5 gives
        // "0.5F". The post-transform is not written.
        return "public static final Perspective " + name + " = new Perspective(" + rotation.m_122239_() + "F, " + rotation.m_122260_() + "F, " + rotation.m_122269_() + "F, " + translation.m_122239_() + "F, " + translation.m_122260_() + "F, " + translation.m_122269_() + "F, " + scale.m_122239_() + "F, " + scale.m_122260_() + "F, " + scale.m_122269_() + "F);";
    }

    @Override
    public String toString()
    {
        return toCode("perspective");
    }
}

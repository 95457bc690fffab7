// Stand-in for Minecraft's ModelPart (host): a posed part and its named children; cubes draw nothing, so none are kept.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

public final class ModelPart
{
    /** x, y, z: the pivot, in sixteenths of a block */
    public float f_104200_, f_104201_, f_104202_;
    /** xRot, yRot, zRot: radians */
    public float f_104203_, f_104204_, f_104205_;
    /** visible */
    public boolean f_104207_ = true;
    private final Map<String, ModelPart> children;

    public ModelPart(Map<String, ModelPart> children)
    {
        this.children = children;
    }

    /** getChild */
    public ModelPart m_171324_(String name)
    {
        ModelPart part = children.get(name);
        if (part == null)
            throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    /** loadPose */
    public void m_171322_(PartPose pose)
    {
        f_104200_ = pose.x();
        f_104201_ = pose.y();
        f_104202_ = pose.z();
        f_104203_ = pose.xRot();
        f_104204_ = pose.yRot();
        f_104205_ = pose.zRot();
    }

    /** copyFrom */
    public void m_104315_(ModelPart other)
    {
        m_171322_(new PartPose(other.f_104200_, other.f_104201_, other.f_104202_, other.f_104203_, other.f_104204_, other.f_104205_));
    }

    /** translateAndRotate: to the pivot, then Z, Y and X rotations */
    public void m_104299_(PoseStack pose)
    {
        pose.m_85837_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104205_ != 0)
            pose.m_85845_(Vector3f.f_122227_.m_122270_(f_104205_));
        if (f_104204_ != 0)
            pose.m_85845_(Vector3f.f_122225_.m_122270_(f_104204_));
        if (f_104203_ != 0)
            pose.m_85845_(Vector3f.f_122223_.m_122270_(f_104203_));
    }

    /** render: draws nothing */
    public void m_104301_(PoseStack pose, VertexConsumer buffer, int light, int overlay)
    {
    }
}

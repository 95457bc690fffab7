// Stand-in for Minecraft's HumanoidModel (host): head, body, arms and legs, posed by the walk; the parts draw nothing.
package net.minecraft.client.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T>
{
    /** head, hat, body, rightArm, leftArm, rightLeg, leftLeg */
    public final ModelPart f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_;

    public HumanoidModel(ModelPart root)
    {
        this(root, RenderType::m_110458_);
    }

    public HumanoidModel(ModelPart root, Function<ResourceLocation, RenderType> renderType)
    {
        super(renderType);
        f_102808_ = root.m_171324_("head");
        f_102809_ = root.m_171324_("hat");
        f_102810_ = root.m_171324_("body");
        f_102811_ = root.m_171324_("right_arm");
        f_102812_ = root.m_171324_("left_arm");
        f_102813_ = root.m_171324_("right_leg");
        f_102814_ = root.m_171324_("left_leg");
    }

    /** createMesh */
    public static MeshDefinition m_170681_(CubeDeformation deformation, float yOffset)
    {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // All parts share one empty cube list, so the mesh has no boxes and the deformation is
        // ignored; Minecraft gives each part its own sized cubes.
        CubeListBuilder cubes = CubeListBuilder.m_171558_();
        root.m_171599_("head", cubes, PartPose.m_171419_(0, yOffset, 0));
        root.m_171599_("hat", cubes, PartPose.m_171419_(0, yOffset, 0));
        root.m_171599_("body", cubes, PartPose.m_171419_(0, yOffset, 0));
        root.m_171599_("right_arm", cubes, PartPose.m_171419_(-5, 2 + yOffset, 0));
        root.m_171599_("left_arm", cubes, PartPose.m_171419_(5, 2 + yOffset, 0));
        root.m_171599_("right_leg", cubes, PartPose.m_171419_(-1.9F, 12 + yOffset, 0));
        root.m_171599_("left_leg", cubes, PartPose.m_171419_(1.9F, 12 + yOffset, 0));
        return mesh;
    }

    /** setupAnim: the head follows the look, arms and legs swing with the walk */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        f_102808_.f_104204_ = (float) Math.toRadians(netHeadYaw);
        f_102808_.f_104203_ = (float) Math.toRadians(headPitch);
        // Only the walk swing is set here, and ageInTicks is unused. Minecraft's setupAnim also
        // applies crouching, riding, attacking, arm bobbing and held-item arm poses.
        f_102811_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
        f_102812_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
        f_102813_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        f_102814_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        f_102809_.m_104315_(f_102808_);
    }

    /** copyPropertiesTo */
    public void m_102872_(HumanoidModel<T> other)
    {
        // Only young and the part poses are copied; Minecraft also copies attackTime, riding,
        // crouching and both arm poses.
        other.f_102610_ = f_102610_;
        other.f_102808_.m_104315_(f_102808_);
        other.f_102809_.m_104315_(f_102809_);
        other.f_102810_.m_104315_(f_102810_);
        other.f_102811_.m_104315_(f_102811_);
        other.f_102812_.m_104315_(f_102812_);
        other.f_102813_.m_104315_(f_102813_);
        other.f_102814_.m_104315_(f_102814_);
    }

    /** setAllVisible */
    public void m_8009_(boolean visible)
    {
        f_102808_.f_104207_ = f_102809_.f_104207_ = f_102810_.f_104207_ = visible;
        f_102811_.f_104207_ = f_102812_.f_104207_ = f_102813_.f_104207_ = f_102814_.f_104207_ = visible;
    }

    /** getHead */
    public ModelPart m_5585_()
    {
        return f_102808_;
    }

    /** translateToHand */
    public void m_6002_(HumanoidArm arm, PoseStack pose)
    {
        (arm == HumanoidArm.LEFT ? f_102812_ : f_102811_).m_104299_(pose);
    }

    /** renderToBuffer: draws nothing */
    @Override
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha)
    {
    }
}

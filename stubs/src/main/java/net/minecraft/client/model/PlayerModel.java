// Stand-in for Minecraft's PlayerModel (host): a humanoid with sleeves over the arms.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * Unlike Minecraft's, this stub ignores slim and adds only the two sleeves: no jacket, pants, ears
 * or cloak are built, looked up or posed.
 */
public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T>
{
    /** leftSleeve, rightSleeve */
    public final ModelPart f_103374_, f_103375_;

    public PlayerModel(ModelPart root, boolean slim)
    {
        super(root);
        f_103374_ = root.m_171324_("left_sleeve");
        f_103375_ = root.m_171324_("right_sleeve");
    }

    /** createMesh */
    public static MeshDefinition m_170825_(CubeDeformation deformation, boolean slim)
    {
        MeshDefinition mesh = HumanoidModel.m_170681_(deformation, 0);
        mesh.m_171576_().m_171599_("left_sleeve", CubeListBuilder.m_171558_(), PartPose.m_171419_(5, 2, 0));
        mesh.m_171576_().m_171599_("right_sleeve", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5, 2, 0));
        return mesh;
    }

    /** setupAnim: the sleeves follow the arms */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        f_103374_.m_104315_(f_102812_);
        f_103375_.m_104315_(f_102811_);
    }
}

/*
 * Builds and draws a one-part entity model: createLayer defines a single box under the root named
 * "canopy", and the constructor fetches that same name from the baked root, so the two strings
 * must agree. Drawing renders only that part with the given light and overlay, and the pose hook
 * is empty, so the canopy never moves with the entity.
 */
package renmelio.ava.entities.objects.parachute.renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Client: an open parachute, a wide canopy high over the holder's head.
 */
public class ParachuteModel<T extends Entity> extends EntityModel<T>
{
    private final ModelPart canopy;

    public ParachuteModel(ModelPart root)
    {
        canopy = root.m_171324_("canopy");
    }

    public static LayerDefinition createLayer()
    {
        MeshDefinition mesh = new MeshDefinition();
        // The box spans -24 to 24 on x and z and is 4 units tall; its part sits 40 units up, since
        // model y points down. The texture is 128 by 64.
        mesh.m_171576_().m_171599_("canopy", CubeListBuilder.m_171558_().m_171488_(-24, -4, -24, 48, 4, 48, CubeDeformation.f_171458_), PartPose.m_171419_(0, -40, 0));
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
    }

    @Override
    public void m_7695_(PoseStack stack, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha)
    {
        canopy.m_104301_(stack, buffer, light, overlay);
    }
}

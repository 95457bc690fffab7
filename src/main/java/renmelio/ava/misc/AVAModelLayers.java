/*
 * Names the layer locations for the humanoid and parachute models and builds their mesh
 * definitions; each location pairs an id under "ava" with the "main" layer.
 */
package renmelio.ava.misc;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

import renmelio.ava.entities.objects.parachute.renderers.ParachuteModel;

/**
 * Client: the mod's entity model layers, with the shapes ClientModEventBus registers for them.
 */
public class AVAModelLayers
{
    public static final ModelLayerLocation HUMANOID = new ModelLayerLocation(new ResourceLocation("ava", "humanoid"), "main");
    public static final ModelLayerLocation PARACHUTE = new ModelLayerLocation(new ResourceLocation("ava", "parachute"), "main");

    public static LayerDefinition createHumanoid()
    {
        // A plain humanoid mesh with no cube deformation and no vertical offset, on a 64 by 64
        // texture.
        return LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0), 64, 64);
    }

    public static LayerDefinition createParachute()
    {
        // The parachute's mesh comes from ParachuteModel itself.
        return ParachuteModel.createLayer();
    }
}

package renmelio.ava.entities.livings.renderers.guard;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/**
 * Client: the soldiers' body, a humanoid baked from AVAModelLayers.HUMANOID.
 */
public class GuardModel<T extends LivingEntity> extends HumanoidModel<T>
{
    public GuardModel(ModelPart root)
    {
        super(root);
    }
}

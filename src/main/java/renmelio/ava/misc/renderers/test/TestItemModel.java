/*
 * Test item model that ignores the perspective it is asked for, pushes one fixed transformation
 * onto the pose stack and returns itself as the model to draw.
 */
package renmelio.ava.misc.renderers.test;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Transformation;
import com.mojang.math.Vector3f;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import renmelio.ava.misc.renderers.AVABakedModel;

public class TestItemModel extends AVABakedModel
{
    public TestItemModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(origin, stack, world, entity);
    }

    @Override
    public BakedModel handlePerspective(ItemTransforms.TransformType cameraTransformType, PoseStack mat)
    {
        // Every perspective gets the same values: no rotation, a shift of (-6, 6, 6.75) and a
        // scale that halves only the z axis. getTransformationMatrix combines them, and the result
        // is pushed only when it is not the identity.
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(-6, 6, 6.75f);
        Vector3f scale = new Vector3f(1f, 1, 0.5f);
        Transformation transformationMatrix = getTransformationMatrix(rotation, translation, scale);
        if (!transformationMatrix.isIdentity())
            transformationMatrix.push(mat);
        return this;
    }
}

/*
 * Draws a thrown hand grenade entity as an item model. The entity's weapon item is looked up in a
 * static map of prebuilt ItemStacks, and that stack is drawn at half size after two rotations
 * taken from the entity. Each rotation is blended by partialTicks.
 */
package renmelio.ava.entities.throwables.renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import renmelio.ava.entities.throwables.HandGrenadeEntity;
import renmelio.ava.items.init.Projectiles;

@OnlyIn(Dist.CLIENT)
public class M67Renderer extends EntityRenderer<HandGrenadeEntity>
{
    /**
     * Built once when the class loads, with one stack per grenade item. A getWeapon() value that
     * is not one of these two keys looks up null and is skipped at render time.
     */
    private static Map<Item, ItemStack> ITEM_STACKS = new HashMap<Item, ItemStack>()
    {{
        put(Projectiles.M67.get(), new ItemStack(Projectiles.M67.get()));
        put(Projectiles.M67_SPORTS.get(), new ItemStack(Projectiles.M67_SPORTS.get()));
    }};

    public M67Renderer(EntityRendererProvider.Context context)
    {
        super(context);
    }

    @Override
    public void m_7392_(HandGrenadeEntity entity, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn)
    {
        matrixStackIn.m_85836_();
        // The three equal factors keep the model's proportions while drawing it at half size.
        float scale = 0.5F;
        matrixStackIn.m_85841_(scale, scale, scale);
        // Each angle is blended by partialTicks between a previous field and a current getter, so
        // the grenade turns smoothly between ticks. The first call uses f_19859_ and m_146908_(),
        // the second uses f_19860_ and m_146909_().
        matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_())));
        matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_())));
        // A null lookup draws nothing, but the matrix calls before and after still run as a pair.
        ItemStack model = ITEM_STACKS.get(entity.getWeapon());
        if (model != null)
            Minecraft.m_91087_().m_91291_().m_174269_(model, ItemTransforms.TransformType.HEAD, packedLightIn, OverlayTexture.f_118083_, matrixStackIn, bufferIn, entity.m_19879_());
        matrixStackIn.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(HandGrenadeEntity entity) {
        // Returns null; drawing goes through the item model call above rather than through a
        // texture from this renderer.
        return null;
    }
}

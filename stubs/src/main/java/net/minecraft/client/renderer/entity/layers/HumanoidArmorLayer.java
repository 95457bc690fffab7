// Stand-in for Minecraft's HumanoidArmorLayer with Forge's hooks (host): armour models per slot; they draw nothing.
package net.minecraft.client.renderer.entity.layers;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.IItemRenderProperties;

public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M>
{
    public HumanoidArmorLayer(RenderLayerParent<T, M> renderer, A innerModel, A outerModel)
    {
        super(renderer);
    }

    /** render: the armour draws nothing */
    @Override
    public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch)
    {
    }

    /** setPartVisibility: only the parts the slot covers */
    protected void m_117125_(A model, EquipmentSlot slot)
    {
        model.m_8009_(false);
        switch (slot)
        {
            case HEAD -> model.f_102808_.f_104207_ = model.f_102809_.f_104207_ = true;
            case CHEST -> model.f_102810_.f_104207_ = model.f_102811_.f_104207_ = model.f_102812_.f_104207_ = true;
            case LEGS -> model.f_102810_.f_104207_ = model.f_102813_.f_104207_ = model.f_102814_.f_104207_ = true;
            case FEET -> model.f_102813_.f_104207_ = model.f_102814_.f_104207_ = true;
            default ->
            {
            }
        }
    }

    /** getArmorModelHook (Forge): the model the item's render properties give, or the default one */
    protected Model getArmorModelHook(T entity, ItemStack stack, EquipmentSlot slot, A model)
    {
        Model own = stack.m_41720_().getRenderPropertiesInternal() instanceof IItemRenderProperties properties ? properties.getArmorModel(entity, stack, slot, model) : null;
        return own == null ? model : own;
    }

    /** getArmorResource (Forge): the item's own armour texture, or the layer texture of the slot */
    public ResourceLocation getArmorResource(Entity entity, ItemStack stack, EquipmentSlot slot, @Nullable String type)
    {
        String own = stack.m_41720_().getArmorTexture(stack, entity, slot, type);
        return new ResourceLocation(own != null ? own : "textures/models/armor/layer_" + (slot == EquipmentSlot.LEGS ? 2 : 1) + (type == null ? "" : "_" + type) + ".png");
    }
}

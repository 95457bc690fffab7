/*
 * Armour piece that renders with its own model and texture on the client. When the fast-assets
 * client option is on, both the texture and the model lookups return null, so the game's default
 * armour rendering applies.
 */
package renmelio.ava.items.armours;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.IItemRenderProperties;

import renmelio.ava.items.armours.models.AVAArmourModel;
import renmelio.ava.items.init.MiscItems;
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.misc.config.AVAClientConfig;

public class CharacterArmour extends AVAArmours
{
    private String texture;
    @OnlyIn(Dist.CLIENT)
    private AVAArmourModel<?> model;

    public CharacterArmour(ArmorMaterial materialIn, EquipmentSlot slot, Properties builder, Recipe recipe)
    {
        super(materialIn, slot, builder, recipe);
    }

    @OnlyIn(Dist.CLIENT)
    public void setModel(AVAArmourModel<?> model)
    {
        // The texture comes from the material name after the colon, so ava:standard_eu gives
        // ava:textures/armours/standard_eu.png; until setModel runs, texture stays null and
        // getArmorTexture returns null.
        this.texture = new ResourceLocation("ava", "textures/armours/" + f_40379_.m_6082_().split(":")[1] + ".png").toString();
        this.model = model;
    }

    @OnlyIn(Dist.CLIENT)
    @Nullable
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type)
    {
        if (AVAClientConfig.FAST_ASSETS.get())
            return null;
        return this.texture;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void initializeClient(Consumer<IItemRenderProperties> consumer)
    {
        consumer.accept(new IItemRenderProperties() {
            @OnlyIn(Dist.CLIENT)
            @Nullable
            @Override
            public HumanoidModel getArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel original) {
                if (AVAClientConfig.FAST_ASSETS.get())
                    return null;
                if (model == null)
                {
                    // The model is filled in lazily by MiscItems.armourModels(); the next line
                    // uses the field with no further check, so it must be set by then.
                    MiscItems.armourModels();
                }
                return model.applySlot(slot);
            }
        });
    }
}

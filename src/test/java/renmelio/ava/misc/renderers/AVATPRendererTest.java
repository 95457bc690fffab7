/*
 * Renders the local player in third person wearing mod armour, holding an M4A1 and using a
 * parachute, then an allied rifle guard, and checks what was drawn. The renderer's layer list is
 * read through a private field by reflection. A copy is kept so that a second frame can show the
 * list was not changed again. SoldierRendererTest.render returns one string per draw, the render
 * type followed by its texture. For the ally, the Tesselator and font lists are cleared first so
 * only its bars and name are counted.
 */
package renmelio.ava.misc.renderers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.Tesselator;
import host.Host;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.IItemRenderProperties;
import renmelio.ava.entities.AVAEntities;
import renmelio.ava.entities.livings.guns.GunGuardEntity;
import renmelio.ava.entities.livings.renderers.sodier.SoldierRendererTest;
import renmelio.ava.items.armours.AVAArmours;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.misc.cap.PlayerAction;

class AVATPRendererTest
{
    @Test
    void aPlayerWithAGunIsPosedInThirdPersonWithAlliesBarsAndAParachute() throws ReflectiveOperationException
    {
        Minecraft mc = Host.client();
        AVAArmours.giveTo(mc.serverPlayer(), true, true);
        mc.serverPlayer().m_150109_().f_35974_.set(0, new ItemStack(Rifles.M4A1.get()));
        mc.tick();
        PlayerAction.getCap(mc.f_91074_).setUsingParachute(true);
        mc.f_91066_.m_92157_(CameraType.THIRD_PERSON_BACK);
        mc.frame(0.0F);

        LivingEntityRenderer<?, ?> renderer = (LivingEntityRenderer<?, ?>) mc.m_91290_().m_114382_(mc.f_91074_);
        Field field = LivingEntityRenderer.class.getDeclaredField("f_115291_");
        // The field is private, so it must be made accessible before get.
        field.setAccessible(true);
        List<?> layers = new ArrayList<>((List<?>) field.get(renderer));
        // The mod's armour layer comes first and its held-item layer second.
        assertTrue(layers.get(0) instanceof AVATPRenderer.AVAArmourLayer && layers.get(1) instanceof AVATPRenderer.AVAHeldItemLayer);
        mc.frame(0.0F);
        // After another frame the list still equals the copy, so layers are not added again on
        // each frame.
        assertEquals(layers, field.get(renderer));
        // Both arms held out forward, the left one a little lower, drawn again after the model
        HumanoidModel<?> model = (HumanoidModel<?>) renderer.m_7200_();
        // The arm angles below belong to held animation type 1.
        assertEquals(1, ((AVAItemGun) Rifles.M4A1.get()).getHeldAnimationType());
        // -89.75 against -90: the quarter degree is the lower arm.
        assertEquals(-89.75F, model.f_102812_.f_104203_);
        assertEquals(-90.0F, model.f_102811_.f_104203_);
        assertTrue(model.f_102812_.f_104207_ && model.f_102811_.f_104207_);

        BufferBuilder builder = new BufferBuilder();
        List<String> types = SoldierRendererTest.render(mc, mc.f_91074_, builder);
        assertTrue(types.contains("entity_cutout_no_cull ava:textures/entities/parachute.png"));
        String arms = "entity_cutout_no_cull " + mc.f_91074_.m_108560_();
        assertTrue(types.contains(arms));
        // The character armour's own texture and model, posed for the gun
        assertTrue(types.contains("entity_cutout_no_cull ava:textures/armours/standard_eu.png"), "" + types);
        ItemStack chest = mc.f_91074_.m_6844_(EquipmentSlot.CHEST);
        HumanoidModel<?> armour = ((IItemRenderProperties) chest.m_41720_().getRenderPropertiesInternal()).getArmorModel(mc.f_91074_, chest, EquipmentSlot.CHEST, model);
        // The armour model, given the player model, ends up with an angle of 199.75 on this part.
        assertEquals(199.75F, armour.f_102812_.f_104203_);
        // Four vertices per quad of the held gun's model: the builder received the gun's quads and
        // nothing else.
        assertEquals(4 * mc.m_91291_().m_174264_(mc.f_91074_.m_21205_(), mc.f_91073_, mc.f_91074_, 0).m_213637_(null, null, null).size(), builder.vertices.size());
        // No arms drawn for an invisible player
        mc.f_91074_.m_6842_(true);
        assertFalse(SoldierRendererTest.render(mc, mc.f_91074_, new BufferBuilder()).contains(arms));
        // Set back so the player is drawn as before in any later check.
        mc.f_91074_.m_6842_(false);

        // An ally at half health: its bar over its head, green half way along, and its name
        CompoundTag tag = new CompoundTag();
        // Loaded from a tag with side EU, the same side as the player's standard_eu armour.
        tag.m_128359_("side", "EU");
        GunGuardEntity ally = AVAEntities.RIFLE_GUARD.get().m_20615_(mc.serverPlayer().f_19853_);
        ally.m_20258_(tag);
        ally.m_6034_(0.5D, 64.0D, 4.5D);
        // Half of its maximum, so the second bar should be half as long as the first.
        ally.m_21153_(ally.m_21233_() / 2);
        Tesselator.m_85913_().drawn.clear();
        mc.f_91062_.drawn.clear();
        SoldierRendererTest.render(mc, ally, new BufferBuilder());
        List<Tesselator.Draw> bars = Tesselator.m_85913_().drawn;
        // Two bars: the full-length one first, then the health one.
        assertEquals(2, bars.size());
        // The ratio of the first edges of the two bars, health over full, is 0.5 at half health.
        assertEquals(0.5F, bars.get(1).vertices().get(0).distance(bars.get(1).vertices().get(1)) / bars.get(0).vertices().get(0).distance(bars.get(0).vertices().get(1)), 1.0E-5F);
        // The ally's name is the first text the font drew.
        assertEquals(ally.m_5446_().getString(), mc.f_91062_.drawn.get(0).text());
    }
}

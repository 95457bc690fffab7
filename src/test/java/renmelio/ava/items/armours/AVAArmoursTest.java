/*
 * Exercises the armour items against a hosted client and its server player. The tests cover a full
 * set's bonus on the speed attribute as the client ticks, wear from damage in and out of
 * competitive mode, the set tooltip, and the character armour's own model and texture under the
 * fast-assets switch. The client and player fields are created for each test instance. Every
 * config switch a test turns on is turned off again in that same test, so later tests start from
 * the defaults.
 */
package renmelio.ava.items.armours;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import renmelio.ava.items.armours.models.AVAArmourModel;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.config.AVAServerConfig;

class AVAArmoursTest
{
    private final Minecraft mc = Host.client();
    private final ServerPlayer player = mc.serverPlayer();

    @Test
    void aFullSetSpeedsItsWearerAndWearsOutOnlyOutsideCompetitiveMode()
    {
        // Every piece of the set is given, because the expected speeds below assume a full set is
        // worn.
        AVAArmours.giveTo(player, true, true);
        AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
        // The bonus only appears after a tick, giving 0.7 + 0.01175 = 0.71175.
        mc.tick();
        assertEquals(0.7D + 0.01175D, speed.m_22135_(), 1.0E-6D);
        // The same flag is set on both the server player and the client player before the next
        // tick, and with it the bonus becomes 0.05, for 0.75 in total.
        player.m_20260_(true);
        mc.f_91074_.m_20260_(true);
        mc.tick();
        assertEquals(0.7D + 0.05D, speed.m_22135_(), 1.0E-6D);
        // A missing piece ends both
        player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        mc.tick();
        assertEquals(0.7D, speed.m_22135_(), 1.0E-6D);

        // A hit of 4 wears the chest piece to a damage value of 1. f_19802_ is zeroed before the
        // second hit, and with competitive mode on that hit must leave the value at 1.
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        player.m_6469_(new DamageSource("test"), 4.0F);
        assertEquals(1, chest.m_41773_());
        player.f_19802_ = 0;
        AVAServerConfig.COMPETITIVE_MODE.set(true);
        player.m_6469_(new DamageSource("test"), 4.0F);
        // Competitive mode is switched back off at once, so that it does not leak into the assert
        // or into other tests.
        AVAServerConfig.COMPETITIVE_MODE.set(false);
        assertEquals(1, chest.m_41773_());
    }

    @Test
    void theTooltipDescribesTheSet()
    {
        AVAArmours helmet = AVAArmours.NRF_ARMOURS.get(3);
        // The tooltip list starts empty. After addToolTips returns true and addAdditionalToolTips
        // runs, it holds ten lines, the first being the helmet's name and then the set bonus
        // heading.
        ItemTooltipEvent event = new ItemTooltipEvent(new ItemStack(helmet), player, new ArrayList<>(), TooltipFlag.Default.NORMAL);
        assertTrue(helmet.addToolTips(event));
        helmet.addAdditionalToolTips(event);
        assertEquals(10, event.getToolTip().size());
        assertEquals(List.of("NRF Standard Helmet", "When Fully Equipped:", "Increase movement speed"), event.getToolTip().subList(0, 3).stream().map(Component::getString).toList());
    }

    @Test
    void characterArmourHasItsOwnModelAndTexture()
    {
        CharacterArmour helmet = (CharacterArmour) AVAArmours.EU_ARMOURS.get(3);
        ItemStack stack = new ItemStack(helmet);
        assertSame(EquipmentSlot.HEAD, helmet.m_40402_());
        HumanoidModel<?> model = ((IItemRenderProperties) helmet.getRenderPropertiesInternal()).getArmorModel(player, stack, EquipmentSlot.HEAD, null);
        // Only the head part of the model has f_104207_ set and the body part does not, so the
        // helmet draws just its own piece.
        assertTrue(model instanceof AVAArmourModel<?> armour && armour.armorHead.f_104207_ && !armour.armorBody.f_104207_);
        assertEquals("ava:textures/armours/standard_eu.png", helmet.getArmorTexture(stack, player, EquipmentSlot.HEAD, null));
        // Fast assets: the vanilla model and texture
        AVAClientConfig.FAST_ASSETS.set(true);
        assertNull(((IItemRenderProperties) helmet.getRenderPropertiesInternal()).getArmorModel(player, stack, EquipmentSlot.HEAD, null));
        assertNull(helmet.getArmorTexture(stack, player, EquipmentSlot.HEAD, null));
        // Reset, so later tests get the custom model and texture again.
        AVAClientConfig.FAST_ASSETS.set(false);
    }
}

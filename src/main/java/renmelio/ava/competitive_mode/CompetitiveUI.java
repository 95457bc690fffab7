/*
 * Draws a competitive-mode heads-up display and hides a fixed set of vanilla overlay elements
 * while that mode is on. COMPETITIVE_UI is the overlay callback: it checks the player and the
 * mode, then hands off to renderCompetitiveUI. renderCompetitiveUI moves the origin to the bottom
 * centre of the screen. It then draws a timer, HP and AP bars, divider lines, gun ammo counts, the
 * held item's name, projectile and special item icons, and a two-slot main weapon indicator.
 * Separately, onOverlayRender cancels each overlay listed in RESTRICTED whenever competitive mode
 * is enabled.
 */
package renmelio.ava.competitive_mode;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.gui.ForgeIngameGui;
import net.minecraftforge.client.gui.IIngameOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.misc.AVAConstants;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.Timer;
import renmelio.ava.misc.cap.AVAWorldData;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.packets.SelectWeaponMessage;
import renmelio.ava.misc.renderers.AnimationFactory;
import renmelio.ava.util.AVAClientUtil;
import renmelio.ava.util.AVACommonUtil;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class CompetitiveUI
{
    /**
     * Overlays that onOverlayRender cancels in competitive mode; ImmutableList means this set
     * cannot be changed at runtime.
     */
    public static final List<IIngameOverlay> RESTRICTED = ImmutableList.of(
            ForgeIngameGui.ARMOR_LEVEL_ELEMENT,
            ForgeIngameGui.PLAYER_HEALTH_ELEMENT,
            ForgeIngameGui.FOOD_LEVEL_ELEMENT,
            ForgeIngameGui.AIR_LEVEL_ELEMENT,
            ForgeIngameGui.HOTBAR_ELEMENT,
            ForgeIngameGui.EXPERIENCE_BAR_ELEMENT,
            ForgeIngameGui.MOUNT_HEALTH_ELEMENT,
            ForgeIngameGui.JUMP_BAR_ELEMENT,
            ForgeIngameGui.SUBTITLES_ELEMENT
    );

    /**
     * Draws nothing unless a local player exists, competitive mode is enabled and m_7500_ returns
     * false for that player.
     */
    public static final IIngameOverlay COMPETITIVE_UI = (gui, mStack, partialTicks, screenWidth, screenHeight) ->
    {
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;
        if (player != null && AVAClientUtil.isCompetitiveModeEnabled() && !player.m_7500_())
        {
            gui.setupOverlayRenderState(true, false);
            renderCompetitiveUI(minecraft, gui, player, player.f_19853_, mStack, screenWidth, screenHeight, partialTicks);
        }
    };

    private static void renderCompetitiveUI(Minecraft minecraft, ForgeIngameGui gui, Player player, Level world, PoseStack stack, int screenWidth, int screenHeight, float partialTicks)
    {
        ItemStack item = player.m_21205_();
        Font font = minecraft.f_91062_;
        // Stays null if the lookup throws, because the exception is swallowed; the AP bar is then
        // skipped, but the rest of the HUD still draws.
        IPlayerAction cap = null;
        try
        {
            cap = AVACommonUtil.cap(player);
        }
        catch (Exception e)
        {
        }

        {
            stack.m_85836_();
            // After this offset, x is measured from the horizontal centre and y from the bottom
            // edge, so the negative y values below place elements above the bottom of the screen.
            stack.m_85837_(screenWidth / 2F, screenHeight, 0);
            {
                Timer timer = AVAWorldData.getInstance().getDisplayTimer();
                // The timer text is drawn only when the world data holds a display timer; minutes
                // and seconds are joined with a colon.
                if (timer != null)
                {
                    stack.m_85836_();
                    float scale = 1.85F;
                    // The x scale gets an extra 0.25, so 2.1 against 1.85, which stretches the
                    // digits horizontally.
                    stack.m_85841_(scale + 0.25F, scale, scale);
                    GuiComponent.m_93208_(stack, minecraft.f_91062_, timer.getMinuteString(world) + ":" + timer.getSecondsString(world), 0, -11, 0xFFFFFFFF);
                    stack.m_85849_();
                }
            }
            {
                {
                    stack.m_85836_();
                    float scale = 0.7F;
                    stack.m_85841_(scale + 0.15F, scale, scale);
                    String text = "HP";
                    // Subtracting the label width right-aligns it, so its right edge sits at -107
                    // in scaled units whatever the text is.
                    GuiComponent.m_93236_(stack, minecraft.f_91062_, text, -107 - font.m_92895_(text), -30, 0xFFCCCCCC);
                    stack.m_85849_();
                }
                AVAClientUtil.drawTransparent(true);
                {
                    int minX = -90;
                    int maxXSize = 60;
                    Color color = AVAConstants.AVA_HUD_COLOUR_WHITE;
                    float health = player.m_21223_();
                    float maxHealth = player.m_21233_();
                    // Red at or below a third of max health; with max 20 the cut-off is about
                    // 6.67, so health 6 draws red and 7 draws white.
                    if (health <= (maxHealth / 3F))
                        color = AVAConstants.AVA_HUD_COLOUR_RED;

                    // The bar starts at -90 and spans up to 60 units times the value from lerpD,
                    // which is given partialTicks and the health fraction; a result of 0.5 gives
                    // maxX = -90 + 30 = -60.
                    int maxX = (int) (minX + (maxXSize * AnimationFactory.HP.lerpD(partialTicks, health / maxHealth)));
                    GuiComponent.m_93172_(stack, minX, -21, maxX, -15, color.getRGB());
                }
                RenderSystem.m_157429_(1, 1, 1, 1);
                AVAClientUtil.drawTransparent(false);
                {
                    stack.m_85836_();
                    float scale = 0.7F;
                    stack.m_85841_(scale + 0.15F, scale, scale);
                    String text = "AP";
                    // offset uses the width of the "HP" label
                    GuiComponent.m_93236_(stack, minecraft.f_91062_, text, -107 - font.m_92895_("HP"), -21, 0xFFCCCCCC);
                    stack.m_85849_();
                }
                if (cap != null)
                {
                    int minX = -90;
                    int maxXSize = 60;
                    // Armour is divided by 10, so a value of 10 maps to a fraction of 1; a value
                    // of 5 that lerpD returns as 0.5 gives maxX = -60.
                    int maxX = (int) (minX + (maxXSize * AnimationFactory.AP.lerpD(partialTicks, cap.getArmourValue() / 10F)));
                    GuiComponent.m_93172_(stack, minX, -13, maxX, -10, -1);
                }
            }
            // Each divider is a 0.3-unit-high strip, centred on y -14 or -9 and drawn with
            // drawLine.
            drawLine(stack, -90, -14.15F, -30, -13.85F);
            drawLine(stack, -100, -9.15F, -25, -8.85F);
            drawLine(stack, 25, -9.15F, 100, -8.85F);
            if (item.m_41720_() instanceof AVAItemGun gun)
            {
                {
                    stack.m_85836_();
                    float scale = 2.2F;
                    stack.m_85841_(scale + 0.35F, scale, scale);
                    int ammoCount = item.m_41784_().m_128451_("ammo");
                    MutableComponent ammo = Component.m_237113_(String.valueOf(ammoCount));
                    // Low-ammo cut-off is capacity/5 for primary weapons, capacity/6 for secondary
                    // and capacity/1 otherwise, in integer division; a primary with capacity 30
                    // turns red at 6 rounds, not at 7.
                    if (ammoCount <= (gun.getCapacity(item, true) / (AVAWeaponUtil.isPrimaryWeapon(gun) ? 5 : AVAWeaponUtil.isSecondaryWeapon(gun) ? 6 : 1)))
                        ammo.m_130940_(ChatFormatting.RED);
                    // Subtracting the text width right-aligns the count at x 19, so the right edge
                    // stays put as the number of digits changes.
                    GuiComponent.m_93243_(stack, minecraft.f_91062_, ammo, 19 - font.m_92852_(ammo), -13, 0xFFCCCCCC);
                    stack.m_85849_();
                }
                {
                    stack.m_85836_();
                    float scale = 1.75F;
                    stack.m_85841_(scale, scale, scale);
                    GuiComponent.m_93236_(stack, minecraft.f_91062_, "/", 27, -14, 0xFFCCCCCC);
                    stack.m_85849_();
                }
                {
                    stack.m_85836_();
                    float scale = 1.6F;
                    stack.m_85841_(scale + 0.35F, scale, scale);
                    // The reserve count comes from AVAWeaponUtil.getAmmoCount, which is passed the
                    // competitive flag, and is drawn after the "/" separator.
                    GuiComponent.m_93236_(stack, minecraft.f_91062_, String.valueOf(AVAWeaponUtil.getAmmoCount(player, item, AVAClientUtil.isCompetitiveModeEnabled())), 28, -14, 0xFFCCCCCC);
                    stack.m_85849_();
                }
            }
            {
                stack.m_85836_();
                float scale = 0.75F;
                stack.m_85841_(scale + 0.1F, scale, scale);
                // The name is drawn for any held item, gun or not.
                font.m_92763_(stack, item.m_41786_(), 50, -11, -1);
                stack.m_85849_();
            }
            // The origin is offset again inside the transform because the icons are drawn through
            // transformItemMatrix rather than through stack.
            float scale = 1.45F;
            AVAClientUtil.transformItemMatrix(stack2 ->
            {
                stack2.m_85837_(screenWidth / 2F, screenHeight, 0);
                stack2.m_85841_(scale - 0.05F, scale, scale);
            }, stack2 ->
            {
                List<ItemStack> stacks = SelectWeaponMessage.WeaponCategory.PROJECTILES.getStacks(player.m_150109_());
                int x = 42;
                for (ItemStack projectile : stacks)
                {
                    // x grows before each draw, so projectiles start at 51 and step right by 9:
                    // 51, 60, 69.
                    x += 9;
                    minecraft.m_91291_().m_115123_(projectile, x, -18);
                }
            });
            // A new name is needed because scale is already declared in this block, and a lambda
            // can only capture effectively final locals.
            float scale2 = 1.3F;
            AVAClientUtil.transformItemMatrix(stack2 ->
            {
                stack2.m_85837_(screenWidth / 2F, screenHeight, 0);
                stack2.m_85841_(scale2 - 0.05F, scale2, scale2);
            }, stack2 ->
            {
                List<ItemStack> stacks = SelectWeaponMessage.WeaponCategory.SPECIAL.getStacks(player.m_150109_());
                int x = -80;
                for (ItemStack special : stacks)
                {
                    // Specials start at -96 and step left by 16; each also gets the second
                    // m_115169_ call with the font, which projectiles do not.
                    x -= 16;
                    minecraft.m_91291_().m_115123_(special, x, -20);
                    minecraft.m_91291_().m_115169_(minecraft.f_91062_, special, x, -20);
                }
            });

            List<ItemStack> stacks = SelectWeaponMessage.WeaponCategory.MAIN.getStacks(player.m_150109_());
            // index is -1 when the held item is not among the MAIN stacks, and then no indicator
            // is drawn.
            int index = stacks.indexOf(item);
            if (item.m_41720_() instanceof AVAItemGun && index != -1)
            {
                // Two 4x4 squares sit at x 29–33 and 35–39; index 0 gives the first the 0xFFFF9700
                // colour and any other index gives it to the second.
                GuiComponent.m_93172_(stack, 29, -7, 33, -3, index == 0 ? 0xFFFF9700 : -1);
                GuiComponent.m_93172_(stack, 35, -7, 39, -3, index == 0 ? -1 : 0xFFFF9700);
            }

            stack.m_85849_();
        }
    }
    @SubscribeEvent
    public static void onOverlayRender(RenderGameOverlayEvent.PreLayer event)
    {
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;
        // Returns early when there is no player or when the f_35937_ flag of m_150110_() is set,
        // so nothing is cancelled in those cases.
        if (player == null || player.m_150110_().f_35937_)
            return;

        // Only layers listed in RESTRICTED are cancelled, and only while competitive mode is
        // enabled; every other layer still renders.
        if (AVAClientUtil.isCompetitiveModeEnabled())
            if (RESTRICTED.contains(event.getOverlay()))
                event.setCanceled(true);
    }

    /**
     * Draws the given area as a white rectangle at 0.4 alpha, so callers make a line by passing a
     * thin height.
     */
    private static void drawLine(PoseStack stack, float x1, float y1, float x2, float y2)
    {
        AVAClientUtil.drawRect(stack, x1, y1, x2, y2, 255, 255, 255, 0.4F);
    }
}

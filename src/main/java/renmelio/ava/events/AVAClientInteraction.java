/*
 * Handles client-side weapon input and per-tick state through static handlers that Forge calls on
 * render ticks, client ticks, mouse input, entity attacks, block clicks and tooltips. The client
 * tick START phase reads hotkeys (quick swap, presets, radio category) and returns. The other
 * phase reads number keys for radio lines, counts down cooldowns and records the previous
 * selection for quick swap. That phase also drives reload, automatic fire, recoil, UAV sound cues,
 * melee and the ending of fire and aim. Radio state lives in static fields shared by both tick
 * handlers, cancelHotbarSelection and the public radio methods.
 */
package renmelio.ava.events;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

import renmelio.ava.client.ForceKeyMapping;
import renmelio.ava.competitive_mode.CompetitiveInventory;
import renmelio.ava.competitive_mode.CompetitiveModeClient;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.miscs.BinocularItem;
import renmelio.ava.items.miscs.C4Item;
import renmelio.ava.items.miscs.ClientItemListeners;
import renmelio.ava.items.miscs.ICustomTooltip;
import renmelio.ava.items.miscs.MeleeWeapon;
import renmelio.ava.items.throwables.ThrowableItem;
import renmelio.ava.misc.AVAConstants;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.cap.AVAWorldData;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.AttemptToMeleeMessage;
import renmelio.ava.misc.packets.BinocularAimMessage;
import renmelio.ava.misc.packets.BinocularUseMessage;
import renmelio.ava.misc.packets.RadioMessage;
import renmelio.ava.misc.packets.SelectWeaponMessage;
import renmelio.ava.misc.packets.ThrowGrenadeMessage;
import renmelio.ava.misc.renderers.AnimationFactory;
import renmelio.ava.misc.renderers.HUDIndicators;
import renmelio.ava.misc.renderers.models.ModifiedGunModel;
import renmelio.ava.util.AVAClientUtil;
import renmelio.ava.util.AVACommonUtil;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class AVAClientInteraction
{
    /**
     * Hotbar slot seen at the last non-START tick. It starts at -1, so the first change stores -1
     * in QUICK_SWAP_INDEX, which the quick swap hotkey ignores.
     */
    private static int LAST_SELECTED = -1;
    private static int QUICK_SWAP_INDEX = -1;

    /**
     * Competitive mode counterparts: the category last held and the one held before it, used as
     * the quick swap target.
     */
    private static SelectWeaponMessage.WeaponCategory LAST_SELECTED_CATEGORY = SelectWeaponMessage.WeaponCategory.MAIN;
    private static SelectWeaponMessage.WeaponCategory QUICK_SWAP_CATEGORY = SelectWeaponMessage.WeaponCategory.MAIN;

    /**
     * Open radio category, where NONE means closed. RADIO_CD counts non-START ticks until another
     * radio message may be sent and starts at 30, so nothing can be sent during the first 30
     * ticks. RADIO_SELECT_CD spaces out reads of the category keys.
     */
    private static AVAWeaponUtil.RadioCategory RADIO_CATEGORY = AVAWeaponUtil.RadioCategory.NONE;
    private static int RADIO_CD = 30;
    private static int RADIO_SELECT_CD = 0;

    private static float YAW_TO_TURN = 0;
    private static float YAW_TURNED = 0;
    private static float PITCH_TO_TURN = 0;
    private static float PITCH_TURNED = 0;

    @SubscribeEvent
    public static void onRenderTick(TickEvent.RenderTickEvent event)
    {
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;

        // renderTickTime is passed on as the partial tick of the frame.
        if (AVAWeaponUtil.isValidEntity(player))
            AVAClientUtil.onPostRenderTick(minecraft, player, event.renderTickTime);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event)
    {
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;
        // Every ForceKeyMapping is ticked before any player check, so they advance even when the
        // method returns early below.
        ForceKeyMapping.KEY_MAPPINGS.forEach(ForceKeyMapping::tick);

        // Kill tips are cleared on both phases whenever f_91073_ is null.
        if (minecraft.f_91073_ == null)
            AVAClientUtil.KILLTIPS.clear();

        // Everything below needs a player that passes m_6084_(); both phases stop here otherwise.
        if (player == null || !player.m_6084_())
            return;

        IPlayerAction capability = AVACommonUtil.cap(player);
        ItemStack stack = AVACommonUtil.getHeldStack(player);
        // Input counts only when m_91302_() is true and f_91080_ is null. This gates the hotkeys,
        // reload and fire, and its absence resets the action cooldown.
        boolean focused = minecraft.m_91302_() && minecraft.f_91080_ == null;

        // START phase: hotkeys and the listener ticks run here, and the method returns before the
        // rest.
        if (event.phase == TickEvent.Phase.START)
        {
            ModifiedGunModel.preTick(player);
            HUDIndicators.tick(minecraft, player);
            ClientItemListeners.tick(minecraft, player, stack);
            AnimationFactory.tick(minecraft, player);

            if (focused)
            {
                // Quick swap returns to the previously held category in competitive mode.
                // Otherwise it sets f_35977_ to the previous slot, unless the stored slot is still
                // -1.
                if (AVAClientConfig.ENABLE_QUICK_SWAP_HOTKEY.get() && ClientModEventBus.QUICK_SWAP.justPressed())
                {
                    if (AVAClientUtil.isCompetitiveModeEnabled())
                        CompetitiveInventory.updateChoice(player.m_150109_(), QUICK_SWAP_CATEGORY.getIndex());
                    else if (QUICK_SWAP_INDEX != -1)
                        player.m_150109_().f_35977_ = QUICK_SWAP_INDEX;
                }

                if (AVAClientConfig.ENABLE_PRESET_HOTKEY.get())
                {
                    boolean pressed = false;
                    // Each loop repeats while m_90859_() returns true. With several preset keys in
                    // one tick, F3 is applied last, and onPresetUpdate runs at most once per tick.
                    while (ClientModEventBus.PRESET_F1.m_90859_())
                    {
                        CompetitiveModeClient.forceChoosePreset(1);
                        pressed = true;
                    }
                    while (ClientModEventBus.PRESET_F2.m_90859_())
                    {
                        CompetitiveModeClient.forceChoosePreset(2);
                        pressed = true;
                    }
                    while (ClientModEventBus.PRESET_F3.m_90859_())
                    {
                        CompetitiveModeClient.forceChoosePreset(3);
                        pressed = true;
                    }
                    if (pressed)
                        AVAClientUtil.onPresetUpdate();
                }

                // With the radio hotkey config off, the else branch closes any open category on
                // each focused START tick.
                if (AVAClientConfig.ENABLE_RADIO_HOTKEY.get())
                {
                    if (RADIO_SELECT_CD <= 0)
                    {
                        AVAWeaponUtil.RadioCategory select = AVAWeaponUtil.RadioCategory.NONE;
                        // RADIO_2 is read after RADIO_1, so X wins if both report a press.
                        // Choosing the open category again closes it; for example, Z open and
                        // RADIO_1 pressed gives NONE. A NONE result leaves the open category as it
                        // is.
                        while (ClientModEventBus.RADIO_1.m_90859_())
                            select = AVAWeaponUtil.RadioCategory.Z;
                        while (ClientModEventBus.RADIO_2.m_90859_())
                            select = AVAWeaponUtil.RadioCategory.X;
                        if (select == RADIO_CATEGORY)
                            RADIO_CATEGORY = AVAWeaponUtil.RadioCategory.NONE;
                        else if (select != AVAWeaponUtil.RadioCategory.NONE)
                            RADIO_CATEGORY = select;
                        // The cooldown restarts even when no key was pressed. After a read, the
                        // counter goes 3, 2, 1, 0, so keys are read once every four focused START
                        // ticks.
                        RADIO_SELECT_CD = 3;
                    }
                    else
                        RADIO_SELECT_CD--;
                }
                else
                    cancelRadio();
            }

            return;
        }

        // Checks eleven codes from GLFW_KEY_0 upward, and the highest code held wins. Index 10
        // only closes the radio without selecting a line.
        int pressed = -1;
        for (int i = 0; i < 11; i++)
            if (GLFW.glfwGetKey(minecraft.m_91268_().m_85439_(), GLFW.GLFW_KEY_0 + i) == GLFW.GLFW_PRESS)
                pressed = i;

        // Any detected number key closes an open radio after the selection attempt, even when
        // RADIO_CD blocks the message.
        if (pressed != -1)
            if (RADIO_CATEGORY.exists())
            {
                if (pressed < 10)
                    selectRadio(RADIO_CATEGORY, pressed);
                cancelRadio();
            }

        // Both cooldowns drop by one per non-START tick and stop at zero.
        if (AVAClientUtil.ACTION_COOLDOWN > 0)
            AVAClientUtil.ACTION_COOLDOWN--;

        if (RADIO_CD > 0)
            RADIO_CD--;

        if (AVAClientUtil.isCompetitiveModeEnabled())
        {
            // When the held category changes, the old one becomes the swap target. Going from MAIN
            // to another category C stores MAIN in QUICK_SWAP_CATEGORY and C in
            // LAST_SELECTED_CATEGORY. When fromItem returns null, both stay as they are.
            SelectWeaponMessage.WeaponCategory cat = SelectWeaponMessage.WeaponCategory.fromItem(stack.m_41720_());
            if (cat != null)
                if (cat != LAST_SELECTED_CATEGORY)
                {
                    QUICK_SWAP_CATEGORY = LAST_SELECTED_CATEGORY;
                    LAST_SELECTED_CATEGORY = cat;
                }
        }
        else
        {
            // Outside competitive mode the same is done with slot numbers: moving from slot 2 to
            // slot 5 gives QUICK_SWAP_INDEX 2 and LAST_SELECTED 5.
            int selected = player.m_150109_().f_35977_;
            if (selected != LAST_SELECTED)
            {
                QUICK_SWAP_INDEX = LAST_SELECTED;
                LAST_SELECTED = selected;
            }
        }

        AVAWorldData data = AVAWorldData.getInstance();
        data.tick(player.f_19853_);
        AVAClientUtil.postClientTick(minecraft, player);

        // When calculateRecoilRotations returns a pair, its two components go to
        // rotateTowardsSmooth.
        AVAWeaponUtil.calculateRecoilRotations(player, capability, stack).ifPresent(pair ->
        {
            AVAClientUtil.rotateTowardsSmooth(pair.getA(), pair.getB());
        });

        // While unfocused, the cooldown is held at 10. After focus returns it drops by one per
        // tick and reaches zero on the tenth tick, when melee and mouse actions become possible
        // again.
        if (!focused)
            AVAClientUtil.ACTION_COOLDOWN = 10;

        if (AVACommonUtil.isFullEquipped(player))
            if (AVAClientUtil.isCaughtByUAV(player))
            {
                // The value from data.uavC for the player's id is compared with eight fixed
                // values, and the capture sound plays on each tick where it matches one of them.
                int uav = data.uavC.get(player.m_19879_());
                if (uav == 139 || uav == 134 || uav == 119 || uav == 114 || uav == 85 || uav == 80 || uav == 65 || uav == 60)
                    player.m_5496_(AVASounds.UAV_CAPTURED.get(), 1.0F, 1.0F);
            }

        capability.getHurtInfo().update();
        // Flash duration drops by one per non-START tick until it reaches 0.
        if (capability.getFlashDuration() > 0)
            capability.setFlashDuration(capability.getFlashDuration() - 1);

        if (AVACommonUtil.isAvailable(player))
        {
            // Aim is dropped while the held stack's "reload" tag is above zero.
            if (capability.isAiming() && AVACommonUtil.getHeldStack(player).m_41784_().m_128451_("reload") > 0)
                AVAClientUtil.setAiming(capability, false);

            if (focused)
            {
                // reload is called once for each true result of m_90859_().
                while (ClientModEventBus.RELOAD.m_90859_())
                    AVAClientUtil.reload(player, AVACommonUtil.getHeldStack(player));

                // A held left button fires on every tick only for automatic guns; semi-automatic
                // shots come from onMouseClick. In every other case, fire that is still on is
                // paused.
                if (GLFW.glfwGetMouseButton(minecraft.m_91268_().m_85439_(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS && AVACommonUtil.getGun(player).isAuto(stack))
                    AVAClientUtil.fire(player, AVACommonUtil.getHeldStack(player));
                else if (capability.isFiring())
                    AVAClientUtil.pauseFire(capability);
            }
            else if (capability.isAiming())
                AVAClientUtil.setAiming(capability, false);
        }

        // Melee needs ACTION_COOLDOWN at zero and canMelee to pass. It runs locally through
        // preMelee and melee, and it is sent to the server with the same left-button flag.
        if (stack.m_41720_() instanceof MeleeWeapon knife)
            if (AVAClientUtil.ACTION_COOLDOWN <= 0 && knife.canMelee(stack))
            {
                int button = 0;
                // Left button takes priority over right. button == 1 means a left-button melee.
                if ((GLFW.glfwGetMouseButton(minecraft.m_91268_().m_85439_(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS))
                    button = 1;
                else if ((GLFW.glfwGetMouseButton(minecraft.m_91268_().m_85439_(), GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS))
                    button = 2;
                if (button != 0)
                {
                    knife.preMelee(stack, button == 1);
                    knife.melee(player, button == 1);
                    AVAPackets.INSTANCE.sendToServer(new AttemptToMeleeMessage(button == 1));
                }
            }

        // Holding anything other than an AVAItemGun ends fire and aim, so neither state carries
        // over after switching away from a gun.
        if (!(stack.m_41720_() instanceof AVAItemGun))
        {
            if (capability.isFiring())
                AVAClientUtil.pauseFire(capability);
            if (capability.isAiming())
                AVAClientUtil.setAiming(capability, false);
        }
    }

    @SubscribeEvent
    public static void cancelHotbarSelection(TickEvent.ClientTickEvent event)
    {
        // Releases the number row keys while the radio is open, so picking a radio line does
        // not also change the hotbar slot. In competitive mode this also applies when a player
        // exists and both player checks pass.
        if (event.phase == TickEvent.Phase.START && (isRadioActive() || AVAClientUtil.isCompetitiveModeEnabled() && Minecraft.m_91087_().f_91074_ != null && !Minecraft.m_91087_().f_91074_.m_150110_().f_35937_ && !Minecraft.m_91087_().f_91074_.m_5833_()))
            for (KeyMapping keyBinding : Minecraft.m_91087_().f_91066_.f_92056_)
            {
                int code = keyBinding.getKey().m_84873_();
                // Only bindings with codes from GLFW_KEY_0 to GLFW_KEY_9 are released; all other
                // bindings keep working.
                if (code >= GLFW.GLFW_KEY_0 && code <= GLFW.GLFW_KEY_9)
                    AVAClientUtil.unpressKeybind(keyBinding);
            }
    }

    /**
     * Closes the radio category and leaves RADIO_CD untouched.
     */
    public static void cancelRadio()
    {
        RADIO_CATEGORY = AVAWeaponUtil.RadioCategory.NONE;
    }

    /**
     * Sends line pressed of the category to the server and restarts the 30-tick RADIO_CD. While
     * the cooldown runs, the call does nothing. A pressed value of 0 closes the radio instead of
     * sending a message.
     */
    public static void selectRadio(AVAWeaponUtil.RadioCategory category, int pressed)
    {
        if (RADIO_CD <= 0)
        {
            if (pressed != 0)
            {
                AVAPackets.INSTANCE.sendToServer(new RadioMessage(category, pressed));
                RADIO_CD = 30;
            }
            else
                cancelRadio();
        }
    }

    public static AVAWeaponUtil.RadioCategory getActiveRadio()
    {
        return RADIO_CATEGORY;
    }

    public static boolean isRadioActive() { return RADIO_CATEGORY.exists(); }

    /**
     * Cancels every AttackEntityEvent while isAvailable holds for the local client player,
     * whichever player the event names.
     */
    @SubscribeEvent
    public static void attempToMeleeAttack(AttackEntityEvent event)
    {
        Player player = Minecraft.m_91087_().f_91074_;
        if (AVACommonUtil.isAvailable(player))
            event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onMouseClick(InputEvent.MouseInputEvent event)
    {
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;

        if (player == null || !player.m_6084_())
            return;

        ItemStack stack = AVACommonUtil.getHeldStack(player);
        // Aiming and semi-automatic fire react only to the press, not to the release.
        if (event.getAction() == GLFW.GLFW_PRESS && AVACommonUtil.isAvailable(player) && (minecraft.m_91302_() && minecraft.f_91080_ == null))
        {
            if (event.getButton() == GLFW.GLFW_MOUSE_BUTTON_RIGHT)
            {
                IPlayerAction capability = AVACommonUtil.cap(player);
                if (capability.isAiming() || AVAClientUtil.ableToAim(player))
                {
                    // Right click toggles aim when the player is already aiming or ableToAim
                    // passes. During a reload (tag above zero), it toggles only if the gun is
                    // reload interactable. Leaving aim also sets the "interact" tag to 1.
                    boolean interactable = AVACommonUtil.getGun(player).isReloadInteractable(stack);
                    CompoundTag compound = AVACommonUtil.getGun(player).initTags(AVACommonUtil.getHeldStack(player));
                    if (compound.m_128451_("reload") == 0 || interactable)
                    {
                        if (capability.isAiming())
                            compound.m_128405_("interact", 1);
                        AVAClientUtil.setAiming(capability, !capability.isAiming());
                    }
                }
            }
            else if (event.getButton() == GLFW.GLFW_MOUSE_BUTTON_LEFT && (!AVACommonUtil.getGun(player).isAuto(stack)))
                AVAClientUtil.fire(player, AVACommonUtil.getHeldStack(player));
        }
        // Throwables send the button on release and 2 for any other action. Binoculars
        // react only to a press: the right button toggles aim from the "aim" tag, and any other
        // button sends a use message.
        if (minecraft.m_91302_() && minecraft.f_91080_ == null && AVAClientUtil.ACTION_COOLDOWN <= 0)
            if (stack.m_41720_() instanceof ThrowableItem)
                AVAPackets.INSTANCE.sendToServer(new ThrowGrenadeMessage(event.getAction() == GLFW.GLFW_RELEASE ? event.getButton() : 2));
            else if (stack.m_41720_() instanceof BinocularItem && event.getAction() == GLFW.GLFW_PRESS)
                AVAPackets.INSTANCE.sendToServer(event.getButton() == GLFW.GLFW_MOUSE_BUTTON_RIGHT ? new BinocularAimMessage(!stack.m_41784_().m_128471_("aim")) : new BinocularUseMessage());
    }

    @SubscribeEvent
    public static void onPlayerLeftClickBlock(PlayerInteractEvent.LeftClickBlock event)
    {
        Item item = event.getPlayer().m_21205_().m_41720_();
        // The block click is cancelled when the stack from m_21205_() holds a gun, binocular,
        // melee weapon or C4 item.
        if (item instanceof AVAItemGun || item instanceof BinocularItem || item instanceof MeleeWeapon || item instanceof C4Item)
            event.setCanceled(true);
    }

    @SubscribeEvent
    public static void modifyToolTips(ItemTooltipEvent event)
    {
        ItemStack stack = event.getItemStack();
        Item item = stack.m_41720_();
        boolean modify = false;
        List<Component> tips = event.getToolTip();
        // Tooltips of ICustomTooltip items are rebuilt from an empty list by addToolTips. When
        // that returns true, the extra lines appear with shift held, and the SHIFT_MORE_INFO line
        // appears otherwise.
        if (item instanceof ICustomTooltip custom)
        {
            tips.clear();
            if (custom.addToolTips(event))
                if (AVAClientUtil.shiftDown())
                    custom.addAdditionalToolTips(event);
                else
                    tips.add(AVAConstants.SHIFT_MORE_INFO);
            modify = true;
        }
        // Only for items that took the custom branch: when m_7050_() is true on the flags, the
        // registry name is added. For stacks that have a tag, the count of its keys is added too,
        // both in dark gray.
        if (modify)
            if (event.getFlags().m_7050_())
            {
                tips.add(Component.m_237113_(ForgeRegistries.ITEMS.getKey(item).toString()).m_130940_(ChatFormatting.DARK_GRAY));
                if (stack.m_41782_())
                    tips.add(Component.m_237110_("item.nbt_tags", new Object[]{stack.m_41783_().m_128431_().size()}).m_130940_(ChatFormatting.DARK_GRAY));
            }
    }
}

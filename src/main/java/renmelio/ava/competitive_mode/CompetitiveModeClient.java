/*
 * Client-side handlers and helpers for competitive mode, which keep three loadouts ("presets") of
 * eight config strings each. Forge events drive it: mouse scroll moves the CompetitiveInventory
 * choice, and each client tick pins camera and key state and ticks ForceKeybind and
 * CompetitiveInventory. Nameplate rendering marks dropped C4 items, and respawn sends the chosen
 * preset's item ids to the server. Every preset list and its default list are parallel by
 * position: 0 and 1 are primaries, 2 is secondary, 3 is melee, 4 to 6 are projectiles and 7 is
 * special. Preset 1 and 2 select their own lists; any other number falls through to preset 3.
 */
package renmelio.ava.competitive_mode;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderNameplateEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

import renmelio.ava.entities.objects.c4.C4Renderer;
import renmelio.ava.items.init.MeleeWeapons;
import renmelio.ava.items.init.Pistols;
import renmelio.ava.items.init.Projectiles;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.items.init.Snipers;
import renmelio.ava.items.init.SpecialWeapons;
import renmelio.ava.items.init.SubmachineGuns;
import renmelio.ava.items.miscs.C4Item;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.PresetMessage;
import renmelio.ava.util.AVAClientUtil;
import renmelio.ava.util.AVACommonUtil;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class CompetitiveModeClient
{
    /**
     * Keys 1 to 5 pair with elements 1 to 5 of f_92056_, so element 0 is not used here. The
     * suppliers are lambdas, so the client instance is looked up only when one runs, not when this
     * class loads.
     */
    public static final List<ForceKeybind> WEAPON_CATEGORY_KEYS = ImmutableList.of(
            // 1~5
            new ForceKeybind(GLFW.GLFW_KEY_1, () -> Minecraft.m_91087_().f_91066_.f_92056_[1]),
            new ForceKeybind(GLFW.GLFW_KEY_2, () -> Minecraft.m_91087_().f_91066_.f_92056_[2]),
            new ForceKeybind(GLFW.GLFW_KEY_3, () -> Minecraft.m_91087_().f_91066_.f_92056_[3]),
            new ForceKeybind(GLFW.GLFW_KEY_4, () -> Minecraft.m_91087_().f_91066_.f_92056_[4]),
            new ForceKeybind(GLFW.GLFW_KEY_5, () -> Minecraft.m_91087_().f_91066_.f_92056_[5])
    );
    public static final ForceKeybind SWAP_PRIMARY_WEAPON = new ForceKeybind(GLFW.GLFW_KEY_F, () -> Minecraft.m_91087_().f_91066_.f_92093_);
    public static final ForceKeybind INTERACT = new ForceKeybind(GLFW.GLFW_KEY_E, () -> Minecraft.m_91087_().f_91066_.f_92092_);
    /**
     * Unlike the other bindings, this one is given a null supplier.
     */
    public static final ForceKeybind PICK_UP = new ForceKeybind(GLFW.GLFW_KEY_G, null);

    @SubscribeEvent
    public static void onMouseScroll(InputEvent.MouseScrollEvent event)
    {
        Player player = Minecraft.m_91087_().f_91074_;
        // Returns early without a player, when f_35937_ is set, or when m_5833_ returns true,
        // leaving the scroll to the default handling.
        if (player == null || player.m_150110_().f_35937_ || player.m_5833_())
        {
            return;
        }
        if (AVAClientUtil.isCompetitiveModeEnabled())
        {
            // A positive delta steps to the previous category and zero or negative to the next.
            // For example, current index 2 with delta 1.0 calls updateChoice with 1, and delta
            // -1.0 calls it with 3. Any bounding of the index is left to updateChoice.
            CompetitiveInventory.updateChoice(player.m_150109_(), CompetitiveInventory.getCurrentChoice().getCategory().getIndex() + (event.getScrollDelta() > 0 ? -1 : 1));
            // Cancelling stops the default scroll handling from also acting on the same scroll.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event)
    {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        // Unlike the scroll handler, this guard does not check m_5833_, but it does require
        // competitive mode.
        if (player == null || !AVAClientUtil.isCompetitiveModeEnabled() || player.m_150110_().f_35937_)
        {
            return;
        }
        // These four steps run before the phase test, so they happen in both the START and END
        // phase of each tick. Anything that changes the camera type, these two bindings or
        // f_35977_ mid-tick is reset again at END.
        mc.f_91066_.m_92157_(CameraType.FIRST_PERSON);
        AVAClientUtil.unpressKeybind(mc.f_91066_.f_92103_);
        AVAClientUtil.unpressKeybind(mc.f_91066_.f_92094_);
        player.m_150109_().f_35977_ = 0;
        if (event.phase == TickEvent.Phase.START)
        {
            // All ForceKeybind instances tick before CompetitiveInventory, and only once per tick,
            // in the START phase.
            ForceKeybind.KEY_BINDS.forEach(ForceKeybind::tick);
            CompetitiveInventory.tick(player);
        }
    }

    @SubscribeEvent
    public static void onC4ItemRender(RenderNameplateEvent event)
    {
        Entity entity = event.getEntity();
        Player player = Minecraft.m_91087_().f_91074_;
        // The mark is drawn only for an ItemEntity whose stack holds a C4Item, when the local
        // player is fully equipped on the EU side and competitive mode is on.
        if (entity instanceof ItemEntity && ((ItemEntity) entity).m_32055_().m_41720_() instanceof C4Item
             && player != null && AVACommonUtil.isFullEquippedSide(player, AVAWeaponUtil.TeamSide.EU) && AVAClientUtil.isCompetitiveModeEnabled())
        {
            C4Renderer.drawMarkAndDistance(player, entity, event.getPoseStack(), event.getMultiBufferSource(), event.getPackedLight(), C4Renderer.BLUE_MARK, -0.3F);
        }
    }

    @SubscribeEvent
    public static void playerRespawn(ClientPlayerNetworkEvent.RespawnEvent event)
    {
        Player player = Minecraft.m_91087_().f_91074_;
        // Same guard as the tick handler: no player, mode off or f_35937_ set means nothing is
        // sent and selection is not reset.
        if (player == null || !AVAClientUtil.isCompetitiveModeEnabled() || player.m_150110_().f_35937_)
        {
            return;
        }
        String[] presets;
        int preset = AVAClientConfig.PRESET_CHOICE.get();
        // A PRESET_CHOICE of 1 or 2 picks that preset, and any other value uses preset 3's
        // entries. Each array follows the same order as the matching CONFIG_PRESET list.
        if (preset == 1)
        {
            presets = new String[]
            {
                    getOrDefaultEquipment(AVAClientConfig.PRIMARY_WEAPON_1_1),
                    getOrDefaultEquipment(AVAClientConfig.PRIMARY_WEAPON_1_2),
                    getOrDefaultEquipment(AVAClientConfig.SECONDARY_WEAPON_1),
                    getOrDefaultEquipment(AVAClientConfig.MELEE_WEAPON_1),
                    getOrDefaultEquipment(AVAClientConfig.PROJECTILE_1_1),
                    getOrDefaultEquipment(AVAClientConfig.PROJECTILE_1_2),
                    getOrDefaultEquipment(AVAClientConfig.PROJECTILE_1_3),
                    getOrDefaultEquipment(AVAClientConfig.SPECIAL_WEAPON_1)
            };
        }
        else if (preset == 2)
        {
            presets = new String[]
                    {
                            getOrDefaultEquipment(AVAClientConfig.PRIMARY_WEAPON_2_1),
                            getOrDefaultEquipment(AVAClientConfig.PRIMARY_WEAPON_2_2),
                            getOrDefaultEquipment(AVAClientConfig.SECONDARY_WEAPON_2),
                            getOrDefaultEquipment(AVAClientConfig.MELEE_WEAPON_2),
                            getOrDefaultEquipment(AVAClientConfig.PROJECTILE_2_1),
                            getOrDefaultEquipment(AVAClientConfig.PROJECTILE_2_2),
                            getOrDefaultEquipment(AVAClientConfig.PROJECTILE_2_3),
                            getOrDefaultEquipment(AVAClientConfig.SPECIAL_WEAPON_2)
                    };
        }
        else
        {
            presets = new String[]
                    {
                            getOrDefaultEquipment(AVAClientConfig.PRIMARY_WEAPON_3_1),
                            getOrDefaultEquipment(AVAClientConfig.PRIMARY_WEAPON_3_2),
                            getOrDefaultEquipment(AVAClientConfig.SECONDARY_WEAPON_3),
                            getOrDefaultEquipment(AVAClientConfig.MELEE_WEAPON_3),
                            getOrDefaultEquipment(AVAClientConfig.PROJECTILE_3_1),
                            getOrDefaultEquipment(AVAClientConfig.PROJECTILE_3_2),
                            getOrDefaultEquipment(AVAClientConfig.PROJECTILE_3_3),
                            getOrDefaultEquipment(AVAClientConfig.SPECIAL_WEAPON_3)
                    };
        }
        // The eight strings go to the server in that array order, so PresetMessage's constructor
        // parameters must match it.
        AVAPackets.INSTANCE.sendToServer(new PresetMessage(presets[0], presets[1], presets[2], presets[3], presets[4], presets[5], presets[6], presets[7]));
        // After sending, selection resets to the primary category and every category's index goes
        // back to 0.
        CompetitiveInventory.PRIMARY.setSelected(true);
        CompetitiveInventory.CHOICES.forEach(category -> category.setIndex(0));
    }

    /**
     * Resolves a stored path under the "ava" namespace and returns the full registry id, so "mp5k"
     * comes back as "ava:mp5k". Whenever no item is found, or config is null, the result is the
     * key of Items.f_41852_.
     */
    private static String getOrDefaultEquipment(@Nullable ForgeConfigSpec.ConfigValue<String> config)
    {
        Item result = Items.f_41852_;
        if (config != null)
        {
            result = ForgeRegistries.ITEMS.getValue(new ResourceLocation("ava", config.get()));
            if (result != null)
            {
                return ForgeRegistries.ITEMS.getKey(result).toString();
            }
        }
        if (PRIMARY_SET.contains(config) && !isValidPrimaryForPreset(result, PRIMARY_SET.indexOf(config)))
        {
            result = null;
        }
        return ForgeRegistries.ITEMS.getKey(result == null ? Items.f_41852_ : result).toString();
    }

    /**
     * Unlike forceChoosePreset, this also shows a chat message and calls onPresetUpdate after the
     * value is stored. The number is not range-checked.
     */
    public static void choosePreset(int preset)
    {
        forceChoosePreset(preset);
        AVAClientUtil.message("Set your preset to " + preset);
        AVAClientUtil.onPresetUpdate();
    }

    /**
     * Stores the choice with no message and no update callback.
     */
    public static void forceChoosePreset(int preset)
    {
        AVAClientConfig.PRESET_CHOICE.set(preset);
    }

    public static boolean isValidPrimaryForPreset(Item item, int preset)
    {
        if (!AVAWeaponUtil.isPrimaryWeapon(item))
        {
            return false;
        }
        // Integer halving maps the argument to a group: 1 means submachine guns, 2 means rifles
        // and anything else means snipers. For example, setPreset(2) passes 4, which halves to 2
        // and checks Rifles.ITEM_RIFLES.
        preset = preset / 2;
        if (preset == 1)
        {
            return SubmachineGuns.ITEM_SUBMACHINE_GUNS.contains(item);
        }
        if (preset == 2)
        {
            return Rifles.ITEM_RIFLES.contains(item);
        }
        return Snipers.ITEM_SNIPERS.contains(item);
    }

    public static void setPreset(int preset)
    {
        // The message is shown before the player check, so it appears even when nothing is saved.
        AVAClientUtil.message("Save current inventory to preset " + preset);
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null)
        {
            return;
        }
        Item primary;
        Item secondary;
        Item melee;
        NonNullList<Item> projectiles;
        Item special;

        // Slots with no matching inventory item keep Items.f_41852_, and its path is what gets
        // written for them.
        primary = secondary = melee = special = Items.f_41852_;
        projectiles = NonNullList.m_122780_(3, Items.f_41852_);

        Inventory inv = player.m_150109_();
        int projectileCount = 0;
        // Each slot is scanned in order, so for primary, secondary, melee and special the last
        // matching slot wins.
        for (int i = 0; i < inv.m_6643_(); i++)
        {
            Item item = inv.m_8020_(i).m_41720_();
            // A primary outside this preset's group is not kept here; the item falls through to
            // the secondary, melee, projectile and special checks instead.
            if (AVAWeaponUtil.isPrimaryWeapon(item) && isValidPrimaryForPreset(item, preset * 2))
            {
                primary = item;
            }
            else
            if (AVAWeaponUtil.isSecondaryWeapon(item))
            {
                secondary = item;
            }
            else
            if (AVAWeaponUtil.isMeleeWeapon(item))
            {
                melee = item;
            }
            else
            if (AVAWeaponUtil.isProjectile(item))
            {
                // Only the first three projectiles found are stored. Further ones are still
                // counted in projectileCount but dropped.
                if (projectileCount < 3)
                {
                    projectiles.set(projectileCount, item);
                }
                projectileCount++;
            }
            else
            if (AVAWeaponUtil.isSpecialWeapon(item))
            {
                special = item;
            }
        }
        // Writes use the registry path only, without the namespace, matching how getPresetWeapon
        // and getOrDefaultEquipment read it back under "ava". The second primary keeps its value.
        List<ForgeConfigSpec.ConfigValue<String>> values = getPresetConfigValues(preset);
        // The setters assume the list holds all eight entries, which each CONFIG_PRESET list does.
        values.get(0).set(ForgeRegistries.ITEMS.getKey(primary).m_135815_());
        values.get(2).set(ForgeRegistries.ITEMS.getKey(secondary).m_135815_());
        values.get(3).set(ForgeRegistries.ITEMS.getKey(melee).m_135815_());
        values.get(4).set(ForgeRegistries.ITEMS.getKey(projectiles.get(0)).m_135815_());
        values.get(5).set(ForgeRegistries.ITEMS.getKey(projectiles.get(1)).m_135815_());
        values.get(6).set(ForgeRegistries.ITEMS.getKey(projectiles.get(2)).m_135815_());
        values.get(7).set(ForgeRegistries.ITEMS.getKey(special).m_135815_());
    }

    public static void restoreDefault(ForgeConfigSpec.ConfigValue<String> config)
    {
        // Finds the preset that holds config, takes config's position in that list and writes the
        // default at the same position. The config must belong to one of the three lists:
        // otherwise indexOf gives -1 and the get call throws.
        config.set(ForgeRegistries.ITEMS.getKey(getPresetDefaultConfigValues(fromConfigElementID(config)).get(fromConfigElement(config).indexOf(config)).get()).m_135815_());
    }

    public static void restoreDefault(int preset)
    {
        AVAClientUtil.message("Restore preset " + preset + " to default");
        List<ForgeConfigSpec.ConfigValue<String>> values = getPresetConfigValues(preset);
        List<Supplier<Item>> defaults = getPresetDefaultConfigValues(preset);
        // Loops eight times, the size of CONFIG_PRESET_F1, which works because every preset and
        // default list has eight entries. Unlike setPreset, this also resets index 1.
        for (int i = 0; i < CONFIG_PRESET_F1.size(); i ++)
        {
            values.get(i).set(ForgeRegistries.ITEMS.getKey(defaults.get(i).get()).m_135815_());
        }
    }

    public static int getCurrentPresetChoice()
    {
        return AVAClientConfig.PRESET_CHOICE.get();
    }

    public static Item getPresetWeapon(int preset, int type)
    {
        // type is a position from 0 to 7 in the preset list. The stored path is read back under
        // "ava", and a null lookup gives Items.f_41852_.
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("ava", getPresetConfigValues(preset).get(type).get()));
        return item == null ? Items.f_41852_ : item;
    }



    /**
     * The six primary entries ordered preset by preset, two per preset; getOrDefaultEquipment uses
     * a config's index here as the argument to isValidPrimaryForPreset.
     */
    private static final List<ForgeConfigSpec.ConfigValue<String>> PRIMARY_SET = ImmutableList.of(
            AVAClientConfig.PRIMARY_WEAPON_1_1,
            AVAClientConfig.PRIMARY_WEAPON_1_2,
            AVAClientConfig.PRIMARY_WEAPON_2_1,
            AVAClientConfig.PRIMARY_WEAPON_2_2,
            AVAClientConfig.PRIMARY_WEAPON_3_1,
            AVAClientConfig.PRIMARY_WEAPON_3_2
    );

    /**
     * Preset 1's config entries; the default list below matches them position by position.
     */
    private static final List<ForgeConfigSpec.ConfigValue<String>> CONFIG_PRESET_F1 = ImmutableList.of(
            AVAClientConfig.PRIMARY_WEAPON_1_1,
            AVAClientConfig.PRIMARY_WEAPON_1_2,
            AVAClientConfig.SECONDARY_WEAPON_1,
            AVAClientConfig.MELEE_WEAPON_1,
            AVAClientConfig.PROJECTILE_1_1,
            AVAClientConfig.PROJECTILE_1_2,
            AVAClientConfig.PROJECTILE_1_3,
            AVAClientConfig.SPECIAL_WEAPON_1
    );

    /**
     * Suppliers, so each default item is resolved only when a restore runs.
     */
    private static final List<Supplier<Item>> CONFIG_PRESET_F1_DEFAULT = ImmutableList.of(
            SubmachineGuns.MP5K,
            SubmachineGuns.REMINGTON870,
            Pistols.SW1911_COLT,
            MeleeWeapons.FIELD_KNIFE,
            Projectiles.M18_GREY,
            Projectiles.M116A1,
            Projectiles.M67,
            SpecialWeapons.BINOCULAR
    );

    /**
     * Preset 2's config entries, in the same slot order as preset 1.
     */
    private static final List<ForgeConfigSpec.ConfigValue<String>> CONFIG_PRESET_F2 = ImmutableList.of(
            AVAClientConfig.PRIMARY_WEAPON_2_1,
            AVAClientConfig.PRIMARY_WEAPON_2_2,
            AVAClientConfig.SECONDARY_WEAPON_2,
            AVAClientConfig.MELEE_WEAPON_2,
            AVAClientConfig.PROJECTILE_2_1,
            AVAClientConfig.PROJECTILE_2_2,
            AVAClientConfig.PROJECTILE_2_3,
            AVAClientConfig.SPECIAL_WEAPON_2
    );

    /**
     * Preset 2's defaults, with rifles in both primary slots.
     */
    private static final List<Supplier<Item>> CONFIG_PRESET_F2_DEFAULT = ImmutableList.of(
        Rifles.M4A1,
        Rifles.M16_VN,
        Pistols.SW1911_COLT,
        MeleeWeapons.FIELD_KNIFE,
        Projectiles.M18_GREY,
        Projectiles.M116A1,
        Projectiles.M67,
        SpecialWeapons.BINOCULAR
    );

    /**
     * Preset 3's config entries, in the same slot order; any preset number other than 1 or 2
     * reaches these.
     */
    private static final List<ForgeConfigSpec.ConfigValue<String>> CONFIG_PRESET_F3 = ImmutableList.of(
            AVAClientConfig.PRIMARY_WEAPON_3_1,
            AVAClientConfig.PRIMARY_WEAPON_3_2,
            AVAClientConfig.SECONDARY_WEAPON_3,
            AVAClientConfig.MELEE_WEAPON_3,
            AVAClientConfig.PROJECTILE_3_1,
            AVAClientConfig.PROJECTILE_3_2,
            AVAClientConfig.PROJECTILE_3_3,
            AVAClientConfig.SPECIAL_WEAPON_3
    );

    /**
     * Preset 3's defaults, with snipers in both primary slots.
     */
    private static final List<Supplier<Item>> CONFIG_PRESET_F3_DEFAULT = ImmutableList.of(
            Snipers.MOSIN_NAGANT,
            Snipers.M24,
            Pistols.SW1911_COLT,
            MeleeWeapons.FIELD_KNIFE,
            Projectiles.M18_GREY,
            Projectiles.M116A1,
            Projectiles.M67,
            SpecialWeapons.BINOCULAR
    );

    public static final String[] DEFAULT_PRESET = {"mp5k", "p226", "field_knife", "m18_grey", "m116a1", "m67", "binocular"};

    public static List<ForgeConfigSpec.ConfigValue<String>> fromConfigElement(ForgeConfigSpec.ConfigValue<String> element)
    {
        // Checks presets 1, 2 and 3 in that order and returns the first list that contains
        // element, or an empty list when none does.
        for (int i = 1; i < 4; i ++)
        {
            List<ForgeConfigSpec.ConfigValue<String>> configs = getPresetConfigValues(i);
            if (configs.contains(element))
            {
                return configs;
            }
        }
        return Collections.emptyList();
    }

    /**
     * Returns 1 when element is in no preset, so callers can't tell a miss from a real preset 1.
     */
    public static int fromConfigElementID(ForgeConfigSpec.ConfigValue<String> element)
    {
        for (int i = 1; i < 4; i ++)
        {
            List<ForgeConfigSpec.ConfigValue<String>> configs = getPresetConfigValues(i);
            if (configs.contains(element))
            {
                return i;
            }
        }
        return 1;
    }

    public static List<ForgeConfigSpec.ConfigValue<String>> getPresetConfigValues(int preset)
    {
        // Any value other than 1 or 2, including 0 or negatives, gives preset 3's list.
        return preset == 1 ? CONFIG_PRESET_F1 : (preset == 2 ? CONFIG_PRESET_F2 : CONFIG_PRESET_F3);
    }

    public static List<Supplier<Item>> getPresetDefaultConfigValues(int preset)
    {
        // Same fallback as getPresetConfigValues: anything other than 1 or 2 gives preset 3's
        // defaults.
        return preset == 1 ? CONFIG_PRESET_F1_DEFAULT : (preset == 2 ? CONFIG_PRESET_F2_DEFAULT : CONFIG_PRESET_F3_DEFAULT);
    }
}

/*
 * Declares the client-side settings as static Forge config values and defines them in a fixed
 * order on the ForgeConfigSpec.Builder passed to build. The groups cover asset quality, crosshair
 * colour, first-person animation toggles, a choice among three weapon presets of eight slots each,
 * hotkeys, indicators, visual effects and a radio voice toggle. build stores the builder in the
 * inherited BUILDER so that makeSpace can attach spacer and heading comments to the next
 * definition. Other code reads the settings through the static fields.
 */
package renmelio.ava.misc.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class AVAClientConfig extends AVAConfig
{
    /**
     * Every field is null until build runs, so none may be read before the spec is constructed.
     */
    public static ForgeConfigSpec.BooleanValue FAST_ASSETS;
    public static ForgeConfigSpec.BooleanValue AI_FAST_ASSETS;
    public static ForgeConfigSpec.BooleanValue GUI_FAST_ASSETS;

    public static ForgeConfigSpec.BooleanValue SHOULD_RENDER_CROSS_HAIR;
    /**
     * Each crosshair channel is limited to the range 0.0 to 1.0 by defineInRange in build.
     */
    public static ForgeConfigSpec.DoubleValue RED;
    public static ForgeConfigSpec.DoubleValue GREEN;
    public static ForgeConfigSpec.DoubleValue BLUE;
    public static ForgeConfigSpec.DoubleValue TRANSPARENCY;

    public static ForgeConfigSpec.BooleanValue FP_BOBBING;
    public static ForgeConfigSpec.BooleanValue FP_RUN_ANIMATION;
    public static ForgeConfigSpec.BooleanValue FP_JUMP_ANIMATION;
    public static ForgeConfigSpec.BooleanValue FP_FIRE_ANIMATION;
    public static ForgeConfigSpec.BooleanValue FP_RELOAD_ANIMATION;
    public static ForgeConfigSpec.BooleanValue FP_DRAW_ANIMATION;

    /**
     * Selects one of the three preset blocks that follow.
     */
    public static ForgeConfigSpec.IntValue PRESET_CHOICE;

    /**
     * Each preset has eight string slots: two primary, one secondary, one melee, three projectiles
     * and one special. All three presets share the same defaults.
     */
    public static ForgeConfigSpec.ConfigValue<String> PRIMARY_WEAPON_1_1;
    public static ForgeConfigSpec.ConfigValue<String> PRIMARY_WEAPON_1_2;
    public static ForgeConfigSpec.ConfigValue<String> SECONDARY_WEAPON_1;
    public static ForgeConfigSpec.ConfigValue<String> MELEE_WEAPON_1;
    public static ForgeConfigSpec.ConfigValue<String> PROJECTILE_1_1;
    public static ForgeConfigSpec.ConfigValue<String> PROJECTILE_1_2;
    public static ForgeConfigSpec.ConfigValue<String> PROJECTILE_1_3;
    public static ForgeConfigSpec.ConfigValue<String> SPECIAL_WEAPON_1;

    public static ForgeConfigSpec.ConfigValue<String> PRIMARY_WEAPON_2_1;
    public static ForgeConfigSpec.ConfigValue<String> PRIMARY_WEAPON_2_2;
    public static ForgeConfigSpec.ConfigValue<String> SECONDARY_WEAPON_2;
    public static ForgeConfigSpec.ConfigValue<String> MELEE_WEAPON_2;
    public static ForgeConfigSpec.ConfigValue<String> PROJECTILE_2_1;
    public static ForgeConfigSpec.ConfigValue<String> PROJECTILE_2_2;
    public static ForgeConfigSpec.ConfigValue<String> PROJECTILE_2_3;
    public static ForgeConfigSpec.ConfigValue<String> SPECIAL_WEAPON_2;

    public static ForgeConfigSpec.ConfigValue<String> PRIMARY_WEAPON_3_1;
    public static ForgeConfigSpec.ConfigValue<String> PRIMARY_WEAPON_3_2;
    public static ForgeConfigSpec.ConfigValue<String> SECONDARY_WEAPON_3;
    public static ForgeConfigSpec.ConfigValue<String> MELEE_WEAPON_3;
    public static ForgeConfigSpec.ConfigValue<String> PROJECTILE_3_1;
    public static ForgeConfigSpec.ConfigValue<String> PROJECTILE_3_2;
    public static ForgeConfigSpec.ConfigValue<String> PROJECTILE_3_3;
    public static ForgeConfigSpec.ConfigValue<String> SPECIAL_WEAPON_3;

    public static ForgeConfigSpec.BooleanValue ENABLE_QUICK_SWAP_HOTKEY;
    public static ForgeConfigSpec.BooleanValue ENABLE_PRESET_HOTKEY;
    public static ForgeConfigSpec.BooleanValue ENABLE_RADIO_HOTKEY;
    public static ForgeConfigSpec.BooleanValue ENABLE_PING_HOTKEY;
    public static ForgeConfigSpec.BooleanValue ENABLE_TAB_HOTKEY;

    public static ForgeConfigSpec.BooleanValue ENABLE_PROJECTILE_INDICATOR;
    public static ForgeConfigSpec.BooleanValue ENABLE_BIO_INDICATOR;

    public static ForgeConfigSpec.BooleanValue ENABLE_KILL_TIP;

    public static ForgeConfigSpec.BooleanValue ENABLE_BULLET_HOLE_EFFECT;
    public static ForgeConfigSpec.BooleanValue ENABLE_BLOOD_EFFECT;
    public static ForgeConfigSpec.BooleanValue ENABLE_BULLET_TRAIL_EFFECT;
    public static ForgeConfigSpec.BooleanValue ENABLE_ALLY_STATUS_EFFECT;
    public static ForgeConfigSpec.BooleanValue ENABLE_KILL_EFFECT;
    public static ForgeConfigSpec.BooleanValue ENABLE_HIT_EFFECT;
    public static ForgeConfigSpec.BooleanValue ENABLE_LENS_TINT;

    public static ForgeConfigSpec.BooleanValue ENABLE_PASSIVE_RADIO_VOICE;
    /**
     * Bounded from -10000 upward with Double.MAX_VALUE as the top.
     */
    public static ForgeConfigSpec.DoubleValue TEST;

    public static AVAClientConfig build(ForgeConfigSpec.Builder builder)
    {
        // This must come first, because makeSpace writes through the static BUILDER. Calling
        // makeSpace before this assignment would use a builder stored earlier, or null on the
        // first call.
        BUILDER = builder;
        // makeSpace with 0 lines attaches only the heading text, as the comment of the define that
        // follows.
        makeSpace(0, "Fast or Fancy Assets (Fast -> Better Performance)");
        FAST_ASSETS = builder.define("ava.fast_assets", false);
        makeSpace(0, "Should AI weapon models use fast assets");
        AI_FAST_ASSETS = builder.define("ava.ai_fast_assets", true);
        makeSpace(0, "Should GUI weapon models use image assets");
        GUI_FAST_ASSETS = builder.define("ava.gui_fast_assets", true);
        // Two blank comment lines and no heading come before the crosshair and animation keys.
        makeSpace(2);
        // Forge splits keys on dots, so ava.crosshair.config.enable nests under ava tables, while
        // the keys with spaces further down stay at the top level.
        SHOULD_RENDER_CROSS_HAIR = builder.define("ava.crosshair.config.enable", true);
        // The float literals widen to the double overload of defineInRange, so the stored default
        // is 0.20000000298023224 rather than exactly 0.2; 1F and 0.0F widen exactly.
        RED = builder.defineInRange("ava.crosshair.config.red", 0.2F, 0.0F, 1.0F);
        GREEN = builder.defineInRange("ava.crosshair.config.green", 1F, 0.0F, 1.0F);
        BLUE = builder.defineInRange("ava.crosshair.config.blue", 0.0F, 0.0F, 1.0F);
        TRANSPARENCY = builder.defineInRange("ava.crosshair.config.transparency", 1F, 0.0F, 1.0F);

        FP_BOBBING = builder.define("ava.fp_animation.config.enable_bobbing", true);
        FP_RUN_ANIMATION = builder.define("ava.fp_animation.config.enable_run", true);
        FP_JUMP_ANIMATION = builder.define("ava.fp_animation.config.enable_jump", true);
        FP_FIRE_ANIMATION = builder.define("ava.fp_animation.config.enable_fire", true);
        FP_RELOAD_ANIMATION = builder.define("ava.fp_animation.config.enable_reload", true);
        FP_DRAW_ANIMATION = builder.define("ava.fp_animation.config.enable_draw", true);

        makeSpace(5);
        // The default is 1 and the accepted range is 1 to 3, one value for each preset block
        // below.
        PRESET_CHOICE = builder.defineInRange("Your preset choice", 1, 1, 3);
        // makeSpace(3, "Preset 1") produces the comment lines " ", " ", " " and "Preset 1" above
        // the block's first slot.
        makeSpace(3, "Preset 1");
        PRIMARY_WEAPON_1_1 = builder.define("Primary Weapon 1 - 1", "mp5k");
        PRIMARY_WEAPON_1_2 = builder.define("Primary Weapon 1 - 2", "mp5k");
        SECONDARY_WEAPON_1 = builder.define("Secondary Weapon 1", "p226");
        MELEE_WEAPON_1 = builder.define("Melee Weapon 1", "field_knife");
        PROJECTILE_1_1 = builder.define("Projectile 1 - 1", "m18_grey");
        PROJECTILE_1_2 = builder.define("Projectile 1 - 2", "m116a1");
        PROJECTILE_1_3 = builder.define("Projectile 1 - 3", "m67");
        SPECIAL_WEAPON_1 = builder.define("Special Weapon 1", "binocular");
        makeSpace(3, "Preset 2");
        PRIMARY_WEAPON_2_1 = builder.define("Primary Weapon 2 - 1", "mp5k");
        PRIMARY_WEAPON_2_2 = builder.define("Primary Weapon 2 - 2", "mp5k");
        SECONDARY_WEAPON_2 = builder.define("Secondary Weapon 2", "p226");
        MELEE_WEAPON_2 = builder.define("Melee Weapon 2", "field_knife");
        PROJECTILE_2_1 = builder.define("Projectile 2 - 1", "m18_grey");
        PROJECTILE_2_2 = builder.define("Projectile 2 - 2", "m116a1");
        PROJECTILE_2_3 = builder.define("Projectile 2 - 3", "m67");
        SPECIAL_WEAPON_2 = builder.define("Special Weapon 2", "binocular");
        makeSpace(3, "Preset 3");
        PRIMARY_WEAPON_3_1 = builder.define("Primary Weapon 3 - 1", "mp5k");
        PRIMARY_WEAPON_3_2 = builder.define("Primary Weapon 3 - 2", "mp5k");
        SECONDARY_WEAPON_3 = builder.define("Secondary Weapon 3", "p226");
        MELEE_WEAPON_3 = builder.define("Melee Weapon 3", "field_knife");
        PROJECTILE_3_1 = builder.define("Projectile 3 - 1", "m18_grey");
        PROJECTILE_3_2 = builder.define("Projectile 3 - 2", "m116a1");
        PROJECTILE_3_3 = builder.define("Projectile 3 - 3", "m67");
        SPECIAL_WEAPON_3 = builder.define("Special Weapon 3", "binocular");

        makeSpace(3);
        // The quick swap and preset hotkeys default to off; the radio, ping and tab hotkeys
        // default to on.
        ENABLE_QUICK_SWAP_HOTKEY = builder.define("Quick Swap", false);
        ENABLE_PRESET_HOTKEY = builder.define("Preset Hotkey", false);
        ENABLE_RADIO_HOTKEY = builder.define("Radio Hotkey", true);
        ENABLE_PING_HOTKEY = builder.define("Ping Hotkey", true);
        ENABLE_TAB_HOTKEY = builder.define("Tab Hotkey", true);
        makeSpace(3);
        ENABLE_PROJECTILE_INDICATOR = builder.define("Projectile Indicator", true);
        // The biosensor starts disabled, unlike the projectile indicator.
        ENABLE_BIO_INDICATOR = builder.define("Biosensor (Zombie)", false);
        makeSpace(3);
        ENABLE_KILL_TIP = builder.define("Display Kill Tip", true);

        makeSpace(3);
        // All seven effect toggles default to on.
        ENABLE_BULLET_HOLE_EFFECT = builder.define("Use bullet hole effect", true);
        ENABLE_BLOOD_EFFECT = builder.define("Use blood effect", true);
        ENABLE_BULLET_TRAIL_EFFECT = builder.define("Use bullet trail effect", true);
        ENABLE_ALLY_STATUS_EFFECT = builder.define("Show ally status", true);
        ENABLE_KILL_EFFECT = builder.define("Use kill effect", true);
        ENABLE_HIT_EFFECT = builder.define("Use hit effect", true);
        ENABLE_LENS_TINT = builder.define("Use lens tint", true);

        makeSpace(3);
        ENABLE_PASSIVE_RADIO_VOICE = builder.define("Use passive radio sound effects", true);
        makeSpace(3);
        // 0.99F widens to 0.9900000095367432 when stored as a double default.
        TEST = builder.defineInRange("Test value, should not be changed", 0.99F, -10000.0D, Double.MAX_VALUE);
        // The settings live in the static fields, so the returned instance holds no values of its
        // own.
        return new AVAClientConfig();
    }
}

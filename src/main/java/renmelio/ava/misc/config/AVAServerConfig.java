/*
 * Defines the three server switches on the builder that AVAConfigs hands in, and keeps each value
 * in a static field for the rest of the mod to read.
 */
package renmelio.ava.misc.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Server settings held in static spec values. As in AVAClientConfig, every public non-final field
 * is a ConfigValue, for AVAConfig's reload.
 */
public class AVAServerConfig extends AVAConfig
{
    public static ForgeConfigSpec.BooleanValue SPAWN_RESTRICTION;
    public static ForgeConfigSpec.BooleanValue WEAPON_DRAWING_DELAY;
    public static ForgeConfigSpec.BooleanValue COMPETITIVE_MODE;

    public static AVAServerConfig build(ForgeConfigSpec.Builder builder)
    {
        BUILDER = builder;
        makeSpace(0, "Should players of a team respawn at their team's spawn (/ava teamspawn)");
        // Defaults: no spawn restriction, a drawing delay, and competitive mode off.
        SPAWN_RESTRICTION = builder.define("ava.spawn_restriction", false);
        makeSpace(0, "Should a weapon wait for its drawing time before it can be used");
        WEAPON_DRAWING_DELAY = builder.define("ava.weapon_drawing_delay", true);
        makeSpace(0, "Competitive mode");
        COMPETITIVE_MODE = builder.define("ava.competitive_mode", false);
        return new AVAServerConfig();
    }

    public static boolean isCompetitiveModeActivated()
    {
        // Reads the live value on each call, so it follows config changes.
        return COMPETITIVE_MODE.get();
    }
}

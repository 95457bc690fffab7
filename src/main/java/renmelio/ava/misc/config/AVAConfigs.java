package renmelio.ava.misc.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The two config specs, built once from AVAClientConfig and AVAServerConfig.
 */
public class AVAConfigs
{
    public static final ForgeConfigSpec CLIENT_SPEC = new ForgeConfigSpec.Builder().configure(AVAClientConfig::build).getRight();
    public static final ForgeConfigSpec SERVER_SPEC = new ForgeConfigSpec.Builder().configure(AVAServerConfig::build).getRight();
}

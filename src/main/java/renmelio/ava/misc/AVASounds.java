package renmelio.ava.misc;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's sounds; each is named after its path.
 */
public class AVASounds
{
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "ava");

    public static final RegistryObject<SoundEvent> BLOCK_BOOSTS_PLAYER = register("block_boosts_player");
    /** The default scope sound. */
    public static final RegistryObject<SoundEvent> AIM = register("aim");
    public static final RegistryObject<SoundEvent> SELECT_PRESET = register("select_preset");
    /** Beeps while a UAV has the player in sight. */
    public static final RegistryObject<SoundEvent> UAV_CAPTURED = register("uav_captured");
    public static final RegistryObject<SoundEvent> BULLET_FLY = register("bullet_fly");
    public static final RegistryObject<SoundEvent> HEADSHOT = register("headshot");
    public static final RegistryObject<SoundEvent> HEADSHOT_HELMET = register("headshot_helmet");
    /** Team voice lines: reloading, hit, an enemy down, an ally down. */
    public static final RegistryObject<SoundEvent> RELOAD_EU = register("reload_eu");
    public static final RegistryObject<SoundEvent> RELOAD_NRF = register("reload_nrf");
    public static final RegistryObject<SoundEvent> ON_HIT_EU = register("on_hit_eu");
    public static final RegistryObject<SoundEvent> ON_HIT_NRF = register("on_hit_nrf");
    public static final RegistryObject<SoundEvent> ENEMY_DOWN_EU = register("enemy_down_eu");
    public static final RegistryObject<SoundEvent> ENEMY_DOWN_NRF = register("enemy_down_nrf");
    public static final RegistryObject<SoundEvent> ALLY_DOWN_EU = register("ally_down_eu");
    public static final RegistryObject<SoundEvent> ALLY_DOWN_NRF = register("ally_down_nrf");

    static
    {
        // The radio lines register their voices as the enum is made.
        AVAWeaponUtil.RadioMessage.values();
    }

    public static RegistryObject<SoundEvent> register(String name)
    {
        return SOUNDS.register(name, () -> new SoundEvent(new ResourceLocation("ava", name)));
    }
}

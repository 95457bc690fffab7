/*
 * Registers the mod's sound events through one deferred register under the "ava" namespace. Each
 * constant calls register when the class loads, which queues a supplier; the SoundEvent is built
 * only when the register event fires, so get() on a constant works only after that. The static
 * block loads RadioMessage, whose constants queue 36 more sounds in the same register. This class
 * must therefore be loaded before the register event fires.
 */
package renmelio.ava.misc;

import java.util.List;
import java.util.stream.Stream;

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
    /**
     * Declared first because static fields initialise in textual order, so every register call
     * below finds SOUNDS already set; placed lower, those calls would hit a null field.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "ava");

    public static final RegistryObject<SoundEvent> BLOCK_BOOSTS_PLAYER = register("block_boosts_player");
    /** The default scope sound. */
    public static final RegistryObject<SoundEvent> AIM = register("aim");
    public static final RegistryObject<SoundEvent> SELECT_PRESET = register("select_preset");
    /**
     * The sound id comes from the string, not the field name: this one is ava:bullet_fly_by.
     */
    public static final RegistryObject<SoundEvent> BULLET_FLY = register("bullet_fly_by");
    public static final RegistryObject<SoundEvent> HEADSHOT = register("headshot");
    public static final RegistryObject<SoundEvent> HEADSHOT_HELMET = register("headshot_helmet");
    /** Team voice lines: reloading, hit, an enemy down, an ally down. */
    public static final RegistryObject<SoundEvent> RELOAD_EU = register("reload_eu");
    /**
     * Each EU line has an NRF twin. AVAWeaponUtil.eitherSound picks the NRF one for an entity on
     * the NRF side and the EU one otherwise, even for an entity with no side.
     */
    public static final RegistryObject<SoundEvent> RELOAD_NRF = register("reload_nrf");
    public static final RegistryObject<SoundEvent> ON_HIT_EU = register("on_hit_eu");
    public static final RegistryObject<SoundEvent> ON_HIT_NRF = register("on_hit_nrf");
    public static final RegistryObject<SoundEvent> ENEMY_DOWN_EU = register("enemy_down_eu");
    public static final RegistryObject<SoundEvent> ENEMY_DOWN_NRF = register("enemy_down_nrf");
    public static final RegistryObject<SoundEvent> ALLY_DOWN_EU = register("ally_down_eu");
    public static final RegistryObject<SoundEvent> ALLY_DOWN_NRF = register("ally_down_nrf");
    /** Team voice lines for grenades; the sounds of throwables, rockets and C4. */
    public static final RegistryObject<SoundEvent> GRENADE_EU = register("grenade_eu");
    public static final RegistryObject<SoundEvent> GRENADE_NRF = register("grenade_nrf");
    public static final RegistryObject<SoundEvent> ENEMY_GRENADE_EU = register("enemy_grenade_eu");
    public static final RegistryObject<SoundEvent> ENEMY_GRENADE_NRF = register("enemy_grenade_nrf");
    public static final RegistryObject<SoundEvent> GRENADE_PULL = register("grenade_pull");
    public static final RegistryObject<SoundEvent> GRENADE_HIT = register("grenade_hit");
    public static final RegistryObject<SoundEvent> GENERIC_GRENADE_EXPLODE = register("generic_grenade_explode");
    public static final RegistryObject<SoundEvent> FLASH_GRENADE_EXPLODE = register("flash_grenade_explode");
    public static final RegistryObject<SoundEvent> SMOKE_GRENADE_ACTIVE = register("smoke_grenade_active");
    public static final RegistryObject<SoundEvent> ROCKET_EXPLODE = register("rocket_explode");
    public static final RegistryObject<SoundEvent> ROCKET_TRAVEL = register("rocket_travel");
    /**
     * Here too the ids differ from the field names: ava:c4_set, ava:c4_beeps and ava:c4_explode.
     */
    public static final RegistryObject<SoundEvent> C4_SETS = register("c4_set");
    public static final RegistryObject<SoundEvent> C4_BEEPS = register("c4_beeps");
    public static final RegistryObject<SoundEvent> C4_EXPLODES = register("c4_explode");
    /** Items, overlays and blocks. */
    public static final RegistryObject<SoundEvent> PARACHUTE_OPEN = register("parachute_open");
    public static final RegistryObject<SoundEvent> COLLECTS_PICKABLE = register("collects_pickable");
    public static final RegistryObject<SoundEvent> NIGHT_VISION_ACTIVATE = register("night_vision_activate");
    public static final RegistryObject<SoundEvent> BIO_INDICATOR_BEEP = register("bio_indicator_beep");
    public static final RegistryObject<SoundEvent> UAV_CAPTURED = register("uav_captured");
    public static final RegistryObject<SoundEvent> UAV_CAPTURES = register("uav_captures");
    public static final RegistryObject<SoundEvent> AMMO_KIT_SUPPLIER_CONSUME = register("ammo_kit_supplier_consume");
    public static final RegistryObject<SoundEvent> EXPLOSIVE_BARREL_EXPLODE = register("explosive_barrel_explode");
    /** Footsteps by the ground's kind, "footstep_<kind>". */
    public static final List<RegistryObject<SoundEvent>> FOOTSTEP_SOUNDS = Stream.of("grass", "stone", "wood", "sand", "metal").map(kind -> register("footstep_" + kind)).toList();

    /**
     * Runs after every field above, so SOUNDS exists when RadioMessage's 18 constants each call
     * register twice, for their EU and NRF voices.
     */
    static
    {
        // The radio lines register their voices as the enum is made.
        AVAWeaponUtil.RadioMessage.values();
    }

    /**
     * Queues a sound under the given path and returns its registry object. The register throws if
     * the same name is queued twice, or if it is called after the register event has fired.
     */
    public static RegistryObject<SoundEvent> register(String name)
    {
        // The supplier runs during registration and builds the event at ava:<name>;
        // register("aim"), for example, gives ava:aim.
        return SOUNDS.register(name, () -> new SoundEvent(new ResourceLocation("ava", name)));
    }
}

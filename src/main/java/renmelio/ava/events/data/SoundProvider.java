/*
 * Generates sound definitions for the ava namespace. registerSounds walks gun items, footstep
 * sounds, radio messages and a fixed list of voice and miscellaneous events. The helpers turn each
 * event's registry path into a file path under a subfolder, a subtitle key and an attenuation
 * distance. Every helper ends in add or addFutureMultiple, which build the variant array and
 * register one definition under the event's own registry key.
 */
package renmelio.ava.events.data;

import net.minecraft.data.DataGenerator;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.SoundDefinition;
import net.minecraftforge.common.data.SoundDefinitionsProvider;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.SpecialWeapons;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.Pair;

public class SoundProvider extends SoundDefinitionsProvider
{
	public SoundProvider(DataGenerator generator, ExistingFileHelper helper)
	{
		super(generator, "ava", helper);
	}

	@Override
	public void registerSounds()
	{
		// Guns that are masters (skins share their sounds) or special weapons. Every kept item
		// gets shoot, reload and draw entries.
		AVAWeaponUtil.getAllGunLikes(item -> item instanceof AVAItemGun && (((AVAItemGun) item).isMaster() || SpecialWeapons.ITEM_SPECIAL_WEAPONS.contains(item))).forEach(item ->
		{
			AVAItemGun gun = (AVAItemGun) item;
			addShootSound(gun);
			addReloadSound(gun);
			addDrawSound(gun);
		});
		// Each footstep event goes through addFootstepSound, which names four numbered variant
		// files.
		AVASounds.FOOTSTEP_SOUNDS.forEach(sound -> addFootstepSound(sound.get(), 4));
		for (AVAWeaponUtil.RadioMessage message : AVAWeaponUtil.RadioMessage.values())
		{
			// Messages flagged noAudio get no definition. Each of the others gets one EU and one
			// NRF definition, with variant counts taken from the A and B halves of getMultiple.
			if (!message.noAudio())
			{
				Pair<Integer, Integer> multiple = message.getMultiple();
				addFutureRadio(message.getEUSound(), "entities/radio/eu", multiple.getA());
				addFutureRadio(message.getNRFSound(), "entities/radio/nrf", multiple.getB());
			}
		}
		addVoice(AVASounds.GRENADE_EU, "entities/radio_passive/eu", 1);
		addVoice(AVASounds.GRENADE_NRF, "entities/radio_passive/nrf", 1);
		addVoice(AVASounds.RELOAD_EU, "entities/radio_passive/eu", 3);
		addVoice(AVASounds.RELOAD_NRF, "entities/radio_passive/nrf", 3);
		addVoice(AVASounds.ENEMY_GRENADE_EU, "entities/radio_passive/eu", 4);
		addVoice(AVASounds.ENEMY_GRENADE_NRF, "entities/radio_passive/nrf", 4);
		addVoice(AVASounds.ALLY_DOWN_EU, "entities/radio_passive/eu", 3);
		addVoice(AVASounds.ALLY_DOWN_NRF, "entities/radio_passive/nrf", 3);
		addVoice(AVASounds.ENEMY_DOWN_EU, "entities/radio_passive/eu", 3);
		addVoice(AVASounds.ENEMY_DOWN_NRF, "entities/radio_passive/nrf", 3);
		addVoice(AVASounds.ON_HIT_EU, "entities/radio_passive/eu", 2);
		addVoice(AVASounds.ON_HIT_NRF, "entities/radio_passive/nrf", 2);
		addMisc(AVASounds.AIM, "guns/default");
		addMisc(AVASounds.ROCKET_EXPLODE, "guns/default", 40);
		addMisc(AVASounds.ROCKET_TRAVEL, "guns/default");
		addMisc(AVASounds.GRENADE_PULL, "grenades/default");
		addMisc(AVASounds.GRENADE_HIT, "grenades/default");
		// Overload resolution matters here: a RegistryObject followed by two ints picks the
		// overload with attenuation, so this is attenuation 70 with 3 variants. HEADSHOT below
		// passes one int and gets attenuation 16 with 3 variants.
		addMultipleMisc(AVASounds.GENERIC_GRENADE_EXPLODE, "grenades", 70, 3);
		addMisc(AVASounds.FLASH_GRENADE_EXPLODE, "grenades", 60);
		addMisc(AVASounds.SMOKE_GRENADE_ACTIVE, "grenades", 25);
		addMisc(AVASounds.PARACHUTE_OPEN, "entities");
		addMultipleMisc(AVASounds.HEADSHOT, "entities", 3);
		addMultipleMisc(AVASounds.HEADSHOT_HELMET, "entities", 3);
		addMisc(AVASounds.COLLECTS_PICKABLE, "entities");
		// For the same reason this is attenuation 3 with 7 variants.
		addMultipleMisc(AVASounds.BULLET_FLY, "entities/bullet", 3, 7);
		addMisc(AVASounds.NIGHT_VISION_ACTIVATE, "overlay");
		addMisc(AVASounds.BIO_INDICATOR_BEEP, "overlay");
		addMisc(AVASounds.SELECT_PRESET, "overlay");
		addMisc(AVASounds.UAV_CAPTURED, "items");
		addMisc(AVASounds.UAV_CAPTURES, "items");
		addMisc(AVASounds.C4_SETS, "items");
		addMisc(AVASounds.C4_BEEPS, "items", 30);
		addMisc(AVASounds.C4_EXPLODES, "items");
		addMisc(AVASounds.AMMO_KIT_SUPPLIER_CONSUME, "blocks");
		addMisc(AVASounds.BLOCK_BOOSTS_PLAYER, "blocks");
		addMisc(AVASounds.EXPLOSIVE_BARREL_EXPLODE, "blocks", 40);
	}

	protected void addShootSound(AVAItemGun gun)
	{
		SoundEvent sound = gun.getShootSound(ItemStack.f_41583_);
		// The name already ends in _1 and add is reached with one variant, so a registry path p
		// maps to the single file ava:guns/p_1. It is heard up to the classification's sound
		// distance.
		addGun(gun, ForgeRegistries.SOUND_EVENTS.getKey(sound).m_135815_() + "_1", sound, "ava.shot", gun.getClassification().getSoundDistance());
	}

	protected void addReloadSound(AVAItemGun gun)
	{
		addGun(gun, gun.getReloadSound(ItemStack.f_41583_), "ava.reload", 15);
	}

	protected void addDrawSound(AVAItemGun gun)
	{
		addGun(gun, gun.getDrawSound(ItemStack.f_41583_), "ava.draw", 15);
	}
	
	protected void addFootstepSound(SoundEvent sound, int count)
	{
		// Strips footstep_ from the registry path, so footstep_grass maps to files
		// ava:steps/steps_grass_1 to steps_grass_4 at attenuation 20.
		String name = ForgeRegistries.SOUND_EVENTS.getKey(sound).m_135815_().replace("footstep_", "");
		add(sound, "steps/steps_" + name, "subtitles.block.generic.footsteps", 20, 4);
	}

	protected void addGun(AVAItemGun gun, SoundEvent sound, String subtitle, int attenuation)
	{
		addGun(gun, ForgeRegistries.SOUND_EVENTS.getKey(sound).m_135815_(), sound, subtitle, attenuation);
	}

	protected void addGun(AVAItemGun gun, String name, SoundEvent sound, String subtitle, int attenuation)
	{
		// Gun sounds land under guns/ with one unnumbered file, since add is given a single
		// variant.
		add(sound, "guns/" + name, subtitle, attenuation);
	}

	protected void addFutureRadio(SoundEvent sound, String subfolder, int multiple)
	{
		// Goes through addFutureMultiple, so even a count of 1 produces a numbered file ending in
		// _1.
		addFutureMultiple(sound, subfolder + "/" + ForgeRegistries.SOUND_EVENTS.getKey(sound).m_135815_(), "ava.radio", 5, multiple);
	}

	protected void addVoice(RegistryObject<SoundEvent> sound, String subfolder, int multiple)
	{
		// Variants are numbered only when multiple is above 1, so GRENADE_EU with 1 maps to one
		// unnumbered file under entities/radio_passive/eu.
		add(sound.get(), subfolder + "/" + ForgeRegistries.SOUND_EVENTS.getKey(sound.get()).m_135815_(), "ava.voice", 15, multiple);
	}

	protected void addRadio(SoundEvent sound, String subfolder, int multiple)
	{
		// Works like addFutureRadio but goes through add, so a single variant keeps an unnumbered
		// name.
		add(sound, subfolder + "/" + ForgeRegistries.SOUND_EVENTS.getKey(sound).m_135815_(), "ava.radio", 5, multiple);
	}

	protected void addMisc(RegistryObject<SoundEvent> sound, String subfolder)
	{
		// Uses a default attenuation of 16 and one variant. The subtitle becomes ava. followed by
		// the registry path.
		addMisc(sound, subfolder, 16);
	}

	protected void addMisc(RegistryObject<SoundEvent> sound, String subfolder, int attenuation)
	{
		addMultipleMisc(sound.get(), ForgeRegistries.SOUND_EVENTS.getKey(sound.get()).m_135815_(), subfolder, attenuation, 1);
	}

	protected void addMultipleMisc(RegistryObject<SoundEvent> sound, String subfolder, int multiple)
	{
		addMultipleMisc(sound.get(), ForgeRegistries.SOUND_EVENTS.getKey(sound.get()).m_135815_(), subfolder, 16, multiple);
	}

	protected void addMultipleMisc(SoundEvent sound, String name, String subfolder, int multiple)
	{
		addMultipleMisc(sound, subfolder + "/" + name, "ava." + name, 16, multiple);
	}

	protected void addMultipleMisc(RegistryObject<SoundEvent> sound, String subfolder, int attenuation, int multiple)
	{
		addMultipleMisc(sound.get(), ForgeRegistries.SOUND_EVENTS.getKey(sound.get()).m_135815_(), subfolder, attenuation, multiple);
	}

	protected void addMultipleMisc(SoundEvent sound, String name, String subfolder, int attenuation, int multiple)
	{
		// Builds the file path subfolder/name and the subtitle ava.name. For example, subfolder
		// items and path p give ava:items/p with subtitle ava.p.
		add(sound, subfolder + "/" + name, "ava." + name, attenuation, multiple);
	}

	protected void add(SoundEvent sound, String subtitle, int attenuation)
	{
		// Uses the bare registry path as the file name, with no subfolder.
		String name = ForgeRegistries.SOUND_EVENTS.getKey(sound).m_135815_();
		add(sound, name, subtitle, attenuation);
	}
	
	protected void add(SoundEvent sound, String name, String subtitle)
	{
		add(sound, name, subtitle, 16);
	}

	protected void add(SoundEvent sound, String name, String subtitle, int attenuation)
	{
		add(sound, name, subtitle, attenuation, 1);
	}

	// With more than one variant, files are numbered name_1 .. name_n
	protected void add(SoundEvent sound, String name, String subtitle, int attenuation, int multiple)
	{
		// multiple must be at least 1. Zero leaves a zero-length array that the write to sounds[0]
		// overruns, and a negative count fails when the array is created.
		SoundDefinition.Sound[] sounds = new SoundDefinition.Sound[multiple];
		// The ava: prefix places every file in this namespace, whatever name the caller passed.
		name = "ava:" + name;
		if (multiple > 1)
		{
			for (int i = 1; i <= multiple; i++)
				sounds[i - 1] = sound(name + "_" + i).attenuationDistance(attenuation);
		}
		else
			sounds[0] = sound(name).attenuationDistance(attenuation);
		// Registered under the event's own registry key, so each event gets one definition holding
		// all its variants.
		add(ForgeRegistries.SOUND_EVENTS.getKey(sound), definition().subtitle(subtitle).with(sounds));
	}

	// Always numbers the files, even for a single variant
	protected void addFutureMultiple(SoundEvent sound, String name, String subtitle, int attenuation, int multiple)
	{
		// A multiple of 0 gives a definition with no sound files rather than an exception.
		SoundDefinition.Sound[] sounds = new SoundDefinition.Sound[multiple];
		name = "ava:" + name;
		for (int i = 1; i <= multiple; i++)
			sounds[i - 1] = sound(name + "_" + i).attenuationDistance(attenuation);
		add(ForgeRegistries.SOUND_EVENTS.getKey(sound), definition().subtitle(subtitle).with(sounds));
	}
}

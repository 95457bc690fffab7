/*
 * Supplies the Russian (ru_ru) entries for the mod's language data. The constructor binds the
 * locale code to AVALanguageProvider, and addTranslations pairs each translation key with its
 * display text by calling the inherited add. Most pairs are written out literally and grouped by
 * key prefix: item., block. and entity. keys for registered content, and ava.-prefixed keys for
 * sounds, GUI text, configs, radio lines, attachments and tips. Two loops derive keys from enum
 * constants instead: two keys per DyeColor constant, and one key per GunStatTypes constant, whose
 * text comes from getName.
 */
package renmelio.ava.events.data.lang;

import net.minecraft.data.DataGenerator;
import net.minecraft.world.item.DyeColor;

import renmelio.ava.items.miscs.stats.GunStatTypes;

/**
 * A locale-specific subclass whose content comes entirely from the override of addTranslations;
 * collecting the pairs and writing them out is left to AVALanguageProvider.
 */
public class LangDataProviderRURU extends AVALanguageProvider
{
    /**
     * Takes the data generator from whichever code registers this provider; it does no other
     * setup, so the object is ready as soon as the super call returns.
     */
    public LangDataProviderRURU(DataGenerator gen)
    {
        // The second argument is the locale code in the game's lowercase language_region form;
        // changing it would send every pair below to a different language, so it must stay ru_ru
        // for this text to be used by Russian clients.
        super(gen, "ru_ru");
    }

    /**
     * Each add call contributes one key/value pair; keys are looked up by name at runtime, so the
     * grouping and order below serve readability rather than lookup.
     */
    @Override
    protected void addTranslations()
    {
        // Item keys follow the game's item.<namespace>.<id> form, so each suffix must match the
        // registered item id exactly, or the client shows the raw key instead. Weapon skins reuse
        // the base id plus a suffix, for example m4a1 becomes m4a1_sumire, and every skin needs
        // its own entry.
        add("item.ava.m4a1", "М4А1");
        add("item.ava.m4a1_sumire", "М4А1 сумире");
        add("item.ava.m4a1_dreamcatcher", "М4А1 ловец снов");
        // Values are stored exactly as written, so a name kept in Latin script, such as X-Plorer
        // here, appears unchanged in the Russian client.
        add("item.ava.m4a1_xplorer", "M4A1 X-Plorer");
        add("item.ava.m4a1_magazine", "Магазин от М4А1");
        add("item.ava.mosin_nagant", "Винтовка Мосина");
        add("item.ava.mosin_nagant_sumire", "Винтовка Мосина Сумире");
        add("item.ava.mosin_nagant_sports", "Mosin-Nagant Sports");
        add("item.ava.mosin_nagant_ammo", "Патрон от винтовки Мосины");
        add("item.ava.p226", "P226");
        add("item.ava.p226_magazine", "Магазин от P226");
        add("item.ava.x95r", "x95r");
        add("item.ava.x95r_aube", "X95R Aube");
        add("item.ava.x95r_magazine", "Магазин от x95r");
        add("item.ava.mk20", "Mk.20 Proto SSR");
        add("item.ava.mk20_bald_eagle", "Mk.20 SSR Bald Eagle");
        add("item.ava.mk20_magazine", "Магазин от Mk.20");
        add("item.ava.m24", "М24");
        add("item.ava.m24_fleur_de_lys", "М24 Геральдическая лилия");
        add("item.ava.m24_magazine", "Магазин от М24");
        add("item.ava.remington870", "Remington870");
        add("item.ava.remington870_dreamcatcher", "Remington870 ловец снов");
        add("item.ava.remington870_ammo", "Патрон от Remington870");
        add("item.ava.fn_fnc", "FN-FNC");
        add("item.ava.fn_fnc_dreamcatcher", "FN-FNC Ловец снов");
        add("item.ava.fn_fnc_fullmoon", "FN-FNC полная луна");
        add("item.ava.fn_fnc_magazine", "Магазин для FN-FNC");
        add("item.ava.xm8", "XM8");
        add("item.ava.xm8_frost", "XM8 Frost");
        add("item.ava.xm8_snowfall", "XM8 Snowfall");
        add("item.ava.xm8_magazine", "Магазин от XM8");
        add("item.ava.mp5sd5", "MP5SD5");
        add("item.ava.mp5sd5_magazine", "MP5SD5 Magazine");
        add("item.ava.mk18", "MK.18 MOD 0");
        add("item.ava.mk18_air_warfare", "MK.18 Air Warfare");
        add("item.ava.mk18_kuyo_mon", "MK.18 Kuyo-mon");
        add("item.ava.mk18_magazine", "MK.18 Magazine");
        add("item.ava.sr_25", "Knights SR-25");
        add("item.ava.sr_25_knut", "Knut's M110");
        add("item.ava.sr_25_magazine", "SR-25 Magazine");
        add("item.ava.fg42", "FG42");
        add("item.ava.fg42_sumire", "FG42 Sumire");
        add("item.ava.fg42_dreamcatcher", "FG42 Dreamcatcher");
        add("item.ava.fg42_magazine", "FG42 Magazine");
        add("item.ava.mp5k", "MP5K");
        add("item.ava.mp5k_frost", "MP5K Frost");
        add("item.ava.mp5k_magazine", "MP5K Magazine");
        add("item.ava.m202", "M202 Rocket Launcher");
        add("item.ava.m202_rocket", "M202 Rocket");
        add("item.ava.gm94", "GM-94 Grenade Launcher");
        add("item.ava.gm94_grenade", "GM-94 Grenade");
        add("item.ava.sw1911_colt", "Colt SW1911");
        add("item.ava.sw1911_colt_magazine", "Colt SW1911 Magazine");
        add("item.ava.python357", "Python.357");
        add("item.ava.python357_overrider", "Python OverRider");
        add("item.ava.python357_gold", "Python Gold");
        // Ammo and magazine items use the gun's id plus a suffix such as _magazine, _ammo or
        // _bullets; that suffix is part of the item id, so it cannot be changed here without
        // changing the registered item as well.
        add("item.ava.python357_bullets", "Python.357 Bullets");
        add("item.ava.mauser_c96", "Mauser C96 MP");
        add("item.ava.mauser_c96_magazine", "Mauser C96 Magazine");
        add("item.ava.sr_2m_veresk", "SR-2M Veresk");
        add("item.ava.sr_2m_veresk_sumire", "SR-2M Veresk Sumire");
        add("item.ava.sr_2m_veresk_magazine", "SR-2M Veresk Magazine");
        add("item.ava.sg556", "SG556");
        add("item.ava.sg556_black_widow", "SG556 Black Widow");
        add("item.ava.sg556_magazine", "SG556 Magazine");
        add("item.ava.d_defense_10ga", "D.Defense 10ga");
        add("item.ava.d_defense_10ga_bullets", "D.Defense 10ga Bullets");
        add("item.ava.colt_saa", "Colt SAA");
        add("item.ava.colt_saa_bullets", "Colt SAA Bullets");
        add("item.ava.ak12", "AK-12");
        add("item.ava.ak12_unit_01", "AK-12 Unit 01");
        add("item.ava.m16_vn", "M16 VN");
        add("item.ava.m16_vn_frost_snow", "M16 VN Frost Snow");
        add("item.ava.beretta_92fs", "Beretta92FS");
        add("item.ava.beretta_92fs_sports", "Beretta Sports");
        add("item.ava.beretta_92fs_barbatos", "Beretta Barbatos");
        add("item.ava.kriss_super_v", "Kriss Super V");
        add("item.ava.fn57", "FN57");
        add("item.ava.fn57_snowfall", "FN57 Snowfall");
        // Last per-gun item entry. A newly registered gun needs its own item.ava key in this list,
        // or the client falls back to showing the raw key.
        add("item.ava.rk95", "Sako RK.95");

        // misc
        add("item.ava.regular_pistol_magazine", "Regular Pistol Magazine");
        // Shared magazine and ammo items are grouped by weapon class and size; their keys do not
        // depend on any single gun id.
        add("item.ava.small_pistol_magazine", "Small Pistol Magazine");
        add("item.ava.large_pistol_magazine", "Large Pistol Magazine");
        add("item.ava.pistol_ammo", "Pistol Ammo");
        add("item.ava.regular_rifle_magazine", "Regular Rifle Magazine");
        add("item.ava.small_rifle_magazine", "Small Rifle Magazine");
        add("item.ava.regular_sniper_magazine", "Regular Sniper Magazine");
        add("item.ava.small_sniper_magazine", "Small Sniper Magazine");
        add("item.ava.sniper_ammo", "Sniper Ammo");
        add("item.ava.regular_sub_machinegun_magazine", "Regular Sub-Machinegun Magazine");
        add("item.ava.small_sub_machinegun_magazine", "Small Sub-Machinegun Magazine");
        add("item.ava.shotgun_ammo", "Shotgun Ammo");
        add("item.ava.m67", "M67");
        add("item.ava.m67_sports", "M67 Sports");
        add("item.ava.mk3a2", "MK3A2");
        add("item.ava.m116a1", "M116A1");
        // m18_grey, m18_grey_2 and m18_grey_3 are three separate ids, and each gets its own text;
        // the digit suffix in the id is shown as a Roman numeral in the value.
        add("item.ava.m18_grey", "M18 Grey");
        add("item.ava.m18_grey_2", "M18 Grey II");
        add("item.ava.m18_grey_3", "M18 Grey III");
        add("item.ava.m18_purple", "M18 Purple");
        add("item.ava.m18_toxic", "M18 Toxic");
        add("item.ava.binocular", "Бинокль");
        add("item.ava.c4", "C4");
        // armour
        add("item.ava.eu_standard_boots", "Стандартные Европейские бронированные ботинки");
        // Armour keys combine a faction prefix (eu_ or nrf_) with a slot word. Four slots per
        // faction (boots, trousers, kevlar and helmet) give the eight armour entries in this
        // group.
        add("item.ava.eu_standard_trousers", "Стандартные Европейские бронированные поножи");
        add("item.ava.eu_standard_kevlar", "Стандартный Европейский Бронежилет");
        add("item.ava.eu_standard_helmet", "Стандартный Европейский бронированный шлем");
        add("item.ava.nrf_standard_boots", "Стандартные ботинки бойца быстрого реагирования НАТО");
        add("item.ava.nrf_standard_trousers", "Стандартные поножи бойца быстрого реагирования НАТО");
        add("item.ava.nrf_standard_kevlar", "Стандартный бронежилет бойца быстрого реагирования НАТО");
        add("item.ava.nrf_standard_helmet", "Стандартный шлем бойца быстрого реагирования НАТО");
        // tools
        add("item.ava.ammo_kit", "Ammo Kit");
        add("item.ava.ammo_kit_ii", "Ammo Kit II");
        add("item.ava.field_knife", "Field Knife");
        // chests
        add("item.ava.weapon_chest_main", "Main Weapon Crate");
        // Crate keys share the weapon_chest_ prefix followed by a weapon category, and each
        // category is named in its value.
        add("item.ava.weapon_chest_secondary", "Secondary Weapon Crate");
        add("item.ava.weapon_chest_melee", "Melee Weapon Crate");
        add("item.ava.weapon_chest_projectile", "Projectile Weapon Crate");
        add("item.ava.weapon_chest_special_weapon", "Special Weapon Crate");
        // others
        add("item.ava.parachute", "Parachute");

        // gun blocks
        add("block.ava.gun_crafting_table", "AVA Верстак");
        // Block keys use the block.<namespace>.<id> form and must match the registered block id in
        // the same way that item keys match item ids.
        add("block.ava.gun_colouring_table", "AVA Стол покраски");
        add("block.ava.gun_modifying_table", "AVA Modifying Table");
        // functional blocks
        add("block.ava.ammo_kit_supplier", "Поставщик наборов патронов");
        add("block.ava.attack_damage_boost_block", "Attack Damage Boost Block");
        add("block.ava.health_boost_block", "Health Boost Block");
        add("block.ava.explosive_barrel", "Explosive Barrel");
        add("block.ava.controller", "Controller");
        add("block.ava.site_a", "Site - A");
        add("block.ava.site_b", "Site - B");
        // This key has no block. prefix, so the game does not tie it to any block by id; it only
        // appears where code asks for ava.site_block.info by that exact name.
        add("ava.site_block.info", "C4 will only be plantable near this block if competitive mode is enabled");
        // voids
        add("block.ava.void_water_block", "Void Water");
        // stained glass
        for (DyeColor colour : DyeColor.values())
        {
            // The string from m_41065_ goes into both keys and, through getName, into the visible
            // text, so the key and the label for each colour come from one source.
            final String name = colour.m_41065_();

            // Two entries per colour, one for the full block and one for its pane. For a colour
            // string s, the keys are block.ava.repairable_ + s + _stained_glass and the same key
            // with _pane appended.
            add("block.ava.repairable_" + name + "_stained_glass", "Repairable " + getName(name) + " Stained Glass");
            add("block.ava.repairable_" + name + "_stained_glass_pane", "Repairable " + getName(name) + " Stained Glass Pane");
        }
        // The uncoloured glass pair sits outside the loop because these ids have no colour
        // segment.
        add("block.ava.repairable_glass", "Repairable Glass");
        add("block.ava.repairable_glass_pane", "Repairable Glass Pane");

        // actions
        add("ava.aim", "Прицел используеться");
        // These event texts use ava. keys rather than a registry prefix. Code that uses them must
        // refer to the exact key strings, so renaming a key here without updating that code leaves
        // the raw key on screen.
        add("ava.parachute_open", "Parachute Opens");
        add("ava.grenade_pull", "Из гранаты выдернули чеку");
        add("ava.grenade_hit", "Граната отскакивает");
        add("ava.bullet_fly_by", "Bullet Flies By");
        add("ava.c4_set", "C4 Sets");
        add("ava.c4_beeps", "C4 Beeps");
        add("ava.c4_explode", "C4 Explodes");
        add("ava.generic_grenade_explode", "Граната взрывается");
        // Flash and generic grenade explosions share the same text but keep distinct keys, so
        // either one can be retranslated without affecting the other.
        add("ava.flash_grenade_explode", "Граната взрывается");
        add("ava.rocket_explode", "Rocket Explodes");
        add("ava.rocket_travel", "Rocket Travels");
        add("ava.smoke_grenade_active", "Smoke Grenade Releases Smoke");
        add("ava.night_vision_activate", "Ночное зрение активируется");
        add("ava.explosive_barrel_explode", "Explosive Barrel Explodes");
        add("ava.bio_indicator_beep", "Biosensor Beeps");
        add("ava.uav_captures", "Бинокль засек кого-то");
        add("ava.uav_captured", "Вас заметил беспилотник!");
        add("ava.ammo_kit_supplier_consume", "использован набор патронов");
        add("ava.block_boosts_player", "Player Boosts");
        add("ava.select_preset", "Preset Selected");
        // ava.shot and ava.reload are generic keys. Most pairs below use a per-gun prefix with
        // _shoot and _reload, for example m4a1 gives ava.m4a1_shoot and ava.m4a1_reload. The
        // prefix does not always equal the item id: sw1911 is used for the sw1911_colt item.
        add("ava.shot", "Gun стреляет");
        add("ava.reload", "Gun перезаряжаеться");
        add("ava.m4a1_shoot", "M4A1 стреляет");
        add("ava.m4a1_reload", "M4A1 перезаряжаеться");
        add("ava.mosin_nagant_shoot", "Винтовка Мосины стреляет");
        add("ava.mosin_nagant_reload", "Перезарядка винтовка Мосины");
        add("ava.p226_shoot", "P226 Стреляет");
        add("ava.p226_reload", "Перезарядка P226");
        add("ava.x95r_shoot", "X95R стреляет");
        add("ava.x95r_reload", "Перезарядка X95R");
        add("ava.mk20_shoot", "Mk.20 стреляет");
        add("ava.mk20_reload", "Перезарядка Mk.20");
        add("ava.m24_shoot", "M24 стреляет");
        add("ava.m24_reload", "Перезарядка M24");
        add("ava.remington870_shoot", "Remington870 стреляет");
        add("ava.remington870_reload", "Перезарядка Remington870");
        add("ava.fn_fnc_shoot", "FN-FNC стреляет");
        add("ava.fn_fnc_reload", "Перезарядка FN-FNC");
        add("ava.xm8_shoot", "XM8 стреляет");
        add("ava.xm8_reload", "перезарядка XM8");
        add("ava.mp5sd5_shoot", "MP5SD5 Fires");
        add("ava.mp5sd5_reload", "MP5SD5 Reloads");
        add("ava.mk18_shoot", "MK18 Fires");
        add("ava.mk18_reload", "MK18 Reloads");
        add("ava.sr_25_shoot", "SR-25 Fires");
        add("ava.sr_25_reload", "SR-25 Reloads");
        add("ava.fg42_shoot", "FG42 Fires");
        add("ava.fg42_reload", "FG42 Reloads");
        add("ava.mp5k_shoot", "MP5K Fires");
        add("ava.mp5k_reload", "MP5K Reloads");
        add("ava.m202_shoot", "M202 Rocket Launcher Fires");
        add("ava.m202_reload", "M202 Rocket Launcher Reloads");
        add("ava.gm94_shoot", "GM-94 Grenade Launcher Fires");
        add("ava.gm94_reload", "GM-94 Grenade Launcher Reloads");
        add("ava.sw1911_shoot", "SW1911 Fires");
        add("ava.sw1911_reload", "CSW1911 Reloads");
        add("ava.python357_shoot", "Python.357 Fires");
        add("ava.python357_reload", "Python.357 Reloads");
        add("ava.mauser_c96_shoot", "Mauser C96 Fires");
        add("ava.mauser_c96_reload", "Mauser C96 Reloads");
        add("ava.sr_2m_veresk_shoot", "SR-2M Veresk Fires");
        add("ava.sr_2m_veresk_reload", "SR-2M Veresk Reloads");
        add("ava.sg556_shoot", "SG556 Fires");
        add("ava.sg556_reload", "SG556 Reloads");
        add("ava.d_defense_10ga_shoot", "D.Defense 10ga Fires");
        add("ava.d_defense_10ga_reload", "D.Defense 10ga Reloads");
        add("ava.ak12_shoot", "AK-12 Fires");
        add("ava.ak12_reload", "AK-12 Reloads");
        add("ava.m16_vn_shoot", "M16 VN Fires");
        add("ava.m16_vn_reload", "M16 VN Reloads");

        // death indicator
        add("death.attack.ava.killed", "%1$s was killed");
        // Placeholders are positional: %1$s, %2$s and %3$s select the first, second and third
        // formatting argument. This lets "%1$s was killed by %3$s" skip the second argument and
        // still read the third, and lets a translation reorder arguments freely.
        add("death.attack.ava.killed.weapon", "%1$s was killed by %3$s");
        // Keys with the .weapon suffix use one more argument than their plain counterparts. The
        // bullet pair uses %1$s and %2$s in both forms and adds %3$s only in the weapon form.
        add("death.attack.ava.bullet", "%1$s был застрелен %2$s");
        add("death.attack.ava.bullet.weapon", "%1$s был застрелен %2$s используя %3$s");
        add("death.attack.ava.explosion", "%1$s был взорван %2$s");
        add("death.attack.ava.explosion.weapon", "%1$s был взорван %2$s используя %3$s");
        add("death.attack.ava.toxic_gas", "%1$s was killed by %2$s");
        add("death.attack.ava.toxic_gas.weapon", "%1$s was killed by %2$s using %3$s");

        // description
        add(("ava.armour.full_equipped"), "Когда одето полностью:");
        add(("ava.armour.sneak_speed_boost"), "Увеличивает скорость");
        add(("ava.armour.uav_warning"), "Warning when you get caught by enemy UAV");
        // The N key is written into this value as plain text, so if the binding for night vision
        // changes, this string has to be edited by hand.
        add(("ava.armour.night_vision"), "Night Vision Device - press N to activate/deactivate");
        add(("ava.armour.knockback_resistance"), "Increase your knockback resistance");
        add(("ava.armour.hurt_indicator"), "Hurt Indicator");
        add(("ava.armour.projectile_indicator"), "Projectile Indicator");
        add(("ava.armour.bio_indicator"), "Biodetector (Zombies)");
        add(("ava.armour.radio"), "Communication Radio");
        // description
        add("ava.gui.tab.snipers", "Снайперы");
        // Labels for the creative tab groups, keyed by weapon class under ava.gui.tab.
        add("ava.gui.tab.rifles", "Ружья");
        add("ava.gui.tab.submachine_guns", "Пистолеты пулемёты");
        add("ava.gui.tab.pistols", "Пистолеты");
        add("ava.gui.tab.miscs", "Разное");
        add("ava.gui.description.mk3a2_1", "вспышка");
        add("ava.gui.description.mk3a2_2", "урон");
        add("ava.gui.description.general_smoke", "General smoke");
        add("ava.gui.description.toxic_smoke", "Toxic smoke");
        // Keys with numbered suffixes hold separate fragments, and each fragment needs its own
        // entry. The trailing space in "Faster, but " is part of the stored value.
        add("ava.gui.description.average_smoke_1", "Faster, but ");
        add("ava.gui.description.average_smoke_2", "lasts shorter");
        add("ava.gui.description.fast_smoke_1", "Fastest, but ");
        add("ava.gui.description.fast_smoke_2", "lasts shortest");
        add("ava.gui.description.slow_smoke_1", "Slowest, but ");
        add("ava.gui.description.slow_smoke_2", "lasts longer");
        add("ava.gui.description.slow_smoke_3", "and larger");
        // standard_armour_1 to _3 split one phrase across three keys, so the Russian word order is
        // fixed by which fragment is placed in which key.
        add("ava.gui.description.standard_armour_1", "Обеспечивает такую-же");
        add("ava.gui.description.standard_armour_2", "Защиту как");
        add("ava.gui.description.standard_armour_3", "Кольчуга");
        add("ava.gui.description.m116a1_1", "быстрая граната");
        add("ava.gui.description.binocular_1", "может быть использован");
        add("ava.gui.description.binocular_2", "чтобы пометить врага");
        add("ava.gui.description.binocular_3", "через беспилотник");

        // configs
        add("ava.client_config_gui.display", "Display");
        // Config entries come in pairs: a title_ key holds the setting's name and the key without
        // that prefix holds its explanation, for example title_bobbing and bobbing. A new setting
        // needs both keys.
        add("ava.client_config_gui.effect", "Effect");
        add("ava.client_config_gui.control", "Control");
        add("ava.client_config_gui.preset", "Preset");
        add("ava.client_config_gui.title_fast_assets", "Fast Assets");
        add("ava.client_config_gui.fast_assets", "Whether simple gun model and texture should be used. Improves performance.");
        add("ava.client_config_gui.title_ai_fast_assets", "AI Fast Assets");
        add("ava.client_config_gui.ai_fast_assets", "Whether simple gun model and texture should be used for AI mobs. Improves performance.");
        add("ava.client_config_gui.title_gui_fast_assets", "GUI Fast Assets");
        add("ava.client_config_gui.gui_fast_assets", "Whether simple gun model and texture should be used for GUI rendering. Improves performance.");
        add("ava.client_config_gui.title_bobbing", "Bobbing Animation");
        add("ava.client_config_gui.bobbing", "Whether AVA's bobbing effect should be applied. Improves performance.");
        add("ava.client_config_gui.title_run", "Run Animation");
        add("ava.client_config_gui.run", "Whether gun's run animation should be used. Improves performance.");
        add("ava.client_config_gui.title_jump", "Jump Animation");
        add("ava.client_config_gui.jump", "Whether gun's jump animation should be used. Improves performance.");
        add("ava.client_config_gui.title_fire", "Fire Animation");
        add("ava.client_config_gui.fire", "Whether gun's fire animation should be used. Improves performance.");
        add("ava.client_config_gui.title_reload", "Reload Animation");
        add("ava.client_config_gui.reload", "Whether gun's reload animation should be used. Improves performance.");
        add("ava.client_config_gui.title_draw", "Draw Animation");
        add("ava.client_config_gui.draw", "Whether gun's draw animation should be used. Improves performance.");
        add("ava.client_config_gui.title_crosshair", "Crosshair");
        add("ava.client_config_gui.crosshair", "Whether crosshair should be rendered, will be override by server's setting");
        // The ranges in these values are display text only; nothing here checks colour or
        // transparency input, so the text must be updated by hand if the accepted ranges change.
        add("ava.client_config_gui.red", "Red Value: 0 ~ 255");
        add("ava.client_config_gui.green", "Green Value: 0 ~ 255");
        add("ava.client_config_gui.blue", "Blue Value: 0 ~ 255");
        add("ava.client_config_gui.transparent", "Transparency Value: 0 ~ 100");
        add("ava.client_config_gui.title_projectile", "Projectile Indicator");
        add("ava.client_config_gui.projectile", "Whether projectile indicator is enabled.");
        add("ava.client_config_gui.title_bio", "Bio Indicator");
        add("ava.client_config_gui.bio", "Whether bio indicator is enabled.");
        add("ava.client_config_gui.title_kill_tip", "Kill Feed");
        add("ava.client_config_gui.kill_tip", "Whether kill feed/tip is enabled .");
        add("ava.client_config_gui.title_passive_radio", "Passive Radio");
        add("ava.client_config_gui.passive_radio", "Whether passive radio voice effect is enabled.");
        add("ava.client_config_gui.title_ally_status", "Ally Status");
        add("ava.client_config_gui.ally_status", "Whether nearby ally status (health and name) should be displayed.");
        add("ava.client_config_gui.title_bullet_hole", "Bullet Hole Effect");
        add("ava.client_config_gui.bullet_hole", "Environment Effect - Whether bullet holes on walls should be showed. Improves performance significantly.");
        add("ava.client_config_gui.title_blood", "Blood Effect");
        add("ava.client_config_gui.blood", "Environment Effect - Whether blood on walls should be showed. Improves performance significantly.");
        add("ava.client_config_gui.title_bullet_trail", "Bullet Trail Effect");
        add("ava.client_config_gui.bullet_trail", "Environment Effect - Whether bullet trails should be showed. Improves performance significantly.");
        add("ava.client_config_gui.title_kill_effect", "Kill Effect");
        add("ava.client_config_gui.kill_effect", "Entity Effect - Whether an icon should be rendered upon enemy kill.");
        add("ava.client_config_gui.title_hit_effect", "Hit Effect");
        add("ava.client_config_gui.hit_effect", "Entity Effect - Whether an icon should be rendered upon enemy hit.");
        add("ava.client_config_gui.title_lens_tint", "Lens Tint Effect");
        add("ava.client_config_gui.lens_tint", "Gun Model Effect - Whether tint on gun lens should be used. Disable if conflicts with shaders.");
        add("ava.client_config_gui.title_quick_swap_hotkey", "Quick Swap");
        add("ava.client_config_gui.quick_swap_hotkey", "Whether quick swap hotkeys are enabled.");
        add("ava.client_config_gui.title_preset_hotkey", "Preset");
        add("ava.client_config_gui.preset_hotkey", "Whether preset hotkeys are enabled.");
        add("ava.client_config_gui.title_radio_hotkey", "Radio");
        add("ava.client_config_gui.radio_hotkey", "Whether radio hotkeys are enabled.");
        add("ava.client_config_gui.title_ping_hotkey", "Ping");
        add("ava.client_config_gui.ping_hotkey", "Whether pinging hotkeys are enabled.");
        // Text for the save, discard, restore and select actions of the config screen, one key per
        // action.
        add("ava.client_config_gui.save", "Save the changes");
        add("ava.client_config_gui.discard", "Discard the changes");
        add("ava.client_config_gui.restore", "Restore the changes to default");
        add("ava.client_config_gui.select", "Select the loadout");

        // npc
        add("entity.ava.blue_melee_guard", "Guard");
        add("entity.ava.shotgun_guard", "Guard");
        add("entity.ava.rifle_guard", "Guard");
        add("entity.ava.grenade_launcher_guard", "Guard");
        add("entity.ava.pistol_guard", "Guard");
        add("entity.ava.toxic_smoke_guard", "Guard");
        add("entity.ava.grey_prisoner", "Prisoner");
        add("entity.ava.yellow_prisoner", "Prisoner");
        add("entity.ava.red_prisoner", "Prisoner");
        add("entity.ava.shotgun_prisoner", "Prisoner");
        add("entity.ava.eu_soldier", "EU Soldier");
        add("entity.ava.nrf_soldier", "NRF Soldier");
        add("entity.ava.blue_robot", "XBG-003 Zonda");
        add("entity.ava.yellow_robot", "XBG-005 Raum");
        add("entity.ava.dark_blue_robot", "XBG-006 Barbas");

        // Keybinding labels. preset_f1 to preset_f3 each get their own label, and the number in
        // each value matches the digit in its key.
        add("ava.keybindings.reload", "Reload");
        add("ava.keybindings.night_vision_device_switch", "Night Vision Device Switch");
        add("ava.keybindings.quick_swap", "Quick Swap");
        add("ava.keybindings.preset_f1", "Select Preset 1");
        add("ava.keybindings.preset_f2", "Select Preset 2");
        add("ava.keybindings.preset_f3", "Select Preset 3");
        // hits
        add("ava.draw", "Player Draws Weapon");
        // Labels for hit feedback; the helmet hit and the plain headshot keep separate keys and
        // separate texts.
        add("ava.headshot", "Headshot");
        add("ava.headshot_helmet", "Helmet Hit");
        // radio
        add("ava.radio.z1", "Go go go!");
        // Radio lines form two sets, z and x, each indexed 1 to 9 with 0 used for Cancel. z0 and
        // x0 share the value Cancel but remain separate keys.
        add("ava.radio.z2", "Wait! Everyone stop!");
        add("ava.radio.z3", "Enemy spotted!");
        add("ava.radio.z4", "Behind us!");
        add("ava.radio.z5", "Request backup!");
        add("ava.radio.z6", "Cover me!");
        add("ava.radio.z7", "Area clear!");
        add("ava.radio.z8", "Everyone, fall back!");
        add("ava.radio.z9", "Follow me! I will lead!");
        add("ava.radio.z0", "Cancel");
        add("ava.radio.x1", "Roger that");
        add("ava.radio.x2", "Negative");
        add("ava.radio.x3", "On my way");
        add("ava.radio.x4", "Sorry");
        add("ava.radio.x5", "Nice!");
        add("ava.radio.x6", "Thanks!");
        add("ava.radio.x7", "Get out of my way!");
        add("ava.radio.x8", "I am ready");
        // The bracketed tag at the start of this value is part of the string and is displayed
        // exactly as written.
        add("ava.radio.x9", "[REVEAL] Taunt Enemies");
        add("ava.radio.x0", "Cancel");

        add("ava.radio", "Radio");
        add("ava.voice", "Voice");
        // Attachment names sit under ava.attachment.; each key suffix names the part, and the
        // value is its display form.
        add("ava.attachment.x2_hs_scope", "X2 Hs Scope");
        add("ava.attachment.x4_acog_scope", "X4 Acog Scope");
        add("ava.attachment.heavy_barrel", "Heavy Barrel");
        add("ava.attachment.burst_barrel", "Burst Barrel");
        add("ava.attachment.long_range_barrel", "Long Range Barrel");
        add("ava.attachment.sharp_shooter_barrel", "Sharp Shooter Barrel");
        add("ava.attachment.reinforced_barrel", "Reinforced Barrel");
        add("ava.attachment.spetsnaz_barrel", "Spetsnaz Barrel");
        add("ava.attachment.custom_trigger", "Custom Trigger");
        add("ava.attachment.advanced_trigger", "Advanced Trigger");
        add("ava.attachment.precision_trigger", "Precision Trigger");
        add("ava.attachment.stability_upgrade", "Stability Upgrade");
        add("ava.attachment.extended_magazine", "Extended Magazine");
        add("ava.attachment.mechanism_improvement", "Mechanism Improvement");
        add("ava.attachment.veteran_mechanism", "Veteran Mechanism");
        add("ava.attachment.ergonomic_grip", "Ergonomic Grip");
        add("ava.attachment.prototype_grip", "Prototype Grip");
        add("ava.attachment.silicon_grip", "Silicon Grip");
        add("ava.attachment.soft_grip", "Soft Grip");
        add("ava.attachment.carbon_grip", "Carbon Grip");
        add("ava.attachment.recoil_control_stock", "Recoil Control Stock");
        add("ava.attachment.shock_absorber", "Shock Absorber");

        // guis
        add("ava.gui.craft", "Craft");

        // stats
        for (GunStatTypes value : GunStatTypes.values())
            add(value.getKey(), getName(value.name()));

        // tips
        add("ava.item.tips.magazine_deprecation", "Old magazine types are now deprecated, all guns now uses common types of magazine! You can craft the new one's with existing magazine.");
        add("ava.item.tips.c4_unplantable", "You can only plant c4 near the bomb site!");
        add("ava.item.tips.ammo_kit", "Ammo provided by this item is likely applicable for all weapons");
        add("ava.item.tips.parachute", "Right click to activate/deactivate (unable to deactivate under competitive mode)");
        add("ava.item.tips.more_info", "Hold Shift for More Info");

        // ava.block. keys name block shape variants, whereas block.ava. keys name registered
        // blocks; the flower pot entry below uses the block.ava. form.
        add("ava.block.thin", "Thin");
        add("ava.block.pillar", "Pillar");
        add("ava.block.pillar_wall", "Pillar Wall");
        add("ava.block.stairs", "Stairs");
        add("block.ava.repairable_flower_pot", "Repairable Flower Pot");
        // Headings for the colouring, crafting and gun stats labels, each keyed by a short ava.
        // name.
        add("ava.colouring", "A.V.A Colouring");
        add("ava.crafting", "A.V.A Crafting");
        add("ava.stats", "A.V.A Gun Stats");
    }
}

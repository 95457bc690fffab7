/*
 * Supplies the French (France) display text for the mod's translation keys when the data generator
 * runs. The constructor passes the generator and the locale code "fr_fr" to AVALanguageProvider,
 * and addTranslations then pairs each key with its text through the inherited add method, one call
 * per entry, top to bottom. Almost every pair is a literal. The exception is a loop over
 * GunStatTypes that builds both the key and the text from each enum constant. The class declares
 * no fields, so everything beyond the locale and the entries comes from the parent.
 */
package renmelio.ava.events.data.lang;

import net.minecraft.data.DataGenerator;

import renmelio.ava.items.miscs.stats.GunStatTypes;

/**
 * Neither add nor getName is declared in this class, and both are called unqualified, so they come
 * from AVALanguageProvider or one of its ancestors. This class only chooses the locale and lists
 * the entries.
 */
public class LangDataProviderFRFR extends AVALanguageProvider
{
    /**
     * The generator is taken from whoever creates this provider and passed through unchanged. The
     * locale is fixed here, so one instance always produces the fr_fr set and nothing else.
     */
    public LangDataProviderFRFR(DataGenerator gen)
    {
        // The locale string uses Minecraft's lowercase language_region form. If it did not match
        // the game's code for French (France), the entries written by this provider would not be
        // the ones the game loads for that language.
        super(gen, "fr_fr");
    }

    /**
     * The whole locale is produced in this one override, in source order. There is no branching
     * apart from the GunStatTypes loop near the end, so the set of keys is fixed entirely by this
     * source and by that enum's constants.
     */
    @Override
    protected void addTranslations()
    {
        // This entry stands apart from the other item.ava. keys, which appear much further down in
        // roughly alphabetical order. When looking for the name of the base M4A1 item, check here
        // as well as among the later M4A1 variants.
        add("item.ava.m4a1", "M4A1");
        // Keys under the bare ava. prefix mix several kinds of text: weapon action names such as
        // ak12_reload sit next to labels such as aim. The prefix alone does not show where a key
        // is read, so search for the exact key string before renaming one.
        add("ava.aim", "Utilisations de la lunette");
        // Weapon action keys come in pairs named <weapon>_reload and <weapon>_shoot, and every
        // weapon in this group has both. A newly added weapon should get both keys here as well,
        // to keep the pairs complete.
        add("ava.ak12_reload", "AK-12 recharge");
        add("ava.ak12_shoot", "AK-12 tire");
        add("ava.ammo_kit_supplier_consume", "Ammo Kit Supplier uses");
        // The ava.armour. keys each hold one short line. The full_equipped value ends with a
        // colon, so it is worded to be followed by other text rather than to stand on its own.
        add("ava.armour.bio_indicator", "Biodetector (Zombies)");
        add("ava.armour.full_equipped", "When Fully Equipped:");
        add("ava.armour.hurt_indicator", "Hurt Indicator");
        add("ava.armour.knockback_resistance", "Increase your knockback resistance");
        add("ava.armour.night_vision", "Night Vision Device - press N to activate/deactivate");
        add("ava.armour.projectile_indicator", "Projectile Indicator");
        add("ava.armour.radio", "Communication Radio");
        add("ava.armour.sneak_speed_boost", "Increase movement speed");
        add("ava.armour.uav_warning", "Warning when you get caught by enemy UAV");
        add("ava.bio_indicator_beep", "Biosensor Beeps");
        add("ava.block_boosts_player", "Player Boosts");
        add("ava.bullet_fly_by", "Bullet Flies By");
        add("ava.c4_beeps", "C4 Beeps");
        add("ava.c4_explode", "C4 Explodes");
        add("ava.c4_set", "C4 Sets");
        // Each client config option uses two keys: title_<option> for its short heading and
        // <option> for its longer explanation. Renaming an option means renaming both keys, so
        // that the title and the explanation stay matched.
        add("ava.client_config_gui.ai_fast_assets", "Si un modèle et une texture de pistolet simples doivent être utilisés pour les monstres IA. Améliore les performances.");
        add("ava.client_config_gui.ally_status", "Si le statut de l'allié à proximité (santé et nom) doit être affiché.");
        add("ava.client_config_gui.bio", "Si l'indicateur bio est activé.");
        add("ava.client_config_gui.blood", "Effet sur l'environnement - Si le sang sur les murs doit être affiché. Améliore considérablement les performances.");
        // The ranges are stated only in the text. Nothing in this file checks or limits a colour
        // value, so if the accepted range ever changes, these strings must be edited by hand to
        // agree with it.
        add("ava.client_config_gui.blue", "Valeur bleue : 0 ~ 255");
        add("ava.client_config_gui.bobbing", "Si l'effet flottant d'AVA doit être appliqué. Améliore les performances.");
        add("ava.client_config_gui.bullet_hole", "Effet sur l'environnement - Si les trous de balle sur les murs doivent être affichés. Améliore considérablement les performances.");
        add("ava.client_config_gui.bullet_trail", "Effet sur l'environnement - Indique si les traînées de balles doivent être affichées. Améliore considérablement les performances.");
        // Unlike the rest of this block, where all title_ keys are grouped together further down,
        // these three options keep each title directly above its explanation. Both layouts produce
        // the same kind of key pairs.
        add("ava.client_config_gui.title_kill_effect","Kill Effect");
        add("ava.client_config_gui.kill_effect", "Entity Effect - Whether an icon should be rendered upon enemy kill.");
        add("ava.client_config_gui.title_hit_effect","Hit Effect");
        add("ava.client_config_gui.hit_effect", "Entity Effect - Whether an icon should be rendered upon enemy hit.");
        add("ava.client_config_gui.title_lens_tint","Lens Tint Effect");
        add("ava.client_config_gui.lens_tint", "Gun Model Effect - Whether tint on gun lens should be used. Disable if conflicts with shaders.");
        add("ava.client_config_gui.control", "Contrôle");
        add("ava.client_config_gui.crosshair", "Si le réticule doit être rendu, sera remplacé par les paramètres du serveur");
        add("ava.client_config_gui.discard", "Ignorer les modifications");
        add("ava.client_config_gui.display", "Affichage");
        add("ava.client_config_gui.draw", "Si l'animation de tirage du pistolet doit être utilisée. Améliore les performances.");
        add("ava.client_config_gui.effect", "Effet");
        add("ava.client_config_gui.fast_assets", "Si un modèle et une texture de pistolet simples doivent être utilisés. Améliore les performances.");
        add("ava.client_config_gui.fire", "Si l'animation de tir du pistolet doit être utilisée. Améliore les performances.");
        add("ava.client_config_gui.green", "Valeur verte : 0 ~ 255");
        add("ava.client_config_gui.gui_fast_assets", "Si un modèle et une texture de pistolet simples doivent être utilisés pour le rendu de l'interface graphique. Améliore les performances.");
        add("ava.client_config_gui.jump", "Si l'animation de saut du pistolet doit être utilisée. Améliore les performances.");
        add("ava.client_config_gui.kill_tip", "Indique si le kill feed/tip est activé.");
        add("ava.client_config_gui.passive_radio", "Si l'effet vocal radio passif est activé.");
        add("ava.client_config_gui.ping_hotkey", "Si les raccourcis clavier ping sont activés.");
        add("ava.client_config_gui.preset", "Préréglages");
        add("ava.client_config_gui.preset_hotkey", "Si les raccourcis clavier prédéfinis sont activés.");
        add("ava.client_config_gui.projectile", "Si l'indicateur de projectile est activé.");
        add("ava.client_config_gui.quick_swap_hotkey", "Si les raccourcis clavier d'échange rapide sont activés.");
        add("ava.client_config_gui.radio_hotkey", "Si les raccourcis radio sont activés.");
        add("ava.client_config_gui.red", "Valeur rouge : 0 ~ 255");
        add("ava.client_config_gui.reload", "Si l'animation de rechargement du pistolet doit être utilisée. Améliore les performances.");
        add("ava.client_config_gui.restore", "Restaurer les modifications par défaut");
        add("ava.client_config_gui.run", "Si l'animation de course du pistolet doit être utilisée. Améliore les performances.");
        add("ava.client_config_gui.save", "Enregistrer les modifications");
        add("ava.client_config_gui.select", "Sélectionnez le chargement");
        add("ava.client_config_gui.title_ai_fast_assets", "Actifs rapides de l'IA");
        add("ava.client_config_gui.title_ally_status", "Statut d'allié");
        add("ava.client_config_gui.title_bio", "Indicateur Bio");
        add("ava.client_config_gui.title_blood", "Effet de sang");
        add("ava.client_config_gui.title_bobbing", "Animation de bobinage");
        add("ava.client_config_gui.title_bullet_hole", "Effet de trou de balle");
        add("ava.client_config_gui.title_bullet_trail", "Effet de traînée de balle");
        add("ava.client_config_gui.title_crosshair", "Réticule");
        add("ava.client_config_gui.title_draw", "Dessiner une animation");
        add("ava.client_config_gui.title_fast_assets", "Actifs rapides");
        add("ava.client_config_gui.title_fire", "Animation de feu");
        add("ava.client_config_gui.title_gui_fast_assets", "Actifs rapides de l'interface graphique");
        add("ava.client_config_gui.title_jump", "Animation de saut");
        add("ava.client_config_gui.title_kill_tip", "Tuer le flux");
        add("ava.client_config_gui.title_passive_radio", "Radio passive");
        add("ava.client_config_gui.title_ping_hotkey", "Ping");
        add("ava.client_config_gui.title_preset_hotkey", "Prerélage");
        add("ava.client_config_gui.title_projectile", "Indicateur de projectile");
        add("ava.client_config_gui.title_quick_swap_hotkey", "Échange rapide");
        add("ava.client_config_gui.title_radio_hotkey", "Radio");
        add("ava.client_config_gui.title_reload", "Recharger l'animation");
        add("ava.client_config_gui.title_run", "Exécuter l'animation");
        // The transparency range stops at 100, while the red, green and blue ranges stop at 255. A
        // translator must keep the two scales distinct rather than copy one range into the other.
        add("ava.client_config_gui.transparent", "Valeur de transparence : 0 ~ 100");
        add("ava.colt_saa_reload", "Colt SAA recharge");
        add("ava.colt_saa_shoot", "Colt SAA tire");
        add("ava.d_defense_10ga_reload", "D.Defense 10ga recharge");
        add("ava.d_defense_10ga_shoot", "D.Defense 10ga tire");
        add("ava.draw", "Le joueur tire une arme");
        add("ava.explosive_barrel_explode", "Le baril explosif explose");
        add("ava.fg42_reload", "FG42 recharge");
        add("ava.fg42_shoot", "FG42 tire");
        add("ava.flash_grenade_explode", "Grenade Explodes");
        add("ava.fn_fnc_reload", "FN-FNC Recharge");
        add("ava.fn_fnc_shoot", "FN-FNC tire");
        add("ava.generic_grenade_explode", "Grenade Explodes");
        add("ava.gm94_reload", "GM-94 Lanceur de grenade recharge");
        add("ava.gm94_shoot", "GM-94 Lanceur de grenade tire");
        add("ava.grenade_hit", "Rebonds de grenade");
        add("ava.grenade_pull", "Grenade Pin Pulls");
        // Some descriptions are split across keys that share a stem and end in _1, _2 and _3. The
        // French pieces only read as one phrase in that numbered order, so a rewording has to be
        // spread across the same pieces.
        add("ava.gui.description.average_smoke_1", "Plus rapide, mais");
        add("ava.gui.description.average_smoke_2", "dure moins longtemps");
        add("ava.gui.description.binocular_1", "Peut être utilisé");
        add("ava.gui.description.binocular_2", "marquer l'ennemi");
        add("ava.gui.description.binocular_3", "par drone");
        add("ava.gui.description.fast_smoke_1", "Le plus rapide, mais");
        add("ava.gui.description.fast_smoke_2", "dure le moins longtemps");
        add("ava.gui.description.general_smoke", "Fumée générale");
        // The number of pieces differs from item to item: m116a1 has one, mk3a2 has two, and
        // slow_smoke and binocular have three. Check an item's count before rewording its
        // description.
        add("ava.gui.description.m116a1_1", "Grenade flash");
        add("ava.gui.description.mk3a2_1", "Flashbang avec");
        add("ava.gui.description.mk3a2_2", "dommage");
        add("ava.gui.description.slow_smoke_1", "Le plus lent, mais");
        add("ava.gui.description.slow_smoke_2", "dure plus longtemps");
        add("ava.gui.description.slow_smoke_3", "et plus");
        add("ava.gui.description.standard_armour_1", "Fournit le même");
        add("ava.gui.description.standard_armour_2", "armure comme");
        add("ava.gui.description.standard_armour_3", "courriers en chaîne");
        add("ava.gui.description.toxic_smoke", "Fumée toxique");
        // One key per creative tab, named ava.gui.tab.<tab>. There are five here: miscs, pistols,
        // rifles, snipers and submachine_guns.
        add("ava.gui.tab.miscs", "Divers");
        add("ava.gui.tab.pistols", "Pistolets");
        add("ava.gui.tab.rifles", "Fusils");
        add("ava.gui.tab.snipers", "Tireurs d'élite");
        add("ava.gui.tab.submachine_guns", "Pistolets mitrailleurs");
        add("ava.headshot", "Photo dans la tête");
        add("ava.headshot_helmet", "Coup de casque");
        add("ava.keybindings.night_vision_device_switch", "Commutateur d'appareil de vision nocturne");
        // The preset keybinding keys run from f1 to f3, and the radio keybinding keys run from 1
        // to 3. Each numbered key holds the same text with only the number changed.
        add("ava.keybindings.preset_f1", "Sélectionnez le préréglage 1");
        add("ava.keybindings.preset_f2", "Sélectionnez le préréglage 2");
        add("ava.keybindings.preset_f3", "Sélectionnez le préréglage 3");
        add("ava.keybindings.quick_swap", "Échange rapide");
        add("ava.keybindings.radio_1", "Radio 1");
        add("ava.keybindings.radio_2", "Radio 2");
        add("ava.keybindings.radio_3", "Radio 3");
        add("ava.keybindings.reload", "Recharger");
        add("ava.m16_vn_reload", "Recharge M16 VN");
        add("ava.m16_vn_shoot", "Pneu M16 VN");
        add("ava.m202_reload", "Recharge du lance-roquettes M202");
        add("ava.m202_shoot", "Pneu lance-roquettes M202");
        add("ava.m24_reload", "Recharge M24");
        add("ava.m24_shoot", "Pneu M24");
        add("ava.m4a1_reload", "Recharger M4A1");
        add("ava.m4a1_shoot", "Pneu M4A1");
        add("ava.mauser_c96_reload", "Recharger Mauser C96");
        add("ava.mauser_c96_shoot", "Pneu Mauser C96");
        add("ava.mk18_reload", "Recharge MK18");
        add("ava.mk18_shoot", "Pneu MK18");
        add("ava.mk20_reload", "Recharge Mk.20");
        add("ava.mk20_shoot", "Pneu Mk.20");
        add("ava.mosin_nagant_reload", "Recharger Mosin-Nagant");
        add("ava.mosin_nagant_shoot", "Pneu Mosin-Nagant");
        add("ava.mp5k_reload", "Recharger MP5K");
        add("ava.mp5k_shoot", "Pneu MP5K");
        add("ava.mp5sd5_reload", "Recharger MP5SD5");
        add("ava.mp5sd5_shoot", "Pneu MP5SD5");
        add("ava.night_vision_activate", "La vision nocturne s'active");
        add("ava.p226_reload", "Recharger P226");
        add("ava.p226_shoot", "Pneu P226");
        add("ava.parachute_open", "Le parachute s'ouvre");
        add("ava.python357_reload", "Recharger Python.357");
        add("ava.python357_shoot", "Pneu Python.357");
        add("ava.radio", "Radio");
        // Two radio groups, x and z, each run from 0 to 9, which makes ten keys per group. In both
        // groups index 0 holds the cancel text, so the nine messages take indices 1 to 9.
        add("ava.radio.x0", "Annuler");
        add("ava.radio.x1", "Roger ça");
        add("ava.radio.x2", "Négatif");
        add("ava.radio.x3", "En route");
        add("ava.radio.x4", "Désolé");
        add("ava.radio.x5", "Bien !");
        add("ava.radio.x6", "Merci !");
        add("ava.radio.x7", "Ecartez-vous de mon chemin !");
        add("ava.radio.x8", "Je suis prêt");
        // The bracketed word is plain text inside the value. Nothing in this file gives it any
        // special meaning.
        add("ava.radio.x9", "[RÉVÉLER] Provoquer les ennemis");
        add("ava.radio.z0", "Annuler");
        add("ava.radio.z1", "Allez allez allez !");
        add("ava.radio.z2", "Attendez ! Arrêtez tout le monde !");
        add("ava.radio.z3", "Ennemi repéré !");
        add("ava.radio.z4", "Derrière nous !");
        add("ava.radio.z5", "Demander une sauvegarde !");
        add("ava.radio.z6", "Couvre-moi !");
        add("ava.radio.z7", "Zone dégagée !");
        add("ava.radio.z8", "Tout le monde, reculez !");
        add("ava.radio.z9", "Suivez-moi ! Je dirigerai !");
        add("ava.reload", "Recharge d'arme");
        add("ava.remington870_reload", "Recharger Remington870");
        add("ava.remington870_shoot", "Pneu Remington870");
        add("ava.rocket_explode", "La fusée explose");
        add("ava.rocket_travel", "La fusée voyage");
        add("ava.select_preset", "Préréglage sélectionné");
        add("ava.sg556_reload", "Recharger SG556");
        add("ava.sg556_shoot", "SG556 tire");
        add("ava.shot", "pistolet tire");
        add("ava.site_block.info", "C4 ne pourra être planté près de ce bloc que si le mode compétitif est activé");
        add("ava.smoke_grenade_active", "Une grenade fumigène libère de la fumée");
        add("ava.sr_25_reload", "SR-25 recharge");
        add("ava.sr_25_shoot", "SR-25 tire");
        add("ava.sr_2m_veresk_reload", "SR-2M Veresk recharge");
        add("ava.sr_2m_veresk_shoot", "SR-2M Veresk tire");
        add("ava.sw1911_reload", "SW1911 recharge");
        add("ava.sw1911_shoot", "SW1911 tire");
        add("ava.uav_captured", "Vous êtes attrapé par un drone ennemi !");
        add("ava.uav_captures", "Captures binoculaires");
        add("ava.voice", "Voix");
        add("ava.x95r_reload", "X95R recharge");
        add("ava.x95r_shoot", "X95R tire");
        add("ava.xm8_reload", "XM8 recharge");
        add("ava.xm8_shoot", "XM8 tire");
        // Block names follow Minecraft's block.<namespace>.<registry path> key form, here
        // block.ava.<path>. The path must match the block's registry name, so renaming a block
        // means renaming its key here too.
        add("block.ava.ammo_kit_supplier", "Fournisseur de kits de munitions");
        add("block.ava.attack_damage_boost_block", "Bloquer l'augmentation des dégâts d'attaque");
        add("block.ava.controller", "Contrôleur");
        add("block.ava.explosive_barrel", "Baril explosif");
        add("block.ava.gun_colouring_table", "Tableau de coloriage AVA");
        add("block.ava.gun_modifying_table", "AVA Modifying Table");
        add("block.ava.gun_crafting_table", "Table d'artisanat AVA");
        add("block.ava.health_boost_block", "Bloc de boost de santé");
        // Sixteen colours follow, each with a block key and a _pane key, plus one uncoloured glass
        // pair. That makes thirty-four repairable glass keys in total, and each key differs only
        // by its colour word and the optional _pane suffix.
        add("block.ava.repairable_black_stained_glass", "Vitrail noir réparable");
        add("block.ava.repairable_black_stained_glass_pane", "Verre vitrail noir réparable");
        add("block.ava.repairable_blue_stained_glass", "Vitrail bleu réparable");
        add("block.ava.repairable_blue_stained_glass_pane", "Vitrail bleu réparable");
        add("block.ava.repairable_brown_stained_glass", "Vitrail marron réparable");
        add("block.ava.repairable_brown_stained_glass_pane", "Vitrail marron réparable");
        add("block.ava.repairable_cyan_stained_glass", "Vitrail cyan réparable");
        add("block.ava.repairable_cyan_stained_glass_pane", "Verre vitrail cyan réparable");
        add("block.ava.repairable_glass", "Verre réparable");
        add("block.ava.repairable_glass_pane", "Vitre réparable");
        add("block.ava.repairable_gray_stained_glass", "Vitrail gris réparable");
        add("block.ava.repairable_gray_stained_glass_pane", "Vitrail gris réparable");
        add("block.ava.repairable_green_stained_glass", "Vitrail vert réparable");
        add("block.ava.repairable_green_stained_glass_pane", "Verre vitrail vert réparable");
        add("block.ava.repairable_light_blue_stained_glass", "Vitrail réparable light_blue");
        add("block.ava.repairable_light_blue_stained_glass_pane", "Verre vitrail réparable light_blue");
        add("block.ava.repairable_light_gray_stained_glass", "Vitrail réparable light_gray");
        add("block.ava.repairable_light_gray_stained_glass_pane", "Vitre en verre teinté light_gray réparable");
        add("block.ava.repairable_lime_stained_glass", "Vitrail réparable à la chaux");
        add("block.ava.repairable_lime_stained_glass_pane", "Verre vitrail réparable à la chaux");
        add("block.ava.repairable_magenta_stained_glass", "Vitrail magenta réparable");
        add("block.ava.repairable_magenta_stained_glass_pane", "Vitrail magenta réparable");
        add("block.ava.repairable_orange_stained_glass", "Vitrail orange réparable");
        add("block.ava.repairable_orange_stained_glass_pane", "Verre vitrail orange réparable");
        add("block.ava.repairable_pink_stained_glass", "Vitrail rose réparable");
        add("block.ava.repairable_pink_stained_glass_pane", "Verre vitrail rose réparable");
        add("block.ava.repairable_purple_stained_glass", "Vitrail violet réparable");
        add("block.ava.repairable_purple_stained_glass_pane", "Vitrail violet réparable");
        add("block.ava.repairable_red_stained_glass", "Vitrail rouge réparable");
        add("block.ava.repairable_red_stained_glass_pane", "Vitrail rouge réparable");
        add("block.ava.repairable_white_stained_glass", "Vitrail blanc réparable");
        add("block.ava.repairable_white_stained_glass_pane", "Vitrail blanc réparable");
        add("block.ava.repairable_yellow_stained_glass", "Vitrail jaune réparable");
        add("block.ava.repairable_yellow_stained_glass_pane", "Verre vitrail jaune réparable");
        add("block.ava.site_a", "Site - A");
        add("block.ava.site_b", "Site - B");
        add("block.ava.void_water_block", "Eau vide");
        // The values use Java positional format specifiers, so %1$s is always the first argument
        // and %2$s the second, whatever order they appear in within the sentence. A translation
        // may reorder them but must keep the same index numbers.
        add("death.attack.ava.bullet", "%1$s a été abattu par %2$s");
        // Each death message has a plain key and a .weapon key. In this set, only the .weapon
        // forms use a third argument, %3$s.
        add("death.attack.ava.bullet.weapon", "%1$s a été abattu par %2$s en utilisant %3$s");
        add("death.attack.ava.direct", "%1$s a été tué par %2$s");
        add("death.attack.ava.direct.weapon", "%1$s a été tué par %2$s en utilisant %3$s");
        add("death.attack.ava.explosion", "%1$s a été détruit par %2$s");
        add("death.attack.ava.explosion.weapon", "%1$s a été détruit par %2$s en utilisant %3$s");
        add("death.attack.ava.killed", "%1$s a été tué");
        // Positional indices allow an argument to be skipped. With the arguments A, B and C, this
        // entry reads "A a été tué par C", and the second argument does not appear at all.
        add("death.attack.ava.killed.weapon", "%1$s a été tué par %3$s");
        // Several distinct entity keys share the same French value, "Garde" or "Prisonnier". Their
        // in-game names therefore do not tell those entities apart, even though their keys do.
        add("entity.ava.blue_melee_guard", "Garde");
        add("entity.ava.blue_robot", "XBG-003 Zonda");
        add("entity.ava.dark_blue_robot", "XBG-006 Barbas");
        add("entity.ava.eu_soldier", "Soldat de l'UE");
        add("entity.ava.grenade_launcher_guard", "Garde");
        add("entity.ava.grey_prisoner", "Prisonnier");
        add("entity.ava.nrf_soldier", "Soldat NRF");
        add("entity.ava.pistol_guard", "Garde");
        add("entity.ava.red_prisoner", "Prisonnier");
        add("entity.ava.rifle_guard", "Garde");
        add("entity.ava.shotgun_guard", "Garde");
        add("entity.ava.shotgun_prisoner", "Prisonnier");
        add("entity.ava.toxic_smoke_guard", "Garde");
        add("entity.ava.yellow_prisoner", "Prisonnier");
        add("entity.ava.yellow_robot", "XBG-005 Raum");
        // Item names use the key form item.ava.<registry path>. Variant items extend a base path
        // with a suffix such as _dreamcatcher or _sumire, and each variant has its own key rather
        // than inheriting the base item's text.
        add("item.ava.ak12", "AK-12");
        add("item.ava.ak12_unit_01", "Unité AK-12 01");
        add("item.ava.ammo_kit", "Kit de munitions");
        add("item.ava.ammo_kit_ii", "Kit de munitions II");
        add("item.ava.beretta_92fs", "Beretta92FS");
        add("item.ava.beretta_92fs_barbatos", "Beretta Barbatos");
        add("item.ava.beretta_92fs_sports", "Beretta Sports");
        add("item.ava.binocular", "Jumelles");
        add("item.ava.c4", "C4");
        add("item.ava.colt_saa", "Colt SAA");
        add("item.ava.colt_saa_bullets", "Balles Colt SAA");
        add("item.ava.d_defense_10ga", "D.Défense 10ga");
        add("item.ava.d_defense_10ga_bullets", "Baules D.Defense 10ga");
        add("item.ava.eu_standard_boots", "Bottes aux normes européennes");
        add("item.ava.eu_standard_helmet", "Casque aux normes européennes");
        add("item.ava.eu_standard_kevlar", "Norme européenne Kevlar");
        add("item.ava.eu_standard_trousers", "Pantalon aux normes européennes");
        add("item.ava.fg42", "FG42");
        add("item.ava.fg42_dreamcatcher", "Attrape-rêves FG42");
        add("item.ava.fg42_magazine", "Magasin FG42");
        add("item.ava.fg42_sumire", "FG42 Sumire");
        add("item.ava.field_knife", "Couteau de terrain");
        add("item.ava.fn_fnc", "FN-FNC");
        add("item.ava.fn_fnc_dreamcatcher", "Attrape-rêves FN-FNC");
        add("item.ava.fn_fnc_fullmoon", "FN-FNC Pleine Lune");
        add("item.ava.fn_fnc_magazine", "Magazine FN-FNC");
        add("item.ava.gm94", "GM-94 Lanceur de grenade");
        add("item.ava.gm94_grenade", "Grenade GM-94");
        add("item.ava.kriss_super_v", "Kriss Super V");
        add("item.ava.m116a1", "M116A1");
        add("item.ava.m16_vn", "M16 VN");
        add("item.ava.m16_vn_frost_snow", "M16 VN Neige givrée");
        add("item.ava.m18_grey", "M18 Gris");
        add("item.ava.m18_grey_2", "M18 Gris II");
        add("item.ava.m18_grey_3", "M18 Gris III");
        add("item.ava.m18_purple", "M18 Violet");
        add("item.ava.m18_toxic", "M18 toxique");
        add("item.ava.m202", "Lance-roquettes M202");
        add("item.ava.m202_rocket", "Fusée M202");
        add("item.ava.m24", "M24");
        add("item.ava.m24_fleur_de_lys", "M24 Fleur-de-lys");
        add("item.ava.m24_magazine", "Revue M24");
        add("item.ava.m4a1_dreamcatcher", "M4A1 Dreamcatcher");
        add("item.ava.m4a1_magazine", "M4A1 Magazine");
        add("item.ava.m4a1_sumire", "M4A1 Sumire");
        add("item.ava.m4a1_xplorer", "M4A1 X-Plorer");
        add("item.ava.m67", "M67");
        add("item.ava.m67_sports", "M67 Sports");
        add("item.ava.mauser_c96", "Mauser C96 MP");
        add("item.ava.mauser_c96_magazine", "Mauser C96 Magazine");
        add("item.ava.mk18", "MK.18 MOD 0");
        add("item.ava.mk18_air_warfare", "MK.18 Air Warfare");
        add("item.ava.mk18_kuyo_mon", "MK.18 Kuyo-mon");
        add("item.ava.mk18_magazine", "MK.18 Magazine");
        add("item.ava.mk20", "Mk.20 Proto SSR");
        add("item.ava.mk20_bald_eagle", "Mk.20 SSR Bald Eagle");
        add("item.ava.mk20_magazine", "Mk.20 Magazine");
        add("item.ava.mk3a2", "MK3A2");
        add("item.ava.mosin_nagant", "Mosin-Nagant");
        add("item.ava.mosin_nagant_ammo", "Mosin-Nagant Ammo");
        add("item.ava.mosin_nagant_sports", "Mosin-Nagant Sports");
        add("item.ava.mosin_nagant_sumire", "Mosin-Nagant Sumire");
        add("item.ava.mp5k", "MP5K");
        add("item.ava.mp5k_frost", "MP5K Frost");
        add("item.ava.mp5k_magazine", "MP5K Magazine");
        add("item.ava.mp5sd5", "MP5SD5");
        add("item.ava.mp5sd5_magazine", "MP5SD5 Magazine");
        add("item.ava.nrf_standard_boots", "NRF Standard Boots");
        add("item.ava.nrf_standard_helmet", "NRF Standard Helmet");
        add("item.ava.nrf_standard_kevlar", "NRF Standard Kevlar");
        add("item.ava.nrf_standard_trousers", "NRF Standard Trousers");
        add("item.ava.p226", "P226");
        add("item.ava.p226_magazine", "P226 Magazine");
        add("item.ava.parachute", "Parachute");
        add("item.ava.pistol_ammo", "Pistol Ammo");
        add("item.ava.python357", "Python.357");
        add("item.ava.python357_bullets", "Python.357 Bullets");
        add("item.ava.python357_gold", "Python Gold");
        add("item.ava.python357_overrider", "Python OverRider");
        // The shared magazine types are named by size and weapon class. There are regular and
        // small keys for pistol, rifle, sniper and sub-machinegun, plus one large key, which
        // exists only for pistol.
        add("item.ava.regular_pistol_magazine", "Regular Pistol Magazine");
        add("item.ava.regular_rifle_magazine", "Regular Rifle Magazine");
        add("item.ava.regular_sniper_magazine", "Regular Sniper Magazine");
        add("item.ava.regular_sub_machinegun_magazine", "Regular Sub-Machinegun Magazine");
        add("item.ava.remington870", "Remington870");
        add("item.ava.remington870_ammo", "Remington870 Ammo");
        add("item.ava.remington870_dreamcatcher", "Remington870 Dreamcatcher");
        add("item.ava.sg556", "SG556");
        add("item.ava.sg556_black_widow", "SG556 Black Widow");
        add("item.ava.sg556_magazine", "SG556 Magazine");
        add("item.ava.shotgun_ammo", "Shotgun Ammo");
        add("item.ava.small_pistol_magazine", "Small Pistol Magazine");
        add("item.ava.large_pistol_magazine", "Large Pistol Magazine");
        add("item.ava.small_rifle_magazine", "Small Rifle Magazine");
        add("item.ava.small_sniper_magazine", "Small Sniper Magazine");
        add("item.ava.small_sub_machinegun_magazine", "Small Sub-Machinegun Magazine");
        add("item.ava.sniper_ammo", "Sniper Ammo");
        add("item.ava.sr_25", "Knights SR-25");
        add("item.ava.sr_25_knut", "Knut's M110");
        add("item.ava.sr_25_magazine", "SR-25 Magazine");
        add("item.ava.sr_2m_veresk", "SR-2M Veresk");
        add("item.ava.sr_2m_veresk_magazine", "SR-2M Veresk Magazine");
        add("item.ava.sr_2m_veresk_sumire", "SR-2M Veresk Sumire");
        add("item.ava.sw1911_colt", "Colt SW1911");
        add("item.ava.sw1911_colt_magazine", "Colt SW1911 Magazine");
        // There are five weapon crate keys, one for each of main, melee, projectile, secondary and
        // special_weapon.
        add("item.ava.weapon_chest_main", "Main Weapon Crate");
        add("item.ava.weapon_chest_melee", "Melee Weapon Crate");
        add("item.ava.weapon_chest_projectile", "Projectile Weapon Crate");
        add("item.ava.weapon_chest_secondary", "Secondary Weapon Crate");
        add("item.ava.weapon_chest_special_weapon", "Special Weapon Crate");
        add("item.ava.x95r", "X95R");
        add("item.ava.x95r_aube", "X95R Aube");
        add("item.ava.x95r_magazine", "X95R Magazine");
        add("item.ava.xm8", "XM8");
        add("item.ava.xm8_frost", "XM8 Frost");
        add("item.ava.xm8_magazine", "XM8 Magazine");
        add("item.ava.xm8_snowfall", "XM8 Snowfall");
        add("item.ava.fn57", "FN57");
        add("item.ava.fn57_snowfall", "FN57 Snowfall");
        add("item.ava.rk95", "Sako RK.95");
        // There are twenty attachment keys under ava.attachment.<name>, covering scopes, barrels,
        // triggers, mechanisms, grips and stocks.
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
        add("ava.attachment.recoil_control_stock", "Recoil Control Stock");
        add("ava.attachment.shock_absorber", "Shock Absorber");
        add("ava.gui.craft", "Craft");
        // Both the key and the text for each stat come from the enum constant: getKey supplies the
        // key, and getName receives the constant's declared Java name. A new GunStatTypes constant
        // therefore gets an entry here with no change to this file.
        for (GunStatTypes value : GunStatTypes.values())
            this.add(value.getKey(), getName(value.name()));
        // The tips keys live under ava.item.tips. and hold full sentences, not short labels.
        add("ava.item.tips.magazine_deprecation", "Old magazine types are now deprecated, all guns now uses common types of magazine! You can craft the new one's with existing magazine.");
        add("ava.item.tips.c4_unplantable", "You can only plant c4 near the bomb site!");
        add("ava.item.tips.ammo_kit", "Ammo provided by this item is likely applicable for all weapons");
        add("ava.item.tips.parachute", "Right click to activate/deactivate (unable to deactivate under competitive mode)");
        add("ava.item.tips.more_info", "Hold Shift for More Info");
        // This ava.block. prefix is a separate family from the block.ava. prefix used for block
        // names above. The two prefixes are not interchangeable, and a key written under the wrong
        // one is a different key.
        add("ava.block.thin", "Thin");
        add("ava.block.pillar", "Pillar");
        add("ava.block.pillar_wall", "Pillar Wall");
        add("ava.block.stairs", "Stairs");
        // This block name sits apart from the other block.ava. entries but follows the same key
        // form.
        add("block.ava.repairable_flower_pot", "Repairable Flower Pot");
        // These three keys hold short titles, each starting with the "A.V.A" spelling.
        add("ava.colouring", "A.V.A Colouring");
        add("ava.crafting", "A.V.A Crafting");
        add("ava.stats", "A.V.A Gun Stats");
    }
}

/*
 * Holds the "ava" item register for ammo, the ammo kit, C4 and the standard armour, plus helpers
 * the gun classes import statically. Class init runs top to bottom: the field initialisers add
 * each ammo item, the kit and C4 to ITEMS, then the static block adds four armour pieces for each
 * AVAArmourMaterial. gun() builds a gun's properties with its ammo and three sounds named after
 * the gun, recipe() builds a two-item recipe, and the client-only armourModels hands one shared
 * AVAArmourModel to every CharacterArmour.
 */
package renmelio.ava.items.init;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import renmelio.ava.items.armours.AVAArmours;
import renmelio.ava.items.armours.CharacterArmour;
import renmelio.ava.items.armours.models.AVAArmourModel;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.miscs.Ammo;
import renmelio.ava.items.miscs.AmmoKit;
import renmelio.ava.items.miscs.C4Item;
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.items.miscs.stats.GunStatBuilder;
import renmelio.ava.misc.AVAItemGroups;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.AVAWeaponUtil;

/**
 * The ammo, the ammo kit, the standard armour sets and C4. Their register is attached before
 * the guns', as each gun finds its ammo when it is made.
 */
public class MiscItems
{
    /**
     * Declared first because ammo(), the item fields and the static block all call ITEMS.register
     * while the class initialises; placed below them it would still be null.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ava");
    /**
     * The miscellaneous items with a recipe, filled at common setup.
     */
    public static final List<Item> ITEM_MISCS = new ArrayList<>();

    /**
     * Through ammo(), the four magazines pass 16 to m_41487_ and the three loose-round items pass
     * 64.
     */
    public static final RegistryObject<Item> REGULAR_PISTOL_MAGAZINE = ammo("regular_pistol_magazine", 16);
    public static final RegistryObject<Item> REGULAR_RIFLE_MAGAZINE = ammo("regular_rifle_magazine", 16);
    public static final RegistryObject<Item> REGULAR_SNIPER_MAGAZINE = ammo("regular_sniper_magazine", 16);
    public static final RegistryObject<Item> REGULAR_SUB_MACHINEGUN_MAGAZINE = ammo("regular_sub_machinegun_magazine", 16);
    public static final RegistryObject<Item> PISTOL_AMMO = ammo("pistol_ammo", 64);
    public static final RegistryObject<Item> SHOTGUN_AMMO = ammo("shotgun_ammo", 64);
    public static final RegistryObject<Item> SNIPER_AMMO = ammo("sniper_ammo", 64);
    /** Holds 150 rounds for any gun, then needs refilling. */
    public static final RegistryObject<Item> AMMO_KIT = ITEMS.register("ammo_kit", () -> new AmmoKit(new Item.Properties().m_41491_(AVAItemGroups.MAIN).m_41503_(150), true));
    public static final RegistryObject<Item> C4 = ITEMS.register("c4", () -> new C4Item(new Item.Properties().m_41491_(AVAItemGroups.MAIN).m_41487_(1)));

    static
    {
        // pieces and slots pair by index, boots with FEET through helmet with HEAD, and the inner
        // loop's fixed bound of 4 must match both lengths.
        String[] pieces = {"boots", "trousers", "kevlar", "helmet"};
        EquipmentSlot[] slots = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD};
        for (AVAArmours.AVAArmourMaterial material : AVAArmours.AVAArmourMaterial.values())
            for (int i = 0; i < 4; i++)
            {
                // Read into a local because the supplier can capture only effectively final
                // values, and i changes with the loop.
                EquipmentSlot slot = slots[i];
                // A side named X gives x_standard_boots through x_standard_helmet; every piece's
                // recipe asks for 5 of Items.f_42454_ and 2 of Items.f_42416_, the item recipe()
                // counts as iron.
                ITEMS.register(material.getSide().name().toLowerCase(Locale.ROOT) + "_standard_" + pieces[i], () -> new CharacterArmour(material, slot, new Item.Properties().m_41491_(AVAItemGroups.MAIN), new Recipe().addItem(Items.f_42454_, 5).addItem(Items.f_42416_, 2)));
            }
    }

    private static RegistryObject<Item> ammo(String name, int stack)
    {
        return ITEMS.register(name, () -> new Ammo(new Item.Properties().m_41491_(AVAItemGroups.MAIN).m_41487_(stack)));
    }

    /**
     * A gun's properties with the ammo it loads and its own shoot, reload and draw sounds.
     */
    static AVAItemGun.Properties gun(String name, AVAWeaponUtil.Classification kind, GunStatBuilder stats, RegistryObject<Item> ammo)
    {
        // For the name "m4a1" this registers m4a1_shoot, m4a1_reload and m4a1_draw, at whatever
        // moment it is called, whether at class init or inside a supplier.
        return new AVAItemGun.Properties(kind, stats).magazineType(ammo).sounds(AVASounds.register(name + "_shoot"), AVASounds.register(name + "_reload"), AVASounds.register(name + "_draw"));
    }

    /**
     * A gun's recipe: iron and gunpowder.
     */
    static Recipe recipe(int iron, int gunpowder)
    {
        return new Recipe().addItem(Items.f_42416_, iron).addItem(Items.f_42403_, gunpowder);
    }

    /**
     * Client: one armour model for every character armour piece, made once.
     */
    public static void armourModels()
    {
        // One instance serves every piece; because applySlot changes and returns this same object,
        // the pieces it shows are those of the last applySlot call.
        AVAArmourModel<?> model = new AVAArmourModel<>(Minecraft.m_91087_().m_167973_().m_171103_(AVAArmourModel.LAYER));
        // Copied into a new list so that addAll leaves EU_ARMOURS itself unchanged; entries that
        // are not CharacterArmour are skipped below.
        List<AVAArmours> all = new ArrayList<>(AVAArmours.EU_ARMOURS);
        all.addAll(AVAArmours.NRF_ARMOURS);
        for (AVAArmours armour : all)
            if (armour instanceof CharacterArmour character)
                character.setModel(model);
    }
}

/*
 * Registers three items on the "ava" item register: the launcher grenade as ammo, the GM-94 that
 * loads it, and the binocular. Only the GM-94 takes gun properties and a recipe.
 */
package renmelio.ava.items.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import renmelio.ava.entities.throwables.HandGrenadeEntity;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.guns.AVASpecialWeapon;
import renmelio.ava.items.miscs.Ammo;
import renmelio.ava.items.miscs.BinocularItem;
import renmelio.ava.items.miscs.stats.GunStatBuilder;
import renmelio.ava.items.miscs.stats.GunStatTypes;
import renmelio.ava.misc.AVAItemGroups;

import static renmelio.ava.items.init.MiscItems.gun;
import static renmelio.ava.items.init.MiscItems.recipe;
import static renmelio.ava.misc.AVAWeaponUtil.Classification.SPECIAL_WEAPON;

/**
 * The GM-94 grenade launcher with its grenades, and the binocular.
 */
public class SpecialWeapons
{
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ava");
    public static final List<Item> ITEM_SPECIAL_WEAPONS = new ArrayList<>();

    /**
     * The GM94 below passes this RegistryObject to gun() as its ammo, with AUTOMATIC false, the
     * GM94 scope, recipe(30, 30) and a factory lambda that builds a HandGrenadeEntity from the
     * world, the shooter and the gun; the grenade itself is a plain Ammo with m_41487_(16).
     */
    public static final RegistryObject<Item> GM94_GRENADE = ITEMS.register("gm94_grenade", () -> new Ammo(new Item.Properties().m_41491_(AVAItemGroups.MAIN).m_41487_(16)));
    /** Each grenade flies 2 blocks a tick and explodes where it hits, with a fifth of the launcher's damage. */
    public static final RegistryObject<Item> GM94 = ITEMS.register("gm94", () -> new AVASpecialWeapon(gun("gm94", SPECIAL_WEAPON, GunStatBuilder.gun(3, 150, 25, 1, 3.0F, 20, 90, 0).accuracy(70, 60, 40).set(GunStatTypes.AUTOMATIC, false).scope(AVAItemGun.ScopeTypes.GM94), GM94_GRENADE), recipe(30, 30), (world, shooter, spread, gun) -> new HandGrenadeEntity(world, shooter, gun, 2.0F)));
    /**
     * A BinocularItem with m_41487_(1), registered with no gun properties and no recipe.
     */
    public static final RegistryObject<Item> BINOCULAR = ITEMS.register("binocular", () -> new BinocularItem(new Item.Properties().m_41491_(AVAItemGroups.MAIN).m_41487_(1)));
}

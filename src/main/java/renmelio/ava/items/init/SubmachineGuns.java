/*
 * Registers three close-range weapons on the "ava" item register, all with the SUBMACHINE_GUN
 * classification. The MP5K is a plain AVAItemGun loading REGULAR_SUB_MACHINEGUN_MAGAZINE with
 * recipe(20, 10). The two shotguns both load SHOTGUN_AMMO, take one int more than AVAItemGun (8
 * for the AVAShotgun, 6 for the AVAMagazineShotgun), and have recipes that differ only in the
 * second count, 12 against 10.
 */
package renmelio.ava.items.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.guns.AVAMagazineShotgun;
import renmelio.ava.items.guns.AVAShotgun;
import renmelio.ava.items.miscs.stats.GunStatBuilder;

import static renmelio.ava.items.init.MiscItems.gun;
import static renmelio.ava.items.init.MiscItems.recipe;
import static renmelio.ava.misc.AVAWeaponUtil.Classification.SUBMACHINE_GUN;

/**
 * Submachine guns and shotguns: fast at short range.
 */
public class SubmachineGuns
{
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ava");
    public static final List<Item> ITEM_SUBMACHINE_GUNS = new ArrayList<>();

    public static final RegistryObject<Item> MP5K = ITEMS.register("mp5k", () -> new AVAItemGun(gun("mp5k", SUBMACHINE_GUN, GunStatBuilder.gun(30, 27, 35, 14, 2.2F, 14, 97, 30).accuracy(70, 65, 60), MiscItems.REGULAR_SUB_MACHINEGUN_MAGAZINE), recipe(20, 10)));
    /** Loads one shell at a time and fires 8 pellets. */
    public static final RegistryObject<Item> REMINGTON870 = ITEMS.register("remington870", () -> new AVAShotgun(gun("remington870", SUBMACHINE_GUN, GunStatBuilder.gun(6, 18, 15, 1.5F, 0.5F, 18, 93, 10).accuracy(40, 30, 40), MiscItems.SHOTGUN_AMMO), recipe(25, 12), 8));
    /** Loads both shells at once and fires 6 pellets. */
    public static final RegistryObject<Item> D_DEFENSE_10GA = ITEMS.register("d_defense_10ga", () -> new AVAMagazineShotgun(gun("d_defense_10ga", SUBMACHINE_GUN, GunStatBuilder.gun(2, 22, 12, 3, 2.5F, 16, 94, 10).accuracy(35, 30, 35), MiscItems.SHOTGUN_AMMO), recipe(25, 10), 6));
}

/*
 * Registers four pistols on the "ava" item register, each built inside its supplier from gun()
 * with the PISTOL classification, so their sounds are registered only when the register runs that
 * supplier. The P226, SW1911 and FN57 are AVASingle items loading REGULAR_PISTOL_MAGAZINE with
 * recipe(12, 6); the Colt SAA is an AVABulletFilledGun loading PISTOL_AMMO with recipe(14, 6).
 */
package renmelio.ava.items.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import renmelio.ava.items.guns.AVABulletFilledGun;
import renmelio.ava.items.guns.AVASingle;
import renmelio.ava.items.miscs.stats.GunStatBuilder;
import renmelio.ava.items.miscs.stats.GunStatTypes;

import static renmelio.ava.items.init.MiscItems.gun;
import static renmelio.ava.items.init.MiscItems.recipe;
import static renmelio.ava.misc.AVAWeaponUtil.Classification.PISTOL;

/**
 * Semi-automatic pistols; P226 is the default secondary weapon, the Colt SAA loads loose rounds
 * in one long reload.
 */
public class Pistols
{
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ava");
    public static final List<Item> ITEM_PISTOLS = new ArrayList<>();

    /**
     * AVASingle's constructor puts its own AUTOMATIC value into these stats, so the builders of
     * the three AVASingle pistols set none.
     */
    public static final RegistryObject<Item> P226 = ITEMS.register("p226", () -> new AVASingle(gun("p226", PISTOL, GunStatBuilder.gun(12, 25, 30, 6, 1.8F, 10, 100, 20).accuracy(75, 70, 60), MiscItems.REGULAR_PISTOL_MAGAZINE), recipe(12, 6)));
    public static final RegistryObject<Item> SW1911_COLT = ITEMS.register("sw1911_colt", () -> new AVASingle(gun("sw1911_colt", PISTOL, GunStatBuilder.gun(8, 30, 30, 5, 1.9F, 10, 100, 25).accuracy(74, 68, 55), MiscItems.REGULAR_PISTOL_MAGAZINE), recipe(12, 6)));
    public static final RegistryObject<Item> FN57 = ITEMS.register("fn57", () -> new AVASingle(gun("fn57", PISTOL, GunStatBuilder.gun(20, 23, 32, 7, 1.7F, 10, 100, 35).accuracy(76, 70, 62), MiscItems.REGULAR_PISTOL_MAGAZINE), recipe(12, 6)));
    /**
     * Not an AVASingle, so its builder sets AUTOMATIC false itself; once this AVABulletFilledGun
     * is in PISTOL_AMMO's gun list, Ammo.isMagazine returns false for that ammo.
     */
    public static final RegistryObject<Item> COLT_SAA = ITEMS.register("colt_saa", () -> new AVABulletFilledGun(gun("colt_saa", PISTOL, GunStatBuilder.gun(6, 40, 30, 3, 4.5F, 12, 100, 30).accuracy(78, 70, 50).set(GunStatTypes.AUTOMATIC, false), MiscItems.PISTOL_AMMO), recipe(14, 6)));
}

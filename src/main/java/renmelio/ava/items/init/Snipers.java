/*
 * Registers two sniper rifles on the "ava" item register, each built inside its supplier with the
 * SNIPER classification, REQUIRE_AIM true, AIM_TIME 6 and recipe(35, 20).
 */
package renmelio.ava.items.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import renmelio.ava.items.guns.AVABulletFilledGun;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.guns.AVASingle;
import renmelio.ava.items.miscs.stats.GunStatBuilder;
import renmelio.ava.items.miscs.stats.GunStatTypes;

import static renmelio.ava.items.init.MiscItems.gun;
import static renmelio.ava.items.init.MiscItems.recipe;
import static renmelio.ava.misc.AVAWeaponUtil.Classification.SNIPER;

/**
 * Scoped bolt-action rifles: accurate only when aimed.
 */
public class Snipers
{
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ava");
    public static final List<Item> ITEM_SNIPERS = new ArrayList<>();

    /**
     * The M24 is an AVASingle loading REGULAR_SNIPER_MAGAZINE with the X4 scope; the Mosin-Nagant
     * below is an AVABulletFilledGun loading SNIPER_AMMO, so it sets AUTOMATIC false itself and
     * uses its own MOSIN_NAGANT scope type.
     */
    public static final RegistryObject<Item> M24 = ITEMS.register("m24", () -> new AVASingle(gun("m24", SNIPER, GunStatBuilder.gun(5, 95, 120, 0.8F, 3.2F, 20, 90, 70).accuracy(95, 85, 30).set(GunStatTypes.REQUIRE_AIM, true).set(GunStatTypes.AIM_TIME, 6).scope(AVAItemGun.ScopeTypes.X4), MiscItems.REGULAR_SNIPER_MAGAZINE), recipe(35, 20)));
    /** Loaded with loose rounds. */
    public static final RegistryObject<Item> MOSIN_NAGANT = ITEMS.register("mosin_nagant", () -> new AVABulletFilledGun(gun("mosin_nagant", SNIPER, GunStatBuilder.gun(5, 100, 120, 0.7F, 3.5F, 20, 89, 75).accuracy(96, 86, 28).set(GunStatTypes.AUTOMATIC, false).set(GunStatTypes.REQUIRE_AIM, true).set(GunStatTypes.AIM_TIME, 6).scope(AVAItemGun.ScopeTypes.MOSIN_NAGANT), MiscItems.SNIPER_AMMO), recipe(35, 20)));
}

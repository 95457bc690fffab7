/*
 * Registers four rifles and four skins on the "ava" item register. The M4A1 and FN FNC properties
 * are built once in static fields at class load, so their gun() sound registration happens then,
 * and each object is passed to the master and to both its skins; the M16 VN and RK95 build theirs
 * inside their suppliers. Every rifle, skin or not, uses recipe(30, 15).
 */
package renmelio.ava.items.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.miscs.attachments.GunAttachmentTypes;
import renmelio.ava.items.miscs.stats.GunStatBuilder;
import renmelio.ava.items.miscs.stats.GunStatTypes;

import static renmelio.ava.items.init.MiscItems.gun;
import static renmelio.ava.items.init.MiscItems.recipe;
import static renmelio.ava.misc.AVAWeaponUtil.Classification.RIFLE;

/**
 * Automatic rifles; the skins share their master's stats and sounds.
 */
public class Rifles
{
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ava");
    public static final List<Item> ITEM_RIFLES = new ArrayList<>();

    /**
     * Beyond the base stats, the M4A1 sets BULLET_TRAIL, AIM_TIME 6 and the X2 scope, and adds
     * per-attachment changes: HEAVY_BARREL sets ATTACK_DAMAGE 3 and MOBILITY -2, EXTENDED_MAGAZINE
     * sets CAPACITY 5. Both M4A1 skins are built from this same object.
     */
    private static final AVAItemGun.Properties M4A1_P = gun("m4a1", RIFLE, GunStatBuilder.gun(30, 32, 50, 12, 2.45F, 16, 94, 40).accuracy(80, 70, 65).set(GunStatTypes.BULLET_TRAIL, true).set(GunStatTypes.AIM_TIME, 6).scope(AVAItemGun.ScopeTypes.X2), MiscItems.REGULAR_RIFLE_MAGAZINE)
            .stat(GunAttachmentTypes.HEAVY_BARREL, new GunStatBuilder().set(GunStatTypes.ATTACK_DAMAGE, 3).set(GunStatTypes.MOBILITY, -2))
            .stat(GunAttachmentTypes.EXTENDED_MAGAZINE, new GunStatBuilder().set(GunStatTypes.CAPACITY, 5));
    private static final AVAItemGun.Properties FN_FNC_P = gun("fn_fnc", RIFLE, GunStatBuilder.gun(30, 31, 50, 11, 2.4F, 16, 95, 40).accuracy(78, 72, 68), MiscItems.REGULAR_RIFLE_MAGAZINE);

    /**
     * Each skin is registered right after its master and names that master's RegistryObject.
     */
    public static final RegistryObject<Item> M4A1 = ITEMS.register("m4a1", () -> new AVAItemGun(M4A1_P, recipe(30, 15)));
    public static final RegistryObject<Item> M4A1_SUMIRE = skin("m4a1_sumire", M4A1_P, M4A1);
    public static final RegistryObject<Item> M4A1_XPLORER = skin("m4a1_xplorer", M4A1_P, M4A1);
    public static final RegistryObject<Item> M16_VN = ITEMS.register("m16_vn", () -> new AVAItemGun(gun("m16_vn", RIFLE, GunStatBuilder.gun(20, 34, 55, 10, 2.5F, 16, 94, 45).accuracy(82, 72, 60), MiscItems.REGULAR_RIFLE_MAGAZINE), recipe(30, 15)));
    public static final RegistryObject<Item> FN_FNC = ITEMS.register("fn_fnc", () -> new AVAItemGun(FN_FNC_P, recipe(30, 15)));
    public static final RegistryObject<Item> FN_FNC_DREAMCATCHER = skin("fn_fnc_dreamcatcher", FN_FNC_P, FN_FNC);
    public static final RegistryObject<Item> FN_FNC_FULLMOON = skin("fn_fnc_fullmoon", FN_FNC_P, FN_FNC);
    public static final RegistryObject<Item> RK95 = ITEMS.register("rk95", () -> new AVAItemGun(gun("rk95", RIFLE, GunStatBuilder.gun(30, 33, 52, 11, 2.6F, 17, 93, 42).accuracy(79, 71, 62), MiscItems.REGULAR_RIFLE_MAGAZINE), recipe(30, 15)));

    /**
     * Wraps the given properties in a new Properties and marks it skinned with the master item.
     * master.get() sits inside the supplier because the master item exists only once the register
     * has built it, and calling it at class init would fail; the cast requires the master to be an
     * AVAItemGun.
     */
    private static RegistryObject<Item> skin(String name, AVAItemGun.Properties properties, RegistryObject<Item> master)
    {
        return ITEMS.register(name, () -> new AVAItemGun(new AVAItemGun.Properties(properties).skinned((AVAItemGun) master.get()), recipe(30, 15)));
    }
}

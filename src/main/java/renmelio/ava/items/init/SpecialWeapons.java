package renmelio.ava.items.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import renmelio.ava.entities.scanhits.BulletEntity;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.guns.AVASpecialWeapon;
import renmelio.ava.items.miscs.Ammo;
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

    public static final RegistryObject<Item> GM94_GRENADE = ITEMS.register("gm94_grenade", () -> new Ammo(new Item.Properties().m_41491_(AVAItemGroups.MAIN).m_41487_(16)));
    /** Each grenade is one heavy, slow shot of the launcher's own damage and range. */
    public static final RegistryObject<Item> GM94 = ITEMS.register("gm94", () -> new AVASpecialWeapon(gun("gm94", SPECIAL_WEAPON, GunStatBuilder.gun(3, 150, 25, 1, 3.0F, 20, 90, 0).accuracy(70, 60, 40).set(GunStatTypes.AUTOMATIC, false).scope(AVAItemGun.ScopeTypes.GM94), GM94_GRENADE), recipe(30, 30), (world, shooter, spread, gun) ->
    {
        AVAItemGun launcher = (AVAItemGun) gun;
        return new BulletEntity(world, shooter, launcher, launcher.getRange(ItemStack.f_41583_, false), launcher.getBulletDamage(ItemStack.f_41583_, false) / 5.0F, spread, launcher.getPenetration(ItemStack.f_41583_));
    }));
    public static final RegistryObject<Item> BINOCULAR = ITEMS.register("binocular", () -> new Item(new Item.Properties().m_41491_(AVAItemGroups.MAIN).m_41487_(1)));
}

/*
 * Registers the field knife, one MeleeWeapon item in AVAItemGroups.MAIN with m_41487_(1), on its
 * own "ava" item register; the item is made only when the register runs the supplier.
 */
package renmelio.ava.items.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import renmelio.ava.items.miscs.MeleeWeapon;
import renmelio.ava.misc.AVAItemGroups;

public class MeleeWeapons
{
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ava");

    public static final RegistryObject<Item> FIELD_KNIFE = ITEMS.register("field_knife", () -> new MeleeWeapon(new Item.Properties().m_41491_(AVAItemGroups.MAIN).m_41487_(1)));
}

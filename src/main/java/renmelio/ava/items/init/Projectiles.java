/*
 * Registers four throwable items on the "ava" item register, all through grenade(), so they differ
 * only by registry name.
 */
package renmelio.ava.items.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import renmelio.ava.items.throwables.ThrowableItem;
import renmelio.ava.misc.AVAItemGroups;

/**
 * Grenades: smoke (M18), flash (M116A1) and fragmentation (M67).
 */
public class Projectiles
{
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ava");

    public static final RegistryObject<Item> M18_GREY = grenade("m18_grey");
    public static final RegistryObject<Item> M116A1 = grenade("m116a1");
    public static final RegistryObject<Item> M67 = grenade("m67");
    public static final RegistryObject<Item> M67_SPORTS = grenade("m67_sports");

    /**
     * Every grenade is built the same way, a ThrowableItem in AVAItemGroups.MAIN with m_41487_(4),
     * with the name as the one argument passed in.
     */
    private static RegistryObject<Item> grenade(String name)
    {
        return ITEMS.register(name, () -> new ThrowableItem(new Item.Properties().m_41491_(AVAItemGroups.MAIN).m_41487_(4)));
    }
}

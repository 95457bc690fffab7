/*
 * Checks that a gun stats JSON in the test resources sets the FN57's bullet damage, capacity,
 * automatic fire and range once the hosted server has started.
 */
package renmelio.ava.events.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.world.item.ItemStack;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.Pistols;

class GunStatsLoaderTest
{
    @Test
    void aStatsFileSetsTheStatsItNamesAsTheServerLoads()
    {
        // The server is started first, because the stats are read as it loads.
        Host.server();
        // data/ava/stats/guns/fn57.json in the test resources
        AVAItemGun gun = (AVAItemGun) Pistols.FN57.get();
        assertEquals(26.5F, gun.getBulletDamage(ItemStack.f_41583_, false));
        assertEquals(25, gun.getCapacity(ItemStack.f_41583_, false));
        assertTrue(gun.isAuto(ItemStack.f_41583_));
        assertEquals(32.0F, gun.getRange(ItemStack.f_41583_, false));
    }
}

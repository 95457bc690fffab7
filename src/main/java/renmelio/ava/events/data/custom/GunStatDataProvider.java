/*
 * Generates one JSON stats file for each gun that AVAWeaponUtil.getAllGuns returns, writing it
 * through the generator's cached output under the data pack's gun stats folder.
 */
package renmelio.ava.events.data.custom;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

import renmelio.ava.events.data.BaseDataProvider;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.misc.AVAWeaponUtil;

public class GunStatDataProvider extends BaseDataProvider
{
    public GunStatDataProvider(DataGenerator generator) {
        super(generator);
    }

    @Override
    public void m_213708_(CachedOutput cache) throws IOException {
        Path path = dataGenerator.m_123916_();
        for (Item item : AVAWeaponUtil.getAllGuns())
        {
            // Only the path part of the registry key names the file, so an item registered as
            // ava:example is written to data/ava/stats/guns/example.json under the generator's
            // output root.
            Path outputFile = path.resolve("data/ava/stats/guns/" + ForgeRegistries.ITEMS.getKey(item).m_135815_() + ".json");
            // The cast requires every entry from getAllGuns to be an AVAItemGun; any other item
            // would throw here.
            DataProvider.m_236072_(cache, AVAItemGun.Serializer.serialize((AVAItemGun) item), outputFile);
        }
    }

    @Override
    public String m_6055_() {
        return "Gun Stats";
    }
}

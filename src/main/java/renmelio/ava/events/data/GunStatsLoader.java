package renmelio.ava.events.data;

import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import renmelio.ava.AVA;
import renmelio.ava.items.guns.AVAItemGun;

/**
 * As the server loads its data, each data/<namespace>/stats/guns/<gun>.json sets the stats it
 * names on the gun it names, in order; at a bad key or value the error is logged and the rest of
 * that file is skipped, while the stats before it stay set.
 */
@Mod.EventBusSubscriber
public class GunStatsLoader extends SimpleJsonResourceReloadListener
{
    public GunStatsLoader()
    {
        super(new Gson(), "stats/guns");
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> files, ResourceManager manager, ProfilerFiller profiler)
    {
        files.forEach((name, json) ->
        {
            try
            {
                AVAItemGun.Serializer.deserialize(json);
            }
            catch (RuntimeException e)
            {
                AVA.LOGGER.error("Cannot apply gun stats " + name + ": " + e.getMessage());
            }
        });
    }

    @SubscribeEvent
    public static void addListener(AddReloadListenerEvent event)
    {
        event.addListener(new GunStatsLoader());
    }
}

package renmelio.ava.events;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

import renmelio.ava.client.ForceKeyMapping;
import renmelio.ava.items.armours.models.AVAArmourModel;

/**
 * Client, MOD bus: the mod's keys and model layers.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientModEventBus
{
    /** Held to see the team mates. */
    public static final ForceKeyMapping TAB = new ForceKeyMapping("key.ava.tab", GLFW.GLFW_KEY_TAB, "key.categories.ava");

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event)
    {
        event.registerLayerDefinition(AVAArmourModel.LAYER, AVAArmourModel::createLayer);
    }
}

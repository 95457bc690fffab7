package renmelio.ava.events;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.ConfigGuiHandler;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.gui.OverlayRegistry;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.lwjgl.glfw.GLFW;

import renmelio.ava.client.ClientConfigGUI;
import renmelio.ava.client.ForceKeyMapping;
import renmelio.ava.competitive_mode.CompetitiveUI;
import renmelio.ava.items.armours.models.AVAArmourModel;

/**
 * Client, MOD bus: the mod's keys, its HUD layer, its settings screen and its model layers.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientModEventBus
{
    private static final String CATEGORY = "key.categories.ava";
    /** Held to see the team mates. */
    public static final ForceKeyMapping TAB = new ForceKeyMapping("key.ava.tab", GLFW.GLFW_KEY_TAB, CATEGORY);
    /** Back to the weapon held before; Q is free, as competitive mode lets nothing be dropped. */
    public static final ForceKeyMapping QUICK_SWAP = new ForceKeyMapping("ava.keybindings.quick_swap", GLFW.GLFW_KEY_Q, CATEGORY);
    public static final KeyMapping PRESET_F1 = new KeyMapping("ava.keybindings.preset_f1", GLFW.GLFW_KEY_F1, CATEGORY);
    public static final KeyMapping PRESET_F2 = new KeyMapping("ava.keybindings.preset_f2", GLFW.GLFW_KEY_F2, CATEGORY);
    public static final KeyMapping PRESET_F3 = new KeyMapping("ava.keybindings.preset_f3", GLFW.GLFW_KEY_F3, CATEGORY);
    /** The radio menus Z and X. */
    public static final KeyMapping RADIO_1 = new KeyMapping("ava.keybindings.radio_1", GLFW.GLFW_KEY_Z, CATEGORY);
    public static final KeyMapping RADIO_2 = new KeyMapping("ava.keybindings.radio_2", GLFW.GLFW_KEY_X, CATEGORY);
    public static final KeyMapping RELOAD = new KeyMapping("ava.keybindings.reload", GLFW.GLFW_KEY_R, CATEGORY);

    /**
     * The client's parts that need no game running: where renderers and the like go as well.
     */
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event)
    {
        for (KeyMapping key : new KeyMapping[] {TAB, QUICK_SWAP, PRESET_F1, PRESET_F2, PRESET_F3, RADIO_1, RADIO_2, RELOAD})
            ClientRegistry.registerKeyBinding(key);
        OverlayRegistry.registerOverlayTop("Competitive UI", CompetitiveUI.COMPETITIVE_UI);
        ModLoadingContext.get().registerExtensionPoint(ConfigGuiHandler.ConfigGuiFactory.class, () -> new ConfigGuiHandler.ConfigGuiFactory((minecraft, screen) -> new ClientConfigGUI()));
    }

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event)
    {
        event.registerLayerDefinition(AVAArmourModel.LAYER, AVAArmourModel::createLayer);
    }
}

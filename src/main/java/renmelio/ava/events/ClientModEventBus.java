/*
 * Hooks client-only steps of mod loading. Setup registers the key mappings, two HUD overlays and
 * the config screen factory. The layer and renderer events tie model layers and entity renderers
 * to their types. Model registration gives each listed gun its model getter and queues extra
 * models for baking, texture stitching adds gun sprites to one atlas, and the bake event hands
 * every item to a model replacement. The models queued during registration are baked in the same
 * pass, so they exist by the time the bake event runs.
 */
package renmelio.ava.events;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.ConfigGuiHandler;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.gui.OverlayRegistry;
import net.minecraftforge.client.model.ForgeModelBakery;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.lwjgl.glfw.GLFW;

import renmelio.ava.client.ClientConfigGUI;
import renmelio.ava.client.ForceKeyMapping;
import renmelio.ava.competitive_mode.CompetitiveUI;
import renmelio.ava.entities.AVAEntities;
import renmelio.ava.entities.livings.renderers.sodier.SoldierRenderer;
import renmelio.ava.entities.throwables.renderers.M67Renderer;
import renmelio.ava.items.armours.models.AVAArmourModel;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.Pistols;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.misc.AVAModelLayers;
import renmelio.ava.misc.renderers.HUDIndicators;
import renmelio.ava.misc.renderers.Model;
import renmelio.ava.misc.renderers.ModelRenderer;
import renmelio.ava.misc.renderers.models.ModifiedGunModel;
import renmelio.ava.misc.renderers.models.colt_saa.ColtSAAModel;
import renmelio.ava.misc.renderers.models.fn57.FN57Model;
import renmelio.ava.misc.renderers.models.fn_fnc.FnfncDreamcatcherModel;
import renmelio.ava.misc.renderers.models.fn_fnc.FnfncFullmoonModel;
import renmelio.ava.misc.renderers.models.fn_fnc.FnfncModel;
import renmelio.ava.misc.renderers.models.m4a1.M4A1Model;
import renmelio.ava.misc.renderers.models.m4a1.M4A1SumireModel;
import renmelio.ava.misc.renderers.models.m4a1.M4A1XPlorerModel;
import renmelio.ava.misc.renderers.models.p226.P226Model;
import renmelio.ava.misc.renderers.models.rk95.RK95Model;
import renmelio.ava.util.AVAClientUtil;

/**
 * Client, MOD bus: the mod's keys, its HUD layers, its settings screen, the guns' models, the
 * entity renderers and their model layers.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientModEventBus
{
    /**
     * One category key groups every mapping below under a single heading in the controls screen.
     */
    private static final String CATEGORY = "key.categories.ava";
    /** Held to see the team mates. */
    public static final ForceKeyMapping TAB = new ForceKeyMapping("key.ava.tab", GLFW.GLFW_KEY_TAB, CATEGORY);
    /** Back to the weapon held before, on a key the game leaves free (not Q, its drop key). */
    public static final ForceKeyMapping QUICK_SWAP = new ForceKeyMapping("ava.keybindings.quick_swap", GLFW.GLFW_KEY_V, CATEGORY);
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
        // A mapping left out of this array is never registered, so it shows in no controls screen
        // and gets no saved binding.
        for (KeyMapping key : new KeyMapping[] {TAB, QUICK_SWAP, PRESET_F1, PRESET_F2, PRESET_F3, RADIO_1, RADIO_2, RELOAD})
            ClientRegistry.registerKeyBinding(key);
        // Both overlays are added above the existing HUD layers, under these names.
        OverlayRegistry.registerOverlayTop("Competitive UI", CompetitiveUI.COMPETITIVE_UI);
        OverlayRegistry.registerOverlayTop("AVA HUD", HUDIndicators.HUD);
        // Gives the mod list a config button that opens ClientConfigGUI; the game and parent
        // screen arguments are not used.
        ModLoadingContext.get().registerExtensionPoint(ConfigGuiHandler.ConfigGuiFactory.class, () -> new ConfigGuiHandler.ConfigGuiFactory((minecraft, screen) -> new ClientConfigGUI()));
    }

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event)
    {
        // Each layer location is paired with the method that builds its mesh. ParachuteRenderer
        // bakes the PARACHUTE layer from the client's model set, so that layer must be registered
        // here first.
        event.registerLayerDefinition(AVAArmourModel.LAYER, AVAArmourModel::createLayer);
        event.registerLayerDefinition(AVAModelLayers.HUMANOID, AVAModelLayers::createHumanoid);
        event.registerLayerDefinition(AVAModelLayers.PARACHUTE, AVAModelLayers::createParachute);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event)
    {
        // The three guard types share one renderer, and every hand grenade, whatever its item,
        // uses M67Renderer.
        event.registerEntityRenderer(AVAEntities.RIFLE_GUARD.get(), SoldierRenderer::new);
        event.registerEntityRenderer(AVAEntities.SHOTGUN_GUARD.get(), SoldierRenderer::new);
        event.registerEntityRenderer(AVAEntities.GRENADE_LAUNCHER_GUARD.get(), SoldierRenderer::new);
        event.registerEntityRenderer(AVAEntities.HAND_GRENADE.get(), M67Renderer::new);
    }

    /**
     * Each gun's model class, and the part models they draw. The part models are static to each
     * class, so every class registers its own.
     */
    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event)
    {
        // Ten guns, each with its own model class. A gun added here also needs its class's
        // addSpecialModels call below.
        gunModel(Rifles.M4A1, M4A1Model::new);
        gunModel(Rifles.M4A1_SUMIRE, M4A1SumireModel::new);
        gunModel(Rifles.M4A1_XPLORER, M4A1XPlorerModel::new);
        gunModel(Rifles.RK95, RK95Model::new);
        gunModel(Rifles.FN_FNC, FnfncModel::new);
        gunModel(Rifles.FN_FNC_DREAMCATCHER, FnfncDreamcatcherModel::new);
        gunModel(Rifles.FN_FNC_FULLMOON, FnfncFullmoonModel::new);
        gunModel(Pistols.P226, P226Model::new);
        gunModel(Pistols.FN57, FN57Model::new);
        gunModel(Pistols.COLT_SAA, ColtSAAModel::new);
        // ModifiedGunModel registers its parts, then each gun class registers its own.
        ModifiedGunModel.addSpecialModels();
        M4A1Model.addSpecialModels();
        M4A1SumireModel.addSpecialModels();
        M4A1XPlorerModel.addSpecialModels();
        RK95Model.addSpecialModels();
        FnfncModel.addSpecialModels();
        FnfncDreamcatcherModel.addSpecialModels();
        FnfncFullmoonModel.addSpecialModels();
        P226Model.addSpecialModels();
        FN57Model.addSpecialModels();
        ColtSAAModel.addSpecialModels();
    }

    /**
     * The gun's model getter, and its plainer models: the fast-assets one and the flat one drawn
     * in the inventory.
     */
    private static void gunModel(RegistryObject<Item> gun, Model.ModelGetter getter)
    {
        ((AVAItemGun) gun.get()).setCustomModel(getter);
        // The textured model's location is recorded per item for ModelRenderer. It and the simple
        // model are both queued as special models, so they are baked with the rest.
        ModelResourceLocation texture = AVAClientUtil.getTextureModelFor(gun.get());
        ModelRenderer.TEXTURE_MODELS.put(gun.get(), texture);
        ForgeModelBakery.addSpecialModel(texture);
        ForgeModelBakery.addSpecialModel(AVAClientUtil.getSimpleModelFor(gun.get()));
    }

    @SubscribeEvent
    public static void stitchTextures(TextureStitchEvent.Pre event)
    {
        // Sprites are added only when the atlas being stitched is the one at
        // TextureAtlas.f_118259_; other atlases are left alone.
        if (event.getAtlas().m_118330_().equals(TextureAtlas.f_118259_))
            ModifiedGunModel.addTextureAtlasSprite(event);
    }

    /**
     * The guns' baked models are wrapped by their own.
     */
    @SubscribeEvent
    public static void bakeModels(ModelBakeEvent event)
    {
        // Every registered item is handed over, so the choice of which models to wrap rests with
        // replaceModel.
        ForgeRegistries.ITEMS.getValues().forEach(item -> AVAClientUtil.replaceModel(event, item));
    }
}

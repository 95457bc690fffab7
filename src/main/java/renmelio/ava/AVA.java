/*
 * Builds the mod when the loader constructs it. It takes the mod event bus and registers the
 * client and server config specs. It then attaches each deferred register to that bus: blocks,
 * block items, weapon items, entities, block entities, sounds and structures. Last, it adds
 * listeners for entity attributes, common setup and data generation. Packets and block setup wait
 * for the common setup event, which fires after the registers have been filled.
 */
package renmelio.ava;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import renmelio.ava.blocks.AVABlocks;
import renmelio.ava.entities.AVAEntities;
import renmelio.ava.events.CommonModEventBus;
import renmelio.ava.items.init.MeleeWeapons;
import renmelio.ava.items.init.MiscItems;
import renmelio.ava.items.init.Pistols;
import renmelio.ava.items.init.Projectiles;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.items.init.Snipers;
import renmelio.ava.items.init.SpecialWeapons;
import renmelio.ava.items.init.SubmachineGuns;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.config.AVAConfigs;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.worldgen.AVAFeatures;

/**
 * The mod's start: registers the config specs and attaches the registers and setup listeners to
 * the mod bus.
 */
@Mod("ava")
public class AVA
{
    /**
     * One logger for the whole mod, named after this class.
     */
    public static final Logger LOGGER = LogManager.getLogger();

    public AVA()
    {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, AVAConfigs.CLIENT_SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, AVAConfigs.SERVER_SPEC);
        AVABlocks.BLOCKS.register(bus);
        // Runs after BLOCKS is attached and before AVABlocks.ITEMS is attached on the next line.
        AVABlocks.registerAllItems();
        AVABlocks.ITEMS.register(bus);
        // The ammo comes first: each gun finds its ammo when it is made.
        MiscItems.ITEMS.register(bus);
        SubmachineGuns.ITEMS.register(bus);
        Rifles.ITEMS.register(bus);
        Snipers.ITEMS.register(bus);
        Pistols.ITEMS.register(bus);
        SpecialWeapons.ITEMS.register(bus);
        Projectiles.ITEMS.register(bus);
        MeleeWeapons.ITEMS.register(bus);
        AVAEntities.ENTITIES.register(bus);
        // The three guard types get their attributes through this event, in
        // AVAEntities.attributes.
        bus.addListener(AVAEntities::attributes);
        CommonModEventBus.BLOCK_ENTITIES.register(bus);
        AVASounds.SOUNDS.register(bus);
        AVAFeatures.STRUCTURES.register(bus);
        // Packets and the blocks' own setup need the common setup event, not the constructor.
        bus.addListener(this::commonSetup);
        bus.addListener(CommonModEventBus::gatherData);
    }

    private void commonSetup(FMLCommonSetupEvent event)
    {
        AVAPackets.registerAll();
        AVABlocks.commonSetup();
    }
}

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
import renmelio.ava.events.CommonModEventBus;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.config.AVAConfigs;
import renmelio.ava.misc.packets.AVAPackets;

/**
 * The mod's start: registers the config specs and attaches the registers and setup listeners to
 * the mod bus.
 */
@Mod("ava")
public class AVA
{
    public static final Logger LOGGER = LogManager.getLogger();

    public AVA()
    {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, AVAConfigs.CLIENT_SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, AVAConfigs.SERVER_SPEC);
        AVABlocks.BLOCKS.register(bus);
        AVABlocks.registerAllItems();
        AVABlocks.ITEMS.register(bus);
        CommonModEventBus.BLOCK_ENTITIES.register(bus);
        AVASounds.SOUNDS.register(bus);
        bus.addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event)
    {
        AVAPackets.registerAll();
        AVABlocks.commonSetup();
    }
}

/*
 * Adds the /ava command root when Forge asks for commands, with the timer, team spawn and
 * repairable subcommands as its branches.
 */
package renmelio.ava.misc.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The /ava command root, holding the mod's command trees.
 */
@Mod.EventBusSubscriber
public class AVACommands
{
    @SubscribeEvent
    public static void register(RegisterCommandsEvent event)
    {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // Each subcommand's register builds its own branch, which then hangs under the ava literal
        // rather than being registered alone.
        dispatcher.register(Commands.m_82127_("ava")
                .then(TimerCommand.register(dispatcher))
                .then(TeamSpawnpointCommand.register(dispatcher))
                .then(RepairableCommand.register(dispatcher)));
    }
}

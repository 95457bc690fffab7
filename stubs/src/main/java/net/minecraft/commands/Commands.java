// Stand-in for Minecraft's Commands (host): the dispatcher with the few vanilla commands a user needs, and the mod's from RegisterCommandsEvent.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import org.apache.logging.log4j.LogManager;

import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class Commands
{
    private static final DynamicCommandExceptionType UNKNOWN_OBJECTIVE = new DynamicCommandExceptionType(name -> Component.m_237113_("Unknown scoreboard objective '" + name + "'"));
    private static final DynamicCommandExceptionType TEAM_EXISTS = new DynamicCommandExceptionType(name -> Component.m_237113_("A team already exists by the name '" + name + "'"));
    private static final DynamicCommandExceptionType OBJECTIVE_EXISTS = new DynamicCommandExceptionType(name -> Component.m_237113_("An objective already exists by the name '" + name + "'"));
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands()
    {
        dispatcher.register(m_82127_("scoreboard").requires(s -> s.m_6761_(2))
            .then(m_82127_("objectives").then(m_82127_("add").then(m_82129_("objective", StringArgumentType.word()).then(m_82129_("criteria", StringArgumentType.word()).executes(c -> {
                // The criteria word is parsed but never used, unlike Minecraft, which parses it as
                // an objective criterion and creates the objective with it.
                String name = StringArgumentType.getString(c, "objective");
                Scoreboard board = c.getSource().m_81372_().m_6188_();
                if (board.m_83469_(name) != null)
                    throw OBJECTIVE_EXISTS.create(name);
                board.m_83436_(name);
                c.getSource().m_81354_(Component.m_237113_("Created new objective [" + name + "]"), true);
                return 1;
            })))))
            .then(m_82127_("players")
                .then(m_82127_("set").then(m_82129_("target", StringArgumentType.word()).then(m_82129_("objective", StringArgumentType.word()).then(m_82129_("score", IntegerArgumentType.integer()).executes(c -> {
                    // The target is one plain name, so selectors are not resolved, and read-only
                    // objectives are not rejected, unlike Minecraft's score-holder argument and
                    // writable-objective check.
                    int value = IntegerArgumentType.getInteger(c, "score");
                    c.getSource().m_81372_().m_6188_().m_83471_(StringArgumentType.getString(c, "target"), objective(c)).m_83402_(value);
                    c.getSource().m_81354_(Component.m_237113_("Set [" + StringArgumentType.getString(c, "objective") + "] for " + StringArgumentType.getString(c, "target") + " to " + value), true);
                    return value;
                })))))
                .then(m_82127_("get").then(m_82129_("target", StringArgumentType.word()).then(m_82129_("objective", StringArgumentType.word()).executes(c -> {
                    String target = StringArgumentType.getString(c, "target");
                    Objective objective = objective(c);
                    Scoreboard board = c.getSource().m_81372_().m_6188_();
                    if (!board.m_83461_(target, objective))
                    {
                        c.getSource().m_81352_(Component.m_237113_("Can't get value of " + objective.m_83320_() + " for " + target + "; none is set"));
                        return 0;
                    }
                    int value = board.m_83471_(target, objective).m_83400_();
                    c.getSource().m_81354_(Component.m_237113_(target + " has " + value + " [" + objective.m_83320_() + "]"), false);
                    return value;
                }))))));
        dispatcher.register(m_82127_("team").requires(s -> s.m_6761_(2))
            .then(m_82127_("add").then(m_82129_("team", StringArgumentType.word()).executes(c -> {
                String name = StringArgumentType.getString(c, "team");
                Scoreboard board = c.getSource().m_81372_().m_6188_();
                if (board.m_83489_(name) != null)
                    throw TEAM_EXISTS.create(name);
                board.m_83492_(name);
                c.getSource().m_81354_(Component.m_237113_("Created team [" + name + "]"), true);
                return 1;
            })))
            .then(m_82127_("join").then(m_82129_("team", net.minecraft.commands.arguments.TeamArgument.m_112088_()).then(m_82129_("members", StringArgumentType.word()).executes(c -> {
                // Members is required and is one plain name; Minecraft's team join takes selectors
                // and several holders, and with no members it adds the command's own entity.
                PlayerTeam team = net.minecraft.commands.arguments.TeamArgument.m_112091_(c, "team");
                String member = StringArgumentType.getString(c, "members");
                c.getSource().m_81372_().m_6188_().m_6546_(member, team);
                c.getSource().m_81354_(Component.m_237113_("Added " + member + " to team " + team.m_5758_()), true);
                return 1;
            })))));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    private static Objective objective(CommandContext<CommandSourceStack> c) throws CommandSyntaxException
    {
        String name = StringArgumentType.getString(c, "objective");
        Objective objective = c.getSource().m_81372_().m_6188_().m_83469_(name);
        if (objective == null)
            throw UNKNOWN_OBJECTIVE.create(name);
        return objective;
    }

    /** literal */
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name)
    {
        return LiteralArgumentBuilder.literal(name);
    }

    /** argument */
    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type)
    {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** getDispatcher */
    public CommandDispatcher<CommandSourceStack> m_82094_()
    {
        return dispatcher;
    }

    /** performPrefixedCommand: a syntax error or a failure is reported to the source; the result is the command's */
    public int m_230957_(CommandSourceStack source, String command)
    {
        try
        {
            // No Forge CommandEvent is posted before running, so listeners cannot cancel or change
            // the command as they can in Forge's performPrefixedCommand.
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        }
        catch (CommandSyntaxException e)
        {
            source.m_81352_(Component.m_237113_(e.getMessage()));
            return 0;
        }
        catch (RuntimeException e)
        {
            LogManager.getLogger().error("Command exception: /{}", command, e);
            source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command"));
            return 0;
        }
    }
}

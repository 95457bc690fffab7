/*
 * Registers a Brigadier command tree rooted at teamspawn with three branches. add stores a
 * position, yaw, pitch and radius for a team in AVAWorldData's teamSpawns, remove deletes that
 * team's entry, and spawnRestricted writes a boolean into AVAServerConfig.SPAWN_RESTRICTION. The
 * builder is returned for the caller to attach, and the dispatcher parameter is not read here.
 */
package renmelio.ava.misc.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.TeamArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

import renmelio.ava.misc.PositionWithRotation;
import renmelio.ava.misc.cap.AVAWorldData;
import renmelio.ava.misc.config.AVAServerConfig;

public class TeamSpawnpointCommand
{
    public static ArgumentBuilder<CommandSourceStack, LiteralArgumentBuilder<CommandSourceStack>> register(CommandDispatcher<CommandSourceStack> dispatcher)
    {
        // add runs only once every argument from team through radius is given, because executes
        // sits on the radius node alone; radius accepts any integer from -1 upward.
        return Commands.m_82127_("teamspawn").requires((source) -> source.m_6761_(2)).then(Commands.m_82127_("add").then(Commands.m_82129_("team", TeamArgument.m_112088_()).then(Commands.m_82129_("pos", Vec3Argument.m_120841_()).then(Commands.m_82129_("yaw", IntegerArgumentType.integer()).then(Commands.m_82129_("pitch", IntegerArgumentType.integer()).then(Commands.m_82129_("radius", IntegerArgumentType.integer(-1)).executes((context) ->
        {
            // Entries are keyed by the team's name string, so add and remove for the same team
            // address the same key.
            String team = TeamArgument.m_112091_(context, "team").m_5758_();
            Vec3 vec = Vec3Argument.m_120844_(context, "pos");
            int radius = IntegerArgumentType.getInteger(context, "radius");
            AVAWorldData.getInstance().teamSpawns.put(team, new PositionWithRotation(vec, IntegerArgumentType.getInteger(context, "yaw"), IntegerArgumentType.getInteger(context, "pitch"), radius));
            // The message prints the Vec3 as given, followed by the radius, with no yaw or pitch.
            context.getSource().m_81354_(Component.m_237113_("Set " + team + " team's spawn to " + vec + " with radius " + radius), false);
            return 1;
        }))))))).then(Commands.m_82127_("remove").then(Commands.m_82129_("team", TeamArgument.m_112088_()).executes((context) ->
        {
            String team = TeamArgument.m_112091_(context, "team").m_5758_();
            AVAWorldData.getInstance().teamSpawns.remove(team);
            context.getSource().m_81354_(Component.m_237113_("Remove " + team + " team's spawn"), false);
            return 1;
        }))).then(Commands.m_82127_("spawnRestricted").then(Commands.m_82129_("value", BoolArgumentType.bool()).executes((context) ->
        {
            // Unlike add and remove, this branch sends no feedback message to the source.
            AVAServerConfig.SPAWN_RESTRICTION.set(BoolArgumentType.getBool(context, "value"));
            return 1;
        })));
    }
}

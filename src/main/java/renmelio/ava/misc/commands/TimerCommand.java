/*
 * Builds a timer command tree whose add, remove, modify and list branches work on the timers list
 * held by AVAWorldData. A timer is identified by its name together with its object, and add
 * refuses a pair that already exists. add registers the name through AVAWeaponUtil.trackScoreboard
 * and remove untracks it. Each branch that changes state ends in sync, so clients receive the
 * updated world capability, while list only reads and reports.
 */
package renmelio.ava.misc.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

import renmelio.ava.events.AVAPlayerEvent;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.Timer;
import renmelio.ava.misc.cap.AVAWorldData;

public class TimerCommand
{
    public static ArgumentBuilder<CommandSourceStack, LiteralArgumentBuilder<CommandSourceStack>> register(CommandDispatcher<CommandSourceStack> dispatcher)
    {
        LiteralArgumentBuilder<CommandSourceStack> builder = Commands.m_82127_("timer");
        builder.then(Commands.m_82127_("add")
                .then(Commands.m_82129_("name", StringArgumentType.word())
                .then(Commands.m_82129_("object", StringArgumentType.word())
                .then(Commands.m_82129_("initial", IntegerArgumentType.integer(0)).executes(context ->
                {
                    ServerLevel world = context.getSource().m_81372_();
                    String name = StringArgumentType.getString(context, "name");
                    String obj = StringArgumentType.getString(context, "object");
                    List<Timer> timers = AVAWorldData.getInstance().timers;
                    // Both name and object must match for a duplicate: add kills flag 100 and then
                    // add kills flag 5 keeps only the first, while add kills base 5 is accepted.
                    if (timers.stream().noneMatch(timer -> timer.getName().equals(name) && timer.getStorage().equals(obj)))
                    {
                        timers.add(new Timer(name, obj, IntegerArgumentType.getInteger(context, "initial")));
                        // Tracking and sync run only after the timer is in the list, so the sync
                        // carries the new entry.
                        AVAWeaponUtil.trackScoreboard(world, name);
                        return sync(context);
                    }
                    // A duplicate pair returns 0 without any message to the source.
                    return 0;
                })))));
        builder.then(Commands.m_82127_("remove")
                .then(Commands.m_82129_("name", StringArgumentType.word())
                .then(Commands.m_82129_("object", StringArgumentType.word()).executes(context ->
                {
                    ServerLevel world = context.getSource().m_81372_();
                    String name = StringArgumentType.getString(context, "name");
                    String obj = StringArgumentType.getString(context, "object");
                    // removeIf drops every timer matching the pair; zero matches is not an error,
                    // and the name is still untracked and synced with result 1.
                    AVAWorldData.getInstance().timers.removeIf(timer -> timer.getName().equals(name) && timer.getStorage().equals(obj));
                    AVAWeaponUtil.untrackScoreboard(world, name);
                    return sync(context);
                }))));
        builder.then(Commands.m_82127_("modify")
                .then(Commands.m_82129_("name", StringArgumentType.word())
                .then(Commands.m_82129_("object", StringArgumentType.word())
                .then(Commands.m_82127_("reset").executes(context ->
                {
                    // The timer's storage and name select the entry on the level's m_6188_ result,
                    // and m_83402_ receives the initial value given at add.
                    Timer timer = AVAWorldData.getInstance().getTimer(StringArgumentType.getString(context, "name"), StringArgumentType.getString(context, "object"));
                    context.getSource().m_81372_().m_6188_().m_83471_(timer.getStorage(), context.getSource().m_81372_().m_6188_().m_83469_(timer.getName())).m_83402_(timer.getInitial());
                    return sync(context);
                })))));
        // Brigadier merges children with the same literal name, so the three separate modify
        // registrations share one modify node with name and object beneath it.
        builder.then(Commands.m_82127_("modify")
                .then(Commands.m_82129_("name", StringArgumentType.word())
                .then(Commands.m_82129_("object", StringArgumentType.word())
                .then(Commands.m_82127_("setPaused")
                .then(Commands.m_82129_("paused", BoolArgumentType.bool()).executes(context ->
                {
                    // setPaused and setDisplaying alter the Timer object in place, and sync then
                    // sends the new state to clients.
                    AVAWorldData.getInstance().getTimer(StringArgumentType.getString(context, "name"), StringArgumentType.getString(context, "object")).setPaused(BoolArgumentType.getBool(context, "paused"));
                    return sync(context);
                }))))));
        builder.then(Commands.m_82127_("modify")
                .then(Commands.m_82129_("name", StringArgumentType.word())
                .then(Commands.m_82129_("object", StringArgumentType.word())
                .then(Commands.m_82127_("setDisplay")
                .then(Commands.m_82129_("display", BoolArgumentType.bool()).executes(context ->
                {
                    AVAWorldData.getInstance().getTimer(StringArgumentType.getString(context, "name"), StringArgumentType.getString(context, "object")).setDisplaying(BoolArgumentType.getBool(context, "display"));
                    return sync(context);
                }))))));
        builder.then(Commands.m_82127_("list").executes(context ->
        {
            List<Timer> timers = AVAWorldData.getInstance().timers;
            for (Timer timer : timers)
            {
                context.getSource().m_81354_(Component.m_237113_(timer.toString()), false);
            }
            if (timers.isEmpty())
                context.getSource().m_81352_(Component.m_237113_("No timer present!"));
            // The result is the timer count: an empty list returns 0 after the failure message,
            // and three timers return 3.
            return timers.size();
        }));
        return builder;
    }

    /**
     * Calls AVAPlayerEvent.syncWorldCapWithClient on each element of the source level's m_6907_
     * collection and returns 1, which becomes the result of every mutating branch.
     */
    private static int sync(CommandContext<CommandSourceStack> context)
    {
        context.getSource().m_81372_().m_6907_().forEach(AVAPlayerEvent::syncWorldCapWithClient);
        return 1;
    }
}

// Stand-in for Minecraft's TeamArgument (host): a team name, looked up when the command runs.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.PlayerTeam;

public class TeamArgument implements ArgumentType<String>
{
    /**
     * This stub builds the message as literal English text; Minecraft's TeamArgument builds it
     * from the "team.notFound" translation key with the name as its argument.
     */
    private static final DynamicCommandExceptionType UNKNOWN = new DynamicCommandExceptionType(name -> Component.m_237113_("Unknown team '" + name + "'"));

    /** team */
    public static TeamArgument m_112088_()
    {
        return new TeamArgument();
    }

    /** getTeam */
    public static PlayerTeam m_112091_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException
    {
        String team = context.getArgument(name, String.class);
        PlayerTeam found = context.getSource().m_81372_().m_6188_().m_83489_(team);
        if (found == null)
            throw UNKNOWN.create(team);
        return found;
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException
    {
        return reader.readUnquotedString();
    }
}

// Stand-in for Brigadier's ArgumentCommandNode: a named value parsed by its ArgumentType.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Map;
import java.util.function.Predicate;

public class ArgumentCommandNode<S, T> extends CommandNode<S>
{
    private final ArgumentType<T> type;

    public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, Predicate<S> requirement)
    {
        super(name, command, requirement);
        this.type = type;
    }

    /**
     * Returns true or throws; unlike Brigadier's, only the parsed value is kept, with no range of
     * the input it came from.
     */
    @Override
    public boolean parse(StringReader reader, Map<String, Object> args) throws CommandSyntaxException
    {
        args.put(getName(), type.parse(reader));
        return true;
    }
}

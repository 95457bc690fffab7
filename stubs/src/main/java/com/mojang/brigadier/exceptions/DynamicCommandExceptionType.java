// Stand-in for Brigadier's DynamicCommandExceptionType: makes errors whose message names a value.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;

import java.util.function.Function;

public class DynamicCommandExceptionType
{
    private final Function<Object, Message> function;

    public DynamicCommandExceptionType(Function<Object, Message> function)
    {
        this.function = function;
    }

    /**
     * Unlike Brigadier's, the exception is not handed this type, only the message.
     */
    public CommandSyntaxException create(Object arg)
    {
        return new CommandSyntaxException(function.apply(arg), null, -1);
    }

    public CommandSyntaxException createWithContext(StringReader reader, Object arg)
    {
        return new CommandSyntaxException(function.apply(arg), reader.getString(), reader.getCursor());
    }
}

// Stand-in for Brigadier's SimpleCommandExceptionType: makes errors with a fixed message.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;

public class SimpleCommandExceptionType
{
    private final Message message;

    public SimpleCommandExceptionType(Message message)
    {
        this.message = message;
    }

    /**
     * As in the dynamic type, the exception is not handed this type, unlike Brigadier's.
     */
    public CommandSyntaxException create()
    {
        return new CommandSyntaxException(message, null, -1);
    }

    public CommandSyntaxException createWithContext(StringReader reader)
    {
        return new CommandSyntaxException(message, reader.getString(), reader.getCursor());
    }
}

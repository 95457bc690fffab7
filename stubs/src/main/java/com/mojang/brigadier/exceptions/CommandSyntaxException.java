// Stand-in for Brigadier's CommandSyntaxException: a message with where in the line it arose.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception
{
    private final Message message;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(Message message, String input, int cursor)
    {
        // No stack trace is ever recorded here; Brigadier records one unless
        // ENABLE_COMMAND_STACK_TRACES is false.
        super(null, null, false, false);
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    public Message getRawMessage()
    {
        return message;
    }

    public int getCursor()
    {
        return cursor;
    }

    @Override
    public String getMessage()
    {
        if (input == null || cursor < 0)
            return message.getString();
        int at = Math.min(input.length(), cursor);
        return message.getString() + " at position " + at + ": " + (at > 10 ? "..." : "") + input.substring(Math.max(0, at - 10), at) + "<--[HERE]";
    }
}

// Stand-in for Brigadier's LiteralCommandNode: matches one fixed word.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;

import java.util.Map;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S>
{
    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement)
    {
        super(literal, command, requirement);
    }

    /**
     * A mismatch gives false and leaves the cursor where it was, where Brigadier's throws an
     * incorrect-literal syntax error.
     */
    @Override
    public boolean parse(StringReader reader, Map<String, Object> args)
    {
        String input = reader.getString();
        int end = reader.getCursor() + getName().length();
        if (!input.startsWith(getName(), reader.getCursor()) || end < input.length() && input.charAt(end) != ' ')
            return false;
        reader.setCursor(end);
        return true;
    }
}

// Stand-in for Brigadier's CommandNode: a node of the command tree.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public abstract class CommandNode<S>
{
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final String name;
    private final Predicate<S> requirement;
    private Command<S> command;

    protected CommandNode(String name, Command<S> command, Predicate<S> requirement)
    {
        this.name = name;
        this.command = command;
        this.requirement = requirement;
    }

    /** Reads this node's word, putting an argument's value into args; false for no match. */
    public abstract boolean parse(StringReader reader, Map<String, Object> args) throws CommandSyntaxException;

    public String getName()
    {
        return name;
    }

    public Command<S> getCommand()
    {
        return command;
    }

    public Collection<CommandNode<S>> getChildren()
    {
        return children.values();
    }

    public boolean canUse(S source)
    {
        return requirement.test(source);
    }

    /** A same-named child merges into the old one: its command (if any) wins, its children merge likewise. */
    public void addChild(CommandNode<S> node)
    {
        CommandNode<S> old = children.putIfAbsent(node.name, node);
        if (old == null)
            return;
        if (node.command != null)
            old.command = node.command;
        node.getChildren().forEach(old::addChild);
    }
}

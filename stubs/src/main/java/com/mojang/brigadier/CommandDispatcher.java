// Stand-in for Brigadier's CommandDispatcher: holds the command tree, parses and runs lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S>
{
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command)
    {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public RootCommandNode<S> getRoot()
    {
        return root;
    }

    public int execute(String input, S source) throws CommandSyntaxException
    {
        CommandContext<S> context = parse(root, new StringReader(input), new HashMap<>(), source);
        return context.getCommand().run(context);
    }

    /** Tries literal, then argument children, backing off on failure; throws the furthest error. */
    private CommandContext<S> parse(CommandNode<S> node, StringReader reader, Map<String, Object> args, S source) throws CommandSyntaxException
    {
        if (!reader.canRead())
        {
            if (node.getCommand() != null)
                return new CommandContext<>(source, args, node.getCommand());
        }
        else if (node != root && reader.read() != ' ')
            throw error("Expected whitespace to end one argument, but found trailing data", reader, reader.getCursor() - 1);
        int start = reader.getCursor();
        CommandSyntaxException best = null;
        // Literal children are tried before argument children, and the first branch that parses is
        // returned; Brigadier instead takes only a literal that matches the next word, or else the
        // arguments, and it keeps the best of all successful branches.
        for (CommandNode<S> child : node.getChildren().stream().sorted(Comparator.comparing(c -> c instanceof ArgumentCommandNode)).toList())
        {
            if (!reader.canRead() || !child.canUse(source))
                continue;
            Map<String, Object> childArgs = new HashMap<>(args);
            try
            {
                if (child.parse(reader, childArgs))
                    return parse(child, reader, childArgs, source);
            }
            catch (CommandSyntaxException e)
            {
                if (best == null || e.getCursor() > best.getCursor())
                    best = e;
            }
            reader.setCursor(start);
        }
        throw best != null ? best : error("Unknown or incomplete command", reader, start);
    }

    private static CommandSyntaxException error(String message, StringReader reader, int cursor)
    {
        return new CommandSyntaxException(new LiteralMessage(message), reader.getString(), cursor);
    }
}

// Stand-in for Brigadier's StringReader: a cursor over a command line.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Function;

public class StringReader
{
    private final String string;
    private int cursor;

    public StringReader(String string)
    {
        this.string = string;
    }

    public String getString()
    {
        return string;
    }

    public int getCursor()
    {
        return cursor;
    }

    public void setCursor(int cursor)
    {
        this.cursor = cursor;
    }

    public boolean canRead(int length)
    {
        return cursor + length <= string.length();
    }

    public boolean canRead()
    {
        return canRead(1);
    }

    public char peek()
    {
        return string.charAt(cursor);
    }

    public char read()
    {
        return string.charAt(cursor++);
    }

    public void skip()
    {
        cursor++;
    }

    public String getRemaining()
    {
        return string.substring(cursor);
    }

    public static boolean isAllowedInUnquotedString(char c)
    {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || "_-.+".indexOf(c) >= 0;
    }

    public String readUnquotedString()
    {
        int start = cursor;
        while (canRead() && isAllowedInUnquotedString(peek()))
            skip();
        return string.substring(start, cursor);
    }

    /** A word, or a text in double or single quotes where a backslash escapes the next character. */
    public String readString() throws CommandSyntaxException
    {
        if (!canRead() || peek() != '"' && peek() != '\'')
            return readUnquotedString();
        char quote = read();
        StringBuilder builder = new StringBuilder();
        while (canRead())
        {
            char c = read();
            if (c == quote)
                return builder.toString();
            // Here a backslash makes any next character literal; Brigadier's StringReader accepts
            // only a backslash or the opening quote after it and throws a syntax error for any
            // other.
            builder.append(c == '\\' && canRead() ? read() : c);
        }
        throw error("Unclosed quoted string");
    }

    public int readInt() throws CommandSyntaxException
    {
        return readNumber("integer", Integer::parseInt);
    }

    public double readDouble() throws CommandSyntaxException
    {
        return readNumber("double", Double::parseDouble);
    }

    public boolean readBoolean() throws CommandSyntaxException
    {
        int start = cursor;
        String value = readString();
        if (value.isEmpty())
            throw error("Expected bool");
        if (value.equals("true") || value.equals("false"))
            return value.equals("true");
        cursor = start;
        throw error("Invalid bool, expected true or false but found '" + value + "'");
    }

    private <N> N readNumber(String kind, Function<String, N> parser) throws CommandSyntaxException
    {
        int start = cursor;
        while (canRead() && (Character.isDigit(peek()) || peek() == '.' || peek() == '-'))
            skip();
        String value = string.substring(start, cursor);
        if (value.isEmpty())
            throw error("Expected " + kind);
        try
        {
            return parser.apply(value);
        }
        catch (NumberFormatException e)
        {
            cursor = start;
            throw error("Invalid " + kind + " '" + value + "'");
        }
    }

    private CommandSyntaxException error(String message)
    {
        return new CommandSyntaxException(new LiteralMessage(message), string, cursor);
    }
}

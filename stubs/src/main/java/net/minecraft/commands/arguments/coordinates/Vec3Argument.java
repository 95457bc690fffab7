// Stand-in for Minecraft's Vec3Argument (host): three coordinates, ~ relative to the source; a whole x or z is taken at the block's centre.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

public class Vec3Argument implements ArgumentType<Vec3Argument.Coordinates>
{
    private static final SimpleCommandExceptionType INCOMPLETE = new SimpleCommandExceptionType(new LiteralMessage("Incomplete (expected 3 coordinates)"));

    /** vec3 */
    public static Vec3Argument m_120841_()
    {
        return new Vec3Argument();
    }

    /** getVec3 */
    public static Vec3 m_120844_(CommandContext<CommandSourceStack> context, String name)
    {
        Coordinates c = context.getArgument(name, Coordinates.class);
        Vec3 at = context.getSource().m_81371_();
        return new Vec3(c.x.resolve(at.f_82479_), c.y.resolve(at.f_82480_), c.z.resolve(at.f_82481_));
    }

    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException
    {
        Coordinate x = coordinate(reader, true);
        Coordinate y = next(reader, false);
        Coordinate z = next(reader, true);
        return new Coordinates(x, y, z);
    }

    private static Coordinate next(StringReader reader, boolean centre) throws CommandSyntaxException
    {
        if (!reader.canRead() || reader.peek() != ' ')
            throw INCOMPLETE.createWithContext(reader);
        reader.skip();
        return coordinate(reader, centre);
    }

    private static Coordinate coordinate(StringReader reader, boolean centre) throws CommandSyntaxException
    {
        if (!reader.canRead())
            throw INCOMPLETE.createWithContext(reader);
        // Only ~ relative coordinates are read here. Minecraft's Vec3Argument also accepts ^ local
        // coordinates, but this stub hands a leading ^ to readDouble, which fails with an
        // expected-double error.
        boolean relative = reader.peek() == '~';
        if (relative)
            reader.skip();
        if (relative && (!reader.canRead() || reader.peek() == ' '))
            return new Coordinate(0, true);
        int start = reader.getCursor();
        double value = reader.readDouble();
        boolean whole = !reader.getString().substring(start, reader.getCursor()).contains(".");
        return new Coordinate(!relative && centre && whole ? value + 0.5D : value, relative);
    }

    public record Coordinate(double value, boolean relative)
    {
        double resolve(double at)
        {
            return relative ? at + value : value;
        }
    }

    public record Coordinates(Coordinate x, Coordinate y, Coordinate z)
    {
    }
}

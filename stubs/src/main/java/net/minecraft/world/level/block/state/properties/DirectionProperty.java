// Stand-in for Minecraft's DirectionProperty (host).
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.Direction;

/**
 * Equality here is identity; Minecraft's equals compares name and allowed directions.
 */
public class DirectionProperty extends Property<Direction>
{
    private final List<Direction> values;

    private DirectionProperty(String name, List<Direction> values)
    {
        super(name, Direction.class);
        this.values = values;
    }

    /** create: the directions the filter lets through */
    public static DirectionProperty m_61546_(String name, Predicate<Direction> filter)
    {
        return new DirectionProperty(name, Stream.of(Direction.values()).filter(filter).toList());
    }

    @Override
    public Collection<Direction> m_6908_()
    {
        return values;
    }
}

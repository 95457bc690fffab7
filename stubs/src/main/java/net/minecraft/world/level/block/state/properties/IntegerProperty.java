// Stand-in for Minecraft's IntegerProperty (host): a whole-number block-state property over a range.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.stream.IntStream;

public class IntegerProperty extends Property<Integer>
{
    private final List<Integer> values;

    private IntegerProperty(String name, int min, int max)
    {
        super(name, Integer.class);
        // Unlike Minecraft, no check: min < 0 or max <= min don't throw.
        values = IntStream.rangeClosed(min, max).boxed().toList();
    }

    /** create */
    public static IntegerProperty m_61631_(String name, int min, int max)
    {
        return new IntegerProperty(name, min, max);
    }

    @Override
    public Collection<Integer> m_6908_()
    {
        return values;
    }
}

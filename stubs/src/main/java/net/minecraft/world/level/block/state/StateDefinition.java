// Stand-in for Minecraft's StateDefinition (host): a block's properties and every combination of their values.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S>
{
    final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new LinkedHashMap<>();

    /** any: the first state */
    public BlockState m_61090_()
    {
        return states.values().iterator().next();
    }

    public static class Builder<O, S>
    {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner)
        {
            this.owner = owner;
        }

        /** add */
        public Builder<O, S> m_61104_(Property<?>... added)
        {
            // Unlike Minecraft, which throws when a property is added twice under one name, has a
            // bad name or has fewer than two values, this adds any property unchecked.
            properties.addAll(List.of(added));
            return this;
        }

        /** create: the states of a block */
        public StateDefinition<O, S> m_61101_()
        {
            StateDefinition<O, S> definition = new StateDefinition<>();
            List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>(List.of(Map.of()));
            for (Property<?> property : properties)
            {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<Property<?>, Comparable<?>> combo : combos)
                    for (Comparable<?> value : property.m_6908_())
                    {
                        Map<Property<?>, Comparable<?>> map = new LinkedHashMap<>(combo);
                        map.put(property, value);
                        next.add(map);
                    }
                combos = next;
            }
            combos.forEach(values -> definition.states.put(values, new BlockState((Block) owner, values)));
            return definition;
        }
    }
}

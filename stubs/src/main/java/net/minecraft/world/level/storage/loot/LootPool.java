// Stand-in for Minecraft's LootPool (host): a number of rolls over weighted entries.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public class LootPool
{
    /** lootPool */
    public static Builder m_79043_()
    {
        return new Builder();
    }

    /** Builds the pool's JSON. */
    public static class Builder
    {
        final JsonObject json = new JsonObject();
        private final JsonArray entries = new JsonArray();

        Builder()
        {
            // Unlike Minecraft, whose builder defaults rolls to 1, no rolls key is written until
            // setRolls.
            json.addProperty("bonus_rolls", 0.0F);
            json.add("entries", entries);
        }

        /** setRolls */
        public Builder m_165133_(UniformGenerator rolls)
        {
            json.add("rolls", rolls.json());
            return this;
        }

        /** add */
        public Builder m_79076_(LootPoolSingletonContainer.Builder entry)
        {
            entries.add(entry.json());
            return this;
        }
    }
}

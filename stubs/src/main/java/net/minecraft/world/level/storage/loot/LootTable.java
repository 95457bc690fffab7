// Stand-in for Minecraft's LootTable (host): a typed list of pools, as its JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public record LootTable(JsonObject json)
{
    /** lootTable */
    public static Builder m_79147_()
    {
        return new Builder();
    }

    public static class Builder
    {
        private final JsonArray pools = new JsonArray();

        /** withPool */
        public Builder m_79161_(LootPool.Builder pool)
        {
            pools.add(pool.json);
            return this;
        }

        /**
         * Minecraft sets the type with setParamSet and builds with no argument; here build takes
         * it.
         */
        public LootTable build(LootContextParamSet type)
        {
            JsonObject json = new JsonObject();
            json.addProperty("type", type.id().toString());
            json.add("pools", pools);
            return new LootTable(json);
        }
    }
}

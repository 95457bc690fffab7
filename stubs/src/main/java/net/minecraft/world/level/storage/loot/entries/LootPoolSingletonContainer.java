// Stand-in for Minecraft's LootPoolSingletonContainer (host): one weighted entry of a loot pool (an item, or nothing).
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;

public class LootPoolSingletonContainer
{
    /** Builds the entry's JSON. */
    public static class Builder
    {
        final JsonObject json = new JsonObject();
        private final JsonArray functions = new JsonArray();

        Builder(String type)
        {
            json.addProperty("type", type);
        }

        /** setWeight */
        public Builder m_79707_(int weight)
        {
            json.addProperty("weight", weight);
            return this;
        }

        /** apply */
        public Builder m_79078_(SetItemCountFunction function)
        {
            functions.add(function.json());
            json.add("functions", functions);
            return this;
        }

        public JsonObject json()
        {
            return json;
        }
    }
}

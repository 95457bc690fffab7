// Stand-in for Minecraft's SetItemCountFunction (host): sets the stack size of a loot entry's item.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public record SetItemCountFunction(UniformGenerator count)
{
    /** setCount */
    public static SetItemCountFunction m_165412_(UniformGenerator count)
    {
        return new SetItemCountFunction(count);
    }

    public JsonObject json()
    {
        JsonObject out = new JsonObject();
        out.addProperty("function", "minecraft:set_count");
        out.add("count", count.json());
        return out;
    }
}

// Stand-in for Minecraft's UniformGenerator (host): a number drawn uniformly between min and max.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonObject;

public record UniformGenerator(float min, float max)
{
    /** between */
    public static UniformGenerator m_165780_(float min, float max)
    {
        return new UniformGenerator(min, max);
    }

    public JsonObject json()
    {
        JsonObject out = new JsonObject();
        out.addProperty("type", "minecraft:uniform");
        out.addProperty("min", min);
        out.addProperty("max", max);
        return out;
    }
}

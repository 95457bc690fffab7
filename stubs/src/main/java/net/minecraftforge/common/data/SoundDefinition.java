// Stand-in for Forge's SoundDefinition (host): one sound event's entry in sounds.json.
package net.minecraftforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public final class SoundDefinition
{
    final JsonObject json = new JsonObject();
    final List<ResourceLocation> names = new ArrayList<>();
    private final JsonArray sounds = new JsonArray();

    SoundDefinition()
    {
        json.add("sounds", sounds);
    }

    public SoundDefinition subtitle(String subtitle)
    {
        json.addProperty("subtitle", subtitle);
        return this;
    }

    public SoundDefinition with(Sound... list)
    {
        for (Sound sound : list)
        {
            names.add(sound.name);
            sounds.add(sound.json);
        }
        return this;
    }

    /** One sound file, assets/<namespace>/sounds/<path>.ogg. */
    public static final class Sound
    {
        final ResourceLocation name;
        final JsonObject json = new JsonObject();

        Sound(ResourceLocation name)
        {
            // This stub always writes name and attenuation_distance, so every sound in sounds.json
            // is an object, while Forge writes a sound left at all defaults as its bare name.
            this.name = name;
            json.addProperty("name", name.toString());
            json.addProperty("attenuation_distance", 16);
        }

        public Sound attenuationDistance(int distance)
        {
            json.addProperty("attenuation_distance", distance);
            return this;
        }
    }
}

// Stand-in for Forge's SoundDefinitionsProvider (host): writes assets/<modid>/sounds.json.
package net.minecraftforge.common.data;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;

public abstract class SoundDefinitionsProvider implements DataProvider
{
    private final DataGenerator generator;
    private final String modId;
    private final ExistingFileHelper helper;
    private JsonObject sounds;

    protected SoundDefinitionsProvider(DataGenerator generator, String modId, ExistingFileHelper helper)
    {
        this.generator = generator;
        this.modId = modId;
        this.helper = helper;
    }

    public abstract void registerSounds();

    @Override
    public void m_213708_(CachedOutput cache) throws IOException
    {
        sounds = new JsonObject();
        registerSounds();
        DataProvider.m_236072_(cache, sounds, generator.m_123916_().resolve("assets/" + modId + "/sounds.json"));
    }

    @Override
    public String m_6055_()
    {
        return "Sound Definitions";
    }

    protected static SoundDefinition definition()
    {
        return new SoundDefinition();
    }

    protected static SoundDefinition.Sound sound(String name)
    {
        return new SoundDefinition.Sound(new ResourceLocation(name));
    }

    /** Fails when a sound file is missing (see ExistingFileHelper). */
    protected void add(ResourceLocation soundEvent, SoundDefinition definition)
    {
        // This stub checks the sound files at each add and throws on the first failure, while
        // Forge's add only rejects a duplicate and checks files after registerSounds.
        List<ResourceLocation> missing = definition.names.stream().filter(n -> !helper.exists("assets/" + n.m_135827_() + "/sounds/" + n.m_135815_() + ".ogg")).toList();
        if (!soundEvent.m_135827_().equals(modId) || sounds.has(soundEvent.m_135815_()) || !missing.isEmpty())
            throw new IllegalStateException("Sound event " + soundEvent + ": not in " + modId + ", already added, or missing sound files " + missing);
        sounds.add(soundEvent.m_135815_(), definition.json);
    }
}

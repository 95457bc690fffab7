// Stand-in for Forge's LanguageProvider (host): writes assets/<modid>/lang/<locale>.json, keys sorted.
package net.minecraftforge.common.data;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;

public abstract class LanguageProvider implements DataProvider
{
    private final Map<String, String> data = new TreeMap<>();
    private final DataGenerator generator;
    private final String modid, locale;

    public LanguageProvider(DataGenerator generator, String modid, String locale)
    {
        this.generator = generator;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    @Override
    public void m_213708_(CachedOutput cache) throws IOException
    {
        addTranslations();
        JsonObject json = new JsonObject();
        data.forEach(json::addProperty);
        if (!data.isEmpty())
            DataProvider.m_236072_(cache, json, generator.m_123916_().resolve("assets/" + modid + "/lang/" + locale + ".json"));
    }

    @Override
    public String m_6055_()
    {
        return "Languages: " + locale;
    }

    /**
     * Only raw keys can be added here; Forge's class also has add overloads that take blocks,
     * items, effects and entity types.
     */
    public void add(String key, String value)
    {
        if (data.put(key, value) != null)
            throw new IllegalStateException("Duplicate translation key " + key);
    }
}

// Stand-in for Minecraft's Language (host): en_us translations read from assets/<namespace>/lang/en_us.json on the class path.
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Language
{
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    /** getInstance */
    public static synchronized Language m_128107_()
    {
        if (instance == null)
        {
            instance = new Language();
            try
            {
                for (URL root : Collections.list(Language.class.getClassLoader().getResources("assets")))
                {
                    for (String ns : new java.io.File(root.toURI()).list())
                    {
                        java.io.File file = new java.io.File(new java.io.File(root.toURI()), ns + "/lang/en_us.json");
                        if (file.isFile())
                            try (InputStream in = file.toURI().toURL().openStream())
                            {
                                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                                // Values are stored as written, whereas Minecraft's loader
                                // rewrites %d and %f style specifiers to %s.
                                json.entrySet().forEach(e -> instance.entries.put(e.getKey(), e.getValue().getAsString()));
                            }
                    }
                }
            }
            catch (Exception ignored)
            {
            }
        }
        return instance;
    }

    /** getOrDefault: the translation, or the key itself */
    public String m_6834_(String key)
    {
        return entries.getOrDefault(key, key);
    }

    /** has */
    public boolean m_6722_(String key)
    {
        return entries.containsKey(key);
    }

    /** getVisualOrder: left to right, as written */
    public FormattedCharSequence m_5536_(FormattedText text)
    {
        // Styles are lost here, since only the plain string is passed, whereas Minecraft's default
        // language keeps each character's style.
        return new FormattedCharSequence(text.getString());
    }
}

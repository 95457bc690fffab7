// Stand-in for Minecraft's DataProvider (host): one writer of generated files.
package net.minecraft.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;

public interface DataProvider
{
    /** run */
    void m_213708_(CachedOutput cache) throws IOException;

    /** getName */
    String m_6055_();

    /** saveStable: pretty JSON, object keys sorted ("type", then "parent", then the rest by name) */
    static void m_236072_(CachedOutput cache, JsonElement json, Path path) throws IOException
    {
        StringWriter text = new StringWriter();
        JsonWriter writer = new JsonWriter(text);
        writer.setIndent("  ");
        new GsonBuilder().disableHtmlEscaping().create().toJson(sorted(json), writer);
        // Only the bytes go to the cache here; Minecraft also computes a SHA-1 hash of them and
        // passes it along.
        cache.writeIfNeeded(path, text.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonElement sorted(JsonElement json)
    {
        if (json.isJsonArray())
        {
            JsonArray out = new JsonArray();
            json.getAsJsonArray().forEach(e -> out.add(sorted(e)));
            return out;
        }
        if (!json.isJsonObject())
            return json;
        JsonObject out = new JsonObject();
        Comparator<String> keys = Comparator.<String>comparingInt(k -> k.equals("type") ? 0 : k.equals("parent") ? 1 : 2).thenComparing(Comparator.naturalOrder());
        json.getAsJsonObject().entrySet().stream().sorted(Map.Entry.comparingByKey(keys)).forEach(e -> out.add(e.getKey(), sorted(e.getValue())));
        return out;
    }
}

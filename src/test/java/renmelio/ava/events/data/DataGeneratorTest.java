/*
 * The test run starts the data generator once into a JUnit temporary directory before any test,
 * then each test parses JSON files from that directory and checks them against the mod's
 * registries and tables. `read` loads one file as an object. `strings` and `tag` reduce JSON
 * arrays to sets of ids. The last test reloads the host with a class loader rooted at the output,
 * to see a generated stats file win over a value set by hand.
 */
package renmelio.ava.events.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Host;
import net.minecraft.data.Main;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.worldgen.AVAFeatures;

/**
 * The data generator's start writes each provider's files; each test reads what one of them wrote.
 */
class DataGeneratorTest
{
    @TempDir
    static Path out;

    @BeforeAll
    static void generate() throws IOException
    {
        Host.server();
        // The generator's own entry point writes all providers' files under `out`.
        Main.main(new String[] {"--output", out.toString()});
    }

    private static JsonObject read(String path)
    {
        try
        {
            // The path is relative to the output root, for example `assets/ava/sounds.json`.
            return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
        }
        catch (IOException e)
        {
            // The checked exception is wrapped so that `read` can be called inside lambdas such as
            // the `forEach` in the biome test.
            throw new UncheckedIOException(e);
        }
    }

    private static Set<String> strings(JsonArray array, String member)
    {
        // With a null member each element is taken as a string itself; otherwise the named member
        // of each object is taken, and objects that lack it are dropped. For example, with member
        // "name", the array `[{"name":"a"},{"type":"t"}]` yields `{"a"}`. A set keeps no order and
        // merges duplicates.
        return StreamSupport.stream(array.spliterator(), false).map(e -> member == null ? e : e.getAsJsonObject().get(member)).filter(e -> e != null).map(JsonElement::getAsString).collect(Collectors.toSet());
    }

    private static Set<String> tag(String path)
    {
        // A tag file keeps its ids in the `values` array.
        return strings(read(path).getAsJsonArray("values"), null);
    }

    @Test
    void recipesMakeTheThreeTablesUnlockedByIron()
    {
        // All three table recipes use iron under key I, and each has an advancement that unlocks
        // it once the player has iron.
        for (String table : List.of("gun_colouring_table", "gun_crafting_table", "gun_modifying_table"))
        {
            JsonObject recipe = read("data/ava/recipes/" + table + ".json");
            assertEquals("ava:" + table, recipe.getAsJsonObject("result").get("item").getAsString());
            assertEquals("minecraft:iron_ingot", recipe.getAsJsonObject("key").getAsJsonObject("I").get("item").getAsString());
            assertTrue(read("data/ava/advancements/recipes/" + table + ".json").getAsJsonObject("criteria").has("has_iron_ingot"));
        }
    }

    @Test
    void chestTablesPoolGunsMeleeWeaponsMagazinesAndRounds()
    {
        // Every table listed in `AVAFeatures.LOOT_TABLES` must be written with the chest type.
        for (String name : AVAFeatures.LOOT_TABLES.keySet())
            assertEquals("minecraft:chest", read("data/ava/loot_tables/chests/" + name + ".json").get("type").getAsString());
        JsonArray pools = read("data/ava/loot_tables/chests/outpost_snow.json").getAsJsonArray("pools");
        Set<String> guns = strings(pools.get(0).getAsJsonObject().getAsJsonArray("entries"), "name");
        // The GM94 is left out of the gun pool, yet its grenade appears among the rounds in pool
        // 4.
        assertTrue(guns.contains("ava:m4a1") && guns.contains("ava:m4a1_sumire") && !guns.contains("ava:gm94"));
        assertEquals(Set.of("ava:field_knife"), strings(pools.get(2).getAsJsonObject().getAsJsonArray("entries"), "name"));
        assertEquals(Set.of("ava:regular_pistol_magazine", "ava:regular_rifle_magazine", "ava:regular_sniper_magazine", "ava:regular_sub_machinegun_magazine"), strings(pools.get(3).getAsJsonObject().getAsJsonArray("entries"), "name"));
        assertEquals(Set.of("ava:pistol_ammo", "ava:shotgun_ammo", "ava:sniper_ammo", "ava:gm94_grenade"), strings(pools.get(4).getAsJsonObject().getAsJsonArray("entries"), "name"));
        assertEquals(Set.of("minecraft:snowball", "minecraft:ice"), strings(pools.get(5).getAsJsonObject().getAsJsonArray("entries"), "name"));
    }

    @Test
    void smoothStoneStairsJoinTheStairsTag()
    {
        assertEquals(Set.of("ava:smooth_stone_stairs"), tag("data/minecraft/tags/blocks/stairs.json"));
    }

    @Test
    void eachStructureHasItsBiomeTag()
    {
        // Each structure's biome tag must hold exactly the biomes that `AVAFeatures.BIOMES` lists
        // for it, compared as string sets.
        AVAFeatures.BIOMES.forEach((name, biomes) -> assertEquals(biomes.stream().map(b -> b.m_135782_().toString()).collect(Collectors.toSet()), tag("data/ava/tags/worldgen/biome/has_structure/" + name + ".json")));
        assertEquals(Set.of("minecraft:snowy_plains"), tag("data/ava/tags/worldgen/biome/has_structure/outpost_snow.json"));
    }

    @Test
    void theStructureSetTagHoldsOnlyTheStructures()
    {
        // The tag must equal the structure type names prefixed with `ava:`, with no extra entries.
        assertEquals(AVAFeatures.TYPES.keySet().stream().map(name -> "ava:" + name).collect(Collectors.toSet()), tag("data/ava/tags/worldgen/structure_set/structures.json"));
    }

    @Test
    void soundsHoldTheMasterGunsRadioAndVoices()
    {
        JsonObject sounds = read("assets/ava/sounds.json");
        for (var item : AVAWeaponUtil.getAllGuns())
        {
            AVAItemGun gun = (AVAItemGun) item;
            // `sounds.json` is keyed by path alone, so each gun's shoot, reload and draw sounds
            // are looked up by the path of their registry key.
            for (var sound : List.of(gun.getShootSound(ItemStack.f_41583_), gun.getReloadSound(ItemStack.f_41583_), gun.getDrawSound(ItemStack.f_41583_)))
                assertTrue(sounds.has(ForgeRegistries.SOUND_EVENTS.getKey(sound).m_135815_()), item.toString());
        }
        // The whole entry is compared as JSON, so the subtitle, the single file and the
        // attenuation distance of 80 must all match.
        assertEquals(JsonParser.parseString("{\"subtitle\":\"ava.shot\",\"sounds\":[{\"name\":\"ava:guns/m4a1_shoot_1\",\"attenuation_distance\":80}]}"), sounds.get("m4a1_shoot"));
        for (AVAWeaponUtil.RadioMessage message : AVAWeaponUtil.RadioMessage.values())
            assertTrue(sounds.has(ForgeRegistries.SOUND_EVENTS.getKey(message.getNRFSound()).m_135815_()));
        assertEquals(Set.of("ava:entities/radio/eu/radio_x3_eu_1"), strings(sounds.getAsJsonObject("radio_x3_eu").getAsJsonArray("sounds"), "name"));
        assertEquals(Set.of("ava:entities/radio_passive/nrf/reload_nrf_1", "ava:entities/radio_passive/nrf/reload_nrf_2", "ava:entities/radio_passive/nrf/reload_nrf_3"), strings(sounds.getAsJsonObject("reload_nrf").getAsJsonArray("sounds"), "name"));
    }

    @Test
    void frenchAndRussianNameTheStatsAndColours()
    {
        JsonObject fr = read("assets/ava/lang/fr_fr.json"), ru = read("assets/ava/lang/ru_ru.json");
        assertEquals("Fire Rate", fr.get("ava.gun_stat.fire_rate").getAsString());
        assertEquals("M4A1", fr.get("item.ava.m4a1").getAsString());
        assertEquals("Repairable Light Blue Stained Glass", ru.get("block.ava.repairable_light_blue_stained_glass").getAsString());
    }

    @Test
    void eachGunsStatsFileIsReadBackAsTheServerLoads() throws IOException
    {
        try (Stream<Path> files = Files.list(out.resolve("data/ava/stats/guns")))
        {
            // There is one stats file per gun; try-with-resources closes the directory stream that
            // `Files.list` opens.
            assertEquals(AVAWeaponUtil.getAllGuns().size(), files.count());
        }
        AVAItemGun m4a1 = (AVAItemGun) Rifles.M4A1.get();
        // This sets the M4A1's capacity to 99 through the same deserializer the server uses, so
        // the reload below has to undo it.
        AVAItemGun.Serializer.deserialize(JsonParser.parseString("{\"weapon\":\"ava:m4a1\",\"capacity\":99}"));
        Thread thread = Thread.currentThread();
        ClassLoader loader = thread.getContextClassLoader();
        try (URLClassLoader generated = new URLClassLoader(new URL[] {out.toUri().toURL()}, loader))
        {
            // With the output directory on the context class loader, starting the host again loads
            // the generated stats. The `finally` puts the old loader back even if startup throws.
            thread.setContextClassLoader(generated);
            Host.server();
        }
        finally
        {
            thread.setContextClassLoader(loader);
        }
        // The capacity is back to the 30 from the generated file, not the 99 set above.
        assertEquals(30, m4a1.getCapacity(ItemStack.f_41583_, false));
    }
}

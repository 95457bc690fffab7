/*
 * Checks each structure type in AVAFeatures.TYPES against the registered ava structure of the same
 * name. The check places stone at a chunk's corner, runs a LevelGenerator, and expects no start
 * when the stone is at y 149. When the stone is at y 148, it expects a start at y 149 and a chest
 * that now has that structure's own loot table. A second test feeds the structure codec JSON whose
 * size is 31 and checks the range error text.
 */
package renmelio.ava.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import host.Host;
import host.LevelGenerator;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.levelgen.structure.Structure;

class AVABasicFeatureTest
{
    @Test
    void eachStructureStartsBelowHeight150AndGivesItsChestsItsLoot()
    {
        MinecraftServer server = Host.server();
        ServerLevel level = server.m_129783_();
        LevelGenerator generator = new LevelGenerator(level);
        Map<ResourceLocation, Structure> structures = server.structures();
        // Seven structures are expected to be registered in the Host server.
        assertEquals(7, structures.size());
        assertEquals(new ResourceLocation("ava", "outpost_snow"), AVAFeatures.OUTPOST_SNOW.getId());
        int x = 0;
        for (String name : AVAFeatures.TYPES.keySet())
        {
            Structure structure = structures.get(new ResourceLocation("ava", name));
            assertSame(AVAFeatures.TYPES.get(name).get(), structure.m_213658_());
            // Each pass takes two unused chunks, since x advances by two per structure.
            ChunkPos high = new ChunkPos(x++, 0), low = new ChunkPos(x++, 0);
            level.m_46597_(new BlockPos(high.m_45604_(), 149, high.m_45605_()), Blocks.f_50069_.m_49966_());
            // The structure name is passed as the assertion message, so a failure names the
            // structure.
            assertTrue(generator.generate(structure, high).isEmpty(), name);
            level.m_46597_(new BlockPos(low.m_45604_(), 148, low.m_45605_()), Blocks.f_50069_.m_49966_());
            // The chest sits at offset (7, 40, 15) in the low chunk and is placed before
            // generation, so the loot table checked below was set on this existing chest.
            BlockPos chest = new BlockPos(low.m_45604_() + 7, 40, low.m_45605_() + 15);
            level.m_46597_(chest, Blocks.f_50087_.m_49966_());
            // Stone at y 148 gives a start one block above it, at y 149 on the chunk's corner.
            assertEquals(Optional.of(new BlockPos(low.m_45604_(), 149, low.m_45605_())), generator.generate(structure, low).map(Structure.GenerationStub::position));
            assertEquals(new ResourceLocation("ava", "chests/" + name), ((ChestBlockEntity) level.m_7702_(chest)).lootTable());
        }
    }

    @Test
    void aSizeOver30IsRefused()
    {
        Host.server();
        // Everything in this JSON is valid except a size of 31, so the error is the size's range
        // message.
        JsonObject json = JsonParser.parseString("{\"type\":\"ava:outpost_desert\",\"biomes\":\"#ava:has_structure/outpost_desert\",\"step\":\"surface_structures\",\"spawn_overrides\":{},\"start_pool\":\"ava:outpost_desert/start\",\"size\":31}").getAsJsonObject();
        assertEquals("Value 31 outside of range [0:30]", Structure.DIRECT_CODEC.parse(JsonOps.INSTANCE, json).error().orElseThrow().message());
    }
}

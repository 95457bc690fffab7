/*
 * Checks the console command that breaks and repairs the mod's repairable blocks. Repairables are
 * placed three ways: glass by a player's item use, which runs its placement, a flower pot set
 * straight into the level, and panes set as world generation does. One of the panes is in a chunk
 * that is then unloaded. The reported counts and the block states then show which blocks the
 * command reached and which it left alone.
 */
package renmelio.ava.misc.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import renmelio.ava.blocks.AVABlocks;
import renmelio.ava.blocks.repairable.RepairableBlock;

class RepairableCommandTest
{
    @Test
    void consoleBreaksAndRepairsTheRepairablesOfTheLoadedChunksOnly()
    {
        MinecraftServer server = Host.server();
        ServerLevel level = server.m_129783_();
        ServerPlayer player = server.m_6846_().join("alex");
        BlockPos ground = new BlockPos(0, 63, 0);
        level.m_46597_(ground, Blocks.f_50069_.m_49966_());
        // Three of glass block 16, so both useItemOn calls have one to place: one on the stone's
        // top face and one against its east face.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(AVABlocks.GLASS_BLOCKS.get(16).get(), 3));
        player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(ground), Direction.UP, ground, false));
        player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(ground), Direction.EAST, ground, false));
        // Set directly rather than used from a hand; the pot is not broken by the command.
        level.m_46597_(ground.m_142082_(0, 0, 1), AVABlocks.REPAIRABLE_FLOWER_POT.get().m_49966_());
        BlockPos glass = ground.m_7494_(), generated = new BlockPos(40, -20, -40), unloaded = new BlockPos(100, 70, 100);
        // Set as world generation sets it: no onPlace
        level.generateBlock(generated, AVABlocks.GLASS_PANE_BLOCKS.get(0).get().m_49966_());
        level.generateBlock(unloaded, AVABlocks.GLASS_PANE_BLOCKS.get(0).get().m_49966_());
        level.unloadChunk(new ChunkPos(unloaded));

        // Three broken: the two glass blocks and the generated pane. The pot and the pane in the
        // unloaded chunk are not counted.
        assertEquals(List.of("Broke 3 repairable blocks"), server.runCommand("ava setRepairablesRepaired false"));
        assertTrue(level.m_8055_(glass).m_61143_(RepairableBlock.BROKEN));
        assertTrue(level.m_8055_(generated).m_61143_(RepairableBlock.BROKEN));
        assertEquals(false, level.m_8055_(unloaded).m_61143_(RepairableBlock.BROKEN));
        // A broken glass block has an empty shape at its position.
        assertTrue(level.m_8055_(glass).m_60808_(level, glass).m_83281_());
        assertEquals(false, level.m_8055_(ground.m_142082_(0, 0, 1)).m_61143_(RepairableBlock.BROKEN));
        // A second run finds nothing left to break, so blocks already broken are not counted
        // again.
        assertEquals(List.of("Broke 0 repairable blocks"), server.runCommand("ava setRepairablesRepaired false"));

        assertEquals(List.of("Repaired 3 repairable blocks"), server.runCommand("ava setRepairablesRepaired true"));
        // Repair brings back the full block shape.
        assertEquals(Shapes.m_83144_(), level.m_8055_(glass).m_60808_(level, glass));
        // The glass placed against the east face is repaired as well, so it was among the three.
        assertEquals(false, level.m_8055_(ground.m_142082_(1, 0, 0)).m_61143_(RepairableBlock.BROKEN));
    }
}

/*
 * Tracks which chunks each server level has loaded and uses that set for a command, needing
 * permission level 2, that flips every repairable block in them between broken and repaired. The
 * load and unload handlers keep the sets current. The command reads the set for each level the
 * server runs, scans each chunk's full height and writes the new state block by block.
 */
package renmelio.ava.misc.commands;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import renmelio.ava.blocks.AVABlocks;
import renmelio.ava.blocks.repairable.RepairableBlock;

@Mod.EventBusSubscriber
public class RepairableCommand
{
    /** The positions of each server level's loaded chunks, as Forge's chunk events tell them */
    private static final Map<ServerLevel, Set<ChunkPos>> LOADED_CHUNKS = new WeakHashMap<>();

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event)
    {
        if (event.getWorld() instanceof ServerLevel world)
            LOADED_CHUNKS.computeIfAbsent(world, w -> new HashSet<>()).add(event.getChunk().m_7697_());
    }

    @SubscribeEvent
    public static void onChunkUnload(ChunkEvent.Unload event)
    {
        if (event.getWorld() instanceof ServerLevel world)
            LOADED_CHUNKS.getOrDefault(world, new HashSet<>()).remove(event.getChunk().m_7697_());
    }

    /**
     * Builds "setRepairablesRepaired <repaired>": every block of AVABlocks.REPAIRABLES in the
     * loaded chunks of the server's levels is repaired (true) or broken (false). The result is the
     * number changed.
     */
    public static ArgumentBuilder<CommandSourceStack, LiteralArgumentBuilder<CommandSourceStack>> register(CommandDispatcher<CommandSourceStack> dispatcher)
    {
        return Commands.m_82127_("setRepairablesRepaired").requires(source -> source.m_6761_(2)).then(Commands.m_82129_("repaired", BoolArgumentType.bool()).executes(context ->
        {
            boolean repaired = BoolArgumentType.getBool(context, "repaired");
            int count = 0;
            for (ServerLevel world : context.getSource().m_81377_().m_129785_())
            {
                // Levels whose chunks were never seen loading give an empty set and are skipped.
                for (ChunkPos chunk : LOADED_CHUNKS.getOrDefault(world, Set.of()))
                {
                    // Covers the chunk's 16 by 16 columns over the level's height range; for a
                    // level 384 blocks high that is 98,304 positions per chunk.
                    for (BlockPos pos : BlockPos.m_121990_(new BlockPos(chunk.m_45604_(), world.m_141937_(), chunk.m_45605_()), new BlockPos(chunk.m_45604_() + 15, world.m_151558_() - 1, chunk.m_45605_() + 15)))
                    {
                        BlockState state = world.m_8055_(pos);
                        // BROKEN equal to repaired picks the blocks in the opposite state: asking
                        // for repaired true finds the broken ones and sets BROKEN to false. Blocks
                        // already in the asked state are left alone and not counted.
                        if (AVABlocks.REPAIRABLES.contains(state.m_60734_()) && state.m_61143_(RepairableBlock.BROKEN) == repaired)
                        {
                            world.m_46597_(pos, state.m_61124_(RepairableBlock.BROKEN, !repaired));
                            count++;
                        }
                    }
                }
            }
            context.getSource().m_81354_(Component.m_237113_((repaired ? "Repaired " : "Broke ") + count + " repairable blocks"), true);
            // The count is also the command's result, so 0 means nothing changed.
            return count;
        }));
    }
}

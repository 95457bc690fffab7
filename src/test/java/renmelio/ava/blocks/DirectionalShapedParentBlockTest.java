/*
 * Places the mod's thin pillar blocks on a running server and checks the facing each one gets, the
 * shape each facing gives, pathfinding and the parent block. place puts one of the named block in
 * the main hand, clicks the given face of a block and reads back the cell beyond that face.
 * assertShapes sets each horizontal facing on a state and compares its shape with a full-height
 * box.
 */
package renmelio.ava.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

class DirectionalShapedParentBlockTest
{
    private static BlockState place(ServerPlayer player, String name, BlockPos on, Direction face)
    {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("ava", name))));
        player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(on), face, on, false));
        return player.f_19853_.m_8055_(on.m_121945_(face));
    }

    /**
     * Boxes are given in the order NORTH, SOUTH, WEST, EAST, each as {minX, minZ, maxX, maxZ} in
     * pixels, with height 0 to 16.
     */
    private static void assertShapes(BlockState state, int[]... boxes)
    {
        Direction[] facings = {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};
        for (int i = 0; i < 4; i++)
        {
            int[] b = boxes[i];
            assertEquals(Block.m_49796_(b[0], 0, b[1], b[2], 16, b[3]), state.m_61124_(DirectionalShapedParentBlock.FACING, facings[i]).m_60808_(null, BlockPos.f_121853_));
        }
    }

    @Test
    void pillarsAreShapedByFacingAndAWallPillarFacesAwayFromTheClickedWall()
    {
        MinecraftServer server = Host.server();
        ServerLevel level = server.m_129783_();
        ServerPlayer player = server.m_6846_().join("alex");
        BlockPos wall = new BlockPos(0, 64, 0);
        level.m_46597_(wall, Blocks.f_50069_.m_49966_());

        // Clicking the stone's east face puts the pillar at (1, 64, 0) facing WEST. Its half-cell
        // shape, x 0 to 8, lies against the stone.
        BlockState pillar = place(player, "wall_thin_stone", wall, Direction.EAST);
        assertEquals(Direction.WEST, pillar.m_61143_(DirectionalShapedParentBlock.FACING));
        assertEquals(Block.m_49796_(0, 0, 0, 8, 16, 16), pillar.m_60808_(level, wall.m_142082_(1, 0, 0)));
        // With yaw 0 the player looks south, so a pillar placed on top of the stone takes SOUTH
        // from the player's look rather than from a side face.
        player.m_146922_(0.0F);
        assertEquals(Direction.SOUTH, place(player, "wall_thin_stone", wall, Direction.UP).m_61143_(DirectionalShapedParentBlock.FACING));
        // The wall pillar fills the half of the cell that its facing names, for example z 0 to 8
        // for NORTH and x 8 to 16 for EAST.
        assertShapes(pillar, new int[] {0, 0, 16, 8}, new int[] {0, 8, 16, 16}, new int[] {0, 0, 8, 16}, new int[] {8, 0, 16, 16});

        player.m_146922_(90.0F);
        // With yaw 90 the player looks west, and the thin pillar takes WEST even though the NORTH
        // face was clicked.
        BlockState thin = place(player, "thin_stone", wall, Direction.NORTH);
        assertEquals(Direction.WEST, thin.m_61143_(DirectionalShapedParentBlock.FACING));
        // A thin pillar is an 8-wide bar through the centre (4 to 12) running along its facing's
        // axis, so opposite facings share a shape.
        assertShapes(thin, new int[] {4, 0, 12, 16}, new int[] {4, 0, 12, 16}, new int[] {0, 4, 16, 12}, new int[] {0, 4, 16, 12});
        // Land pathfinding treats it as not passable.
        assertFalse(thin.m_60647_(level, wall.m_142082_(0, 0, -1), PathComputationType.LAND));
        assertEquals(Blocks.f_50069_, ((ParentBlock) thin.m_60734_()).getParent());
    }
}

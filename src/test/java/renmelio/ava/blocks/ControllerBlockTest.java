/*
 * Exercises the controller block on a running server. It places a controller against a stone wall,
 * toggles it with interact, and reads the redstone signal at the controller, at the wall and at a
 * block behind the wall. It then checks how the controller's shape and facing follow rotation and
 * mirroring.
 */
package renmelio.ava.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

class ControllerBlockTest
{
    @Test
    void interactTogglesThePowerSentIntoTheWallItHangsOn()
    {
        MinecraftServer server = Host.server();
        ServerLevel level = server.m_129783_();
        ServerPlayer player = server.m_6846_().join("alex");
        // Stands the player south of the wall at z 2.5, turned with yaw 180.
        player.m_7678_(0.5D, 65.0D, 2.5D, 180.0F, 0.0F);
        // wall is (0, 65, 0). pos works out to (0, 65, 1), the cell just south of the wall where
        // the controller lands. behind is (0, 65, -1), on the wall's far side.
        BlockPos wall = new BlockPos(0, 65, 0), pos = wall.m_7495_().m_142082_(0, 1, 1), behind = wall.m_142082_(0, 0, -1);
        level.m_46597_(wall, Blocks.f_50069_.m_49966_());
        // A block behind the wall that notes whether it is powered whenever a neighbour changes
        List<Boolean> powered = new ArrayList<>();
        // An anonymous block that records, on each neighbour change, whether its cell receives a
        // signal. The last entry shows whether power passed through the wall.
        level.m_46597_(behind, new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_))
        {
            @Override
            public void m_6861_(BlockState state, Level world, BlockPos at, Block from, BlockPos fromPos, boolean moving)
            {
                powered.add(world.m_46753_(at));
            }
        }.m_49966_());

        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(AVABlocks.CONTROLLER.get(), 2));
        // Clicking the wall's south face places one controller at pos, facing NORTH toward the
        // wall, and leaves one of the two in hand.
        player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(wall), Direction.SOUTH, wall, false));
        BlockState state = level.m_8055_(pos);
        assertEquals(Direction.NORTH, state.m_61143_(ControllerBlock.FACING));
        assertEquals(1, player.m_21205_().m_41613_());
        // Right-click is used up without placing or toggling anything
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), Direction.SOUTH, pos, false);
        // A normal use on the controller reports CONSUME yet leaves ACTIVATE false and the wall
        // unpowered, so toggling here goes through interact instead.
        assertEquals(InteractionResult.CONSUME, player.useItemOn(InteractionHand.MAIN_HAND, hit));
        assertEquals(false, level.m_8055_(pos).m_61143_(ControllerBlock.ACTIVATE));
        assertEquals(0, level.m_46681_(wall, Direction.NORTH));

        ((ControllerBlock) state.m_60734_()).interact(level, hit, pos, null, player);
        // The state is read again because interact sets a new state in the level; the old
        // reference still holds the inactive state.
        state = level.m_8055_(pos);
        assertEquals(true, state.m_61143_(ControllerBlock.ACTIVATE));
        // The level's reading at pos is 15 from every side, while the state's own reading is 15
        // only toward SOUTH.
        for (Direction side : Direction.values())
        {
            assertEquals(15, level.m_46681_(pos, side));
            assertEquals(side == Direction.SOUTH ? 15 : 0, state.m_60775_(level, pos, side));
        }
        // The wall now reads 15 on its north side, and the block behind it last saw power.
        assertEquals(15, level.m_46681_(wall, Direction.NORTH));
        assertEquals(true, powered.get(powered.size() - 1));

        ((ControllerBlock) state.m_60734_()).interact(level, hit, pos, null, player);
        // A second interact turns the controller off: the readings drop to 0 and the block behind
        // last saw no power.
        assertEquals(0, level.m_46681_(pos, Direction.UP));
        assertEquals(0, level.m_46681_(wall, Direction.NORTH));
        assertEquals(false, powered.get(powered.size() - 1));
    }

    @Test
    void shapeRotationAndMirrorFollowTheFacing()
    {
        Host.server();
        BlockState state = AVABlocks.CONTROLLER.get().m_49966_();
        // Shapes are read with a null level, so the shape lookup must not use it. Rotating
        // clockwise gives POSITIVE_X, a LEFT_RIGHT mirror gives POSITIVE_Z and rotating
        // counterclockwise gives NEGATIVE_X.
        assertEquals(ControllerBlock.NEGATIVE_Z, state.m_60808_(null, BlockPos.f_121853_));
        assertEquals(ControllerBlock.POSITIVE_X, state.m_60717_(Rotation.CLOCKWISE_90).m_60808_(null, BlockPos.f_121853_));
        assertEquals(ControllerBlock.POSITIVE_Z, state.m_60715_(Mirror.LEFT_RIGHT).m_60808_(null, BlockPos.f_121853_));
        assertEquals(ControllerBlock.NEGATIVE_X, state.m_60717_(Rotation.COUNTERCLOCKWISE_90).m_60808_(null, BlockPos.f_121853_));
        // A FRONT_BACK mirror leaves the facing at NORTH.
        assertEquals(Direction.NORTH, state.m_60715_(Mirror.FRONT_BACK).m_61143_(ControllerBlock.FACING));
    }
}

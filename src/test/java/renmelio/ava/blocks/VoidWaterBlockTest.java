/*
 * Places void water on a running server and checks four things. The block has no collision. One
 * tick kills a mob and removes an item inside it while a player three blocks away stays alive.
 * That player dies once moved into the cell. The creative builder's health stays full.
 */
package renmelio.ava.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

class VoidWaterBlockTest
{
    /**
     * A bare living entity with empty data hooks, used as a victim that is not a player.
     */
    static class Mob extends LivingEntity
    {
        Mob(EntityType<Mob> type, Level level)
        {
            super(type, level);
        }

        @Override
        protected void m_8097_()
        {
        }

        @Override
        protected void m_7378_(CompoundTag tag)
        {
        }

        @Override
        protected void m_7380_(CompoundTag tag)
        {
        }
    }

    @Test
    void killsWhateverIsInsideButACreativePlayer()
    {
        MinecraftServer server = Host.server();
        ServerLevel level = server.m_129783_();
        // ground is (0, 63, 0) and pos is (0, 64, 0), the cell above it where the block lands.
        BlockPos ground = new BlockPos(0, 63, 0), pos = ground.m_7494_();
        level.m_46597_(ground, Blocks.f_50069_.m_49966_());
        ServerPlayer builder = server.m_6846_().join("alex");
        builder.m_143403_(GameType.CREATIVE);
        builder.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(AVABlocks.VOID_WATER_BLOCK.get()));
        builder.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(ground), Direction.UP, ground, false));
        assertTrue(level.m_8055_(pos).m_60713_(AVABlocks.VOID_WATER_BLOCK.get()));
        // The collision shape is empty, so entities enter the cell instead of standing on it.
        assertTrue(level.m_8055_(pos).m_60812_(level, pos).m_83281_());

        ServerPlayer walker = server.m_6846_().join("bob");
        // At z 3.5 the walker is outside the cell, which spans z 0 to 1.
        walker.m_6021_(0.5D, 64.0D, 3.5D);
        Mob mob = EntityType.Builder.m_20704_(Mob::new, MobCategory.MONSTER).m_20712_("mob").m_20615_(level);
        // y 64.2 with x and z at 0.5 puts the mob, and the item below, inside the cell.
        mob.m_6034_(0.5D, 64.2D, 0.5D);
        level.m_7967_(mob);
        ItemEntity item = new ItemEntity(level, 0.5D, 64.2D, 0.5D, new ItemStack(AVABlocks.VOID_WATER_BLOCK.get()));
        level.m_7967_(item);
        // A single server tick is enough for the block to act on both.
        server.tick();
        assertTrue(walker.m_6084_());
        assertFalse(mob.m_6084_());
        assertFalse(item.m_6084_());

        // z 0.9 is still inside the cell, so the next tick kills the walker.
        walker.m_6021_(0.5D, 64.0D, 0.9D);
        server.tick();
        assertFalse(walker.m_6084_());
        assertEquals(builder.m_21233_(), builder.m_21223_());
    }
}

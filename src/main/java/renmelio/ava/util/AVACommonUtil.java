package renmelio.ava.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiPredicate;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.Pair;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.cap.PlayerAction;

public class AVACommonUtil
{
    public static ResourceLocation modLoc(String path)
    {
        return new ResourceLocation("ava", path);
    }

    /**
     * Turns the point (x, z) of a w by h area for the direction: NORTH keeps it, SOUTH turns it
     * half round, WEST a quarter clockwise and EAST a quarter anticlockwise.
     */
    public static Pair<Float, Float> flip2D(float x, float z, float w, float h, Direction direction)
    {
        return switch (direction)
        {
            case SOUTH -> Pair.of(w - x, h - z);
            case WEST -> Pair.of(h - z, x);
            case EAST -> Pair.of(z, w - x);
            default -> Pair.of(x, z);
        };
    }

    /**
     * A box in pixels from any two opposite corners.
     */
    public static VoxelShape boxShape(float x1, float y1, float z1, float x2, float y2, float z2)
    {
        return Block.m_49796_(Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2), Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2));
    }

    public static IPlayerAction cap(Player player)
    {
        return PlayerAction.getCap(player);
    }

    public static ItemStack getHeldStack(LivingEntity entity)
    {
        return entity.m_21205_();
    }

    public static AVAItemGun getGun(LivingEntity entity)
    {
        return (AVAItemGun) getHeldStack(entity).m_41720_();
    }

    /**
     * The entity is the player itself, whichever side's copy either is.
     */
    public static boolean self(LivingEntity entity, Player player)
    {
        return entity.m_20148_().equals(player.m_20148_());
    }

    /**
     * A living player (not a spectator) with a gun in hand.
     */
    public static boolean isAvailable(@Nullable Player player)
    {
        return AVAWeaponUtil.isValidEntity(player) && getHeldStack(player).m_41720_() instanceof AVAItemGun;
    }

    /**
     * Wearing a whole set of the given side's armour.
     */
    public static boolean isFullEquippedSide(LivingEntity entity, AVAWeaponUtil.TeamSide side)
    {
        return AVAWeaponUtil.TeamSide.getSideFor(entity) == side;
    }

    /**
     * Wearing a whole set of one side's armour.
     */
    public static boolean isFullEquipped(LivingEntity entity)
    {
        return AVAWeaponUtil.TeamSide.getSideFor(entity) != null;
    }

    /**
     * On the ground and moving by its own motion, as the client sees its player.
     */
    public static boolean isMovingOnGroundClient(Player player)
    {
        Vec3 motion = player.m_20184_();
        return player.m_20096_() && motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_ > 1.0E-4D;
    }

    /**
     * On the ground and moved since the last tick, as the server sees a player.
     */
    public static boolean isMovingOnGroundServer(Player player)
    {
        double x = player.m_20185_() - player.f_19854_, z = player.m_20189_() - player.f_19856_;
        return player.m_20096_() && x * x + z * z > 1.0E-4D;
    }

    public static float round(float value, int places)
    {
        float scale = (float) Math.pow(10, places);
        return Math.round(value * scale) / scale;
    }

    public static double round(double value, int places)
    {
        double scale = Math.pow(10, places);
        return Math.round(value * scale) / scale;
    }

    public static boolean similar(float a, float b)
    {
        return Math.abs(a - b) < 1.0E-3F;
    }

    /**
     * "a ~ a+b": the least and most a damage floating of (a, b) adds.
     */
    public static String getDamageFloatingString(Pair<Float, Float> floating)
    {
        return round(floating.getA(), 2) + " ~ " + round(floating.getA() + floating.getB(), 2);
    }

    public static <K, V, M extends Map<K, V>> M removeIf(M map, BiPredicate<K, V> filter)
    {
        map.entrySet().removeIf(entry -> filter.test(entry.getKey(), entry.getValue()));
        return map;
    }

    public static <K, V> void forEachSorted(Map<K, V> map, Comparator<? super K> order, BiConsumer<K, V> action)
    {
        map.keySet().stream().sorted(order).forEach(key -> action.accept(key, map.get(key)));
    }

    public static <T> List<T> toList(Iterable<T> iterable)
    {
        List<T> list = new ArrayList<>();
        iterable.forEach(list::add);
        return list;
    }

    /**
     * The mapped values, leaving out those mapped to null.
     */
    public static <A, B> List<B> collect(Collection<A> collection, Function<A, B> mapper)
    {
        List<B> list = new ArrayList<>();
        for (A a : collection)
        {
            B b = mapper.apply(a);
            if (b != null)
                list.add(b);
        }
        return list;
    }

    /**
     * What a map shows for a block holding a fluid: the fluid's own block, unless the block's top
     * is a full face.
     */
    public static BlockState getCorrectStateForFluidBlock(Level world, BlockState state, BlockPos pos)
    {
        FluidState fluid = state.m_60819_();
        return !fluid.m_76178_() && !state.m_60783_(world, pos, Direction.UP) ? fluid.m_76188_() : state;
    }

    @FunctionalInterface
    public interface QuadConsumer<A, B, C, D>
    {
        void accept(A a, B b, C c, D d);
    }
}

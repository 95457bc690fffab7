// Stand-in for Forge's PacketDistributor (host): who on the server a message goes to.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * Forge also offers dimension, near and chunk targets, and its TRACKING_ENTITY reaches only the
 * entity's trackers, not its whole level.
 */
public class PacketDistributor<T>
{
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(p -> List.of(p));
    /** The players of the entity's level (those that could track it). */
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(e -> ((ServerLevel) e.f_19853_).m_6907_());
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(v -> MinecraftServer.current().m_6846_().m_11314_());

    private final Function<T, List<ServerPlayer>> players;

    private PacketDistributor(Function<T, List<ServerPlayer>> players)
    {
        this.players = players;
    }

    public PacketTarget with(Supplier<T> input)
    {
        return new PacketTarget(() -> players.apply(input.get()));
    }

    public PacketTarget noArg()
    {
        return new PacketTarget(() -> players.apply(null));
    }

    public record PacketTarget(Supplier<List<ServerPlayer>> players)
    {
    }
}

// Stand-in for Forge's SimpleChannel (host): each message is encoded to a buffer, decoded and handled on the other side at once.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel
{
    /** Host: whether a server player has a client in this JVM to deliver to. */
    public static Predicate<ServerPlayer> clientConnected = p -> false;
    /** Host: the server-side player of the client in this JVM, the sender of its messages. */
    public static Supplier<ServerPlayer> localSender = () -> null;

    private final ResourceLocation name;
    private final Map<Class<?>, Entry<?>> messages = new HashMap<>();
    /** Host: every message sent to a client, with its player, in order. */
    public final List<Sent> sent = new ArrayList<>();

    public record Sent(ServerPlayer player, Object message)
    {
    }

    private record Entry<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler)
    {
    }

    public SimpleChannel(ResourceLocation name)
    {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler)
    {
        messages.put(type, new Entry<>(encoder, decoder, handler));
    }

    private <M> Entry<M> entry(M message)
    {
        Entry<M> entry = (Entry<M>) messages.get(message.getClass());
        if (entry == null)
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
        return entry;
    }

    /** Encodes a message to a buffer and decodes it again, as the other side would read it. */
    private <M> M roundTrip(M message)
    {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        entry(message).encoder.accept(message, buf);
        return entry(message).decoder.apply(buf);
    }

    private <M> void handle(M message, NetworkDirection direction, ServerPlayer sender)
    {
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        entry(message).handler.accept(message, () -> context);
    }

    public <M> void sendToServer(M message)
    {
        handle(roundTrip(message), NetworkDirection.PLAY_TO_SERVER, localSender.get());
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message)
    {
        for (ServerPlayer player : target.players().get())
        {
            M decoded = roundTrip(message);
            sent.add(new Sent(player, decoded));
            if (clientConnected.test(player))
                handle(decoded, NetworkDirection.PLAY_TO_CLIENT, null);
        }
    }
}

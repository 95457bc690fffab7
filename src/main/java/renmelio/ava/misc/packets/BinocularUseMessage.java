/*
 * Carries no data. The server calls use on the BinocularItem in the sender's stack, and drops the
 * message for any other item or a missing sender.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import renmelio.ava.items.miscs.BinocularItem;

/**
 * Client to server: the player uses the held binocular on what it looks at.
 */
public class BinocularUseMessage
{
    public BinocularUseMessage()
    {
    }

    /**
     * Nothing to write: an instance only signals the event, so decode builds a fresh one without
     * reading.
     */
    public static void encode(BinocularUseMessage message, FriendlyByteBuf buffer)
    {
    }

    public static BinocularUseMessage decode(FriendlyByteBuf buffer)
    {
        return new BinocularUseMessage();
    }

    public static void handle(BinocularUseMessage message, Supplier<NetworkEvent.Context> context)
    {
        context.get().enqueueWork(() ->
        {
            ServerPlayer player = context.get().getSender();
            ItemStack stack = player == null ? ItemStack.f_41583_ : player.m_21205_();
            if (stack.m_41720_() instanceof BinocularItem binocular)
                binocular.use(player, stack);
        });
        context.get().setPacketHandled(true);
    }
}

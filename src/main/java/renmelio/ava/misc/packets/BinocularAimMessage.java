/*
 * Carries one boolean, aim. When the sender's stack is a BinocularItem, the server hands the flag,
 * the sender and the stack to aim; any other item drops the message.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import renmelio.ava.items.miscs.BinocularItem;

/**
 * Client to server: the player looks through the held binocular, or stops.
 */
public class BinocularAimMessage
{
    private final boolean aim;

    public BinocularAimMessage(boolean aim)
    {
        this.aim = aim;
    }

    public static void encode(BinocularAimMessage message, FriendlyByteBuf buffer)
    {
        // One boolean on the wire, so decode must read exactly one back.
        buffer.writeBoolean(message.aim);
    }

    public static BinocularAimMessage decode(FriendlyByteBuf buffer)
    {
        return new BinocularAimMessage(buffer.readBoolean());
    }

    public static void handle(BinocularAimMessage message, Supplier<NetworkEvent.Context> context)
    {
        context.get().enqueueWork(() ->
        {
            ServerPlayer player = context.get().getSender();
            // A missing sender gives ItemStack.f_41583_ instead of calling m_21205_ on null.
            ItemStack stack = player == null ? ItemStack.f_41583_ : player.m_21205_();
            if (stack.m_41720_() instanceof BinocularItem binocular)
                binocular.aim(player, stack, message.aim);
        });
        context.get().setPacketHandled(true);
    }
}

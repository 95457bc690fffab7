/*
 * Carries one int, the button. On the server, when the sender's stack holds a ThrowableItem, it
 * passes the sender, the stack and the button to handleThrow; any other item drops the message.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import renmelio.ava.items.throwables.ThrowableItem;

/**
 * Client to server: a mouse button released over a held grenade (its button), or pressed (2).
 */
public class ThrowGrenadeMessage
{
    private final int button;

    public ThrowGrenadeMessage(int button)
    {
        this.button = button;
    }

    public static void encode(ThrowGrenadeMessage message, FriendlyByteBuf buffer)
    {
        // Written as a full int, so decode reads exactly one int back.
        buffer.writeInt(message.button);
    }

    public static ThrowGrenadeMessage decode(FriendlyByteBuf buffer)
    {
        return new ThrowGrenadeMessage(buffer.readInt());
    }

    public static void handle(ThrowGrenadeMessage message, Supplier<NetworkEvent.Context> context)
    {
        context.get().enqueueWork(() ->
        {
            ServerPlayer player = context.get().getSender();
            // A missing sender gives ItemStack.f_41583_ instead of calling m_21205_ on null.
            ItemStack stack = player == null ? ItemStack.f_41583_ : player.m_21205_();
            if (stack.m_41720_() instanceof ThrowableItem grenade)
                grenade.handleThrow(player, stack, message.button);
        });
        context.get().setPacketHandled(true);
    }
}

/*
 * Carries two booleans, firing then reset. The server stores firing in the sender's PlayerAction
 * capability; when reset is set, it also zeroes spread, recoil and shake there. A message without
 * a sender is dropped.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.cap.PlayerAction;

/**
 * Client to server: the player starts or stops firing; with reset, the spread, recoil and shake
 * the shots built up are gone, as they are on the client.
 */
public class FiringMessage
{
    private final boolean firing;
    private final boolean reset;

    public FiringMessage(boolean firing, boolean reset)
    {
        this.firing = firing;
        this.reset = reset;
    }

    public static void encode(FiringMessage message, FriendlyByteBuf buffer)
    {
        buffer.writeBoolean(message.firing);
        buffer.writeBoolean(message.reset);
    }

    public static FiringMessage decode(FriendlyByteBuf buffer)
    {
        // Java evaluates arguments left to right, so the first boolean read becomes firing and the
        // second becomes reset, matching encode's order.
        return new FiringMessage(buffer.readBoolean(), buffer.readBoolean());
    }

    public static void handle(FiringMessage message, Supplier<NetworkEvent.Context> context)
    {
        context.get().enqueueWork(() ->
        {
            ServerPlayer player = context.get().getSender();
            if (player == null)
                return;
            IPlayerAction cap = PlayerAction.getCap(player);
            cap.setFiring(message.firing);
            // Without reset, spread, recoil and shake keep their values and only the firing flag
            // changes.
            if (message.reset)
            {
                cap.setSpread(0.0F);
                cap.setRecoil(0.0F);
                cap.setShake(0.0F);
            }
        });
        context.get().setPacketHandled(true);
    }
}

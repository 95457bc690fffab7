/*
 * Carries no data. On the server's main thread, the server takes the sender's stack; if its item
 * is an AVAItemGun and fire succeeds under the current competitive setting, the sender is marked
 * as firing in the PlayerAction capability.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.config.AVAServerConfig;

/**
 * Client to server: the player pulls the trigger; the held gun fires if it may.
 */
public class AttemptToFireMessage
{
    /**
     * Empty body: the message has no fields, so nothing is written and decode reads nothing back.
     */
    public static void encode(AttemptToFireMessage message, FriendlyByteBuf buffer)
    {
    }

    public static AttemptToFireMessage decode(FriendlyByteBuf buffer)
    {
        return new AttemptToFireMessage();
    }

    public static void handle(AttemptToFireMessage message, Supplier<NetworkEvent.Context> context)
    {
        context.get().enqueueWork(() ->
        {
            ServerPlayer player = context.get().getSender();
            ItemStack stack = player == null ? ItemStack.f_41583_ : player.m_21205_();
            // The firing flag is set only when fire returns true; a refused shot leaves the flag
            // as it was.
            if (stack.m_41720_() instanceof AVAItemGun gun && gun.fire(player.f_19853_, player, stack, AVAServerConfig.isCompetitiveModeActivated()))
                PlayerAction.getCap(player).setFiring(true);
        });
        context.get().setPacketHandled(true);
    }
}

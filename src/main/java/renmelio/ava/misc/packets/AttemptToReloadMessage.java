/*
 * Carries no data. On the server, an AVAItemGun in the sender's stack gets preReload, with the
 * competitive setting read at handling time; create is the one factory, and decode uses it too.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.misc.config.AVAServerConfig;

/**
 * Client to server: the player asks to reload; the held gun starts reloading if it may.
 */
public class AttemptToReloadMessage
{
    public static AttemptToReloadMessage create()
    {
        return new AttemptToReloadMessage();
    }

    public static void encode(AttemptToReloadMessage message, FriendlyByteBuf buffer)
    {
    }

    public static AttemptToReloadMessage decode(FriendlyByteBuf buffer)
    {
        return create();
    }

    public static void handle(AttemptToReloadMessage message, Supplier<NetworkEvent.Context> context)
    {
        context.get().enqueueWork(() ->
        {
            ServerPlayer player = context.get().getSender();
            // With no sender, ItemStack.f_41583_ takes the place of m_21205_, so no method is
            // called on a null player here.
            ItemStack stack = player == null ? ItemStack.f_41583_ : player.m_21205_();
            // No result is checked; whether a reload really starts is left to preReload.
            if (stack.m_41720_() instanceof AVAItemGun gun)
                gun.preReload(player, stack, AVAServerConfig.isCompetitiveModeActivated());
        });
        context.get().setPacketHandled(true);
    }
}

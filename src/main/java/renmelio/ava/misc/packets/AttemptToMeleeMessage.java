/*
 * Carries one flag, left, which the server passes on to the sender's MeleeWeapon. When canMelee
 * accepts the stack, preMelee runs and then melee runs, both with the same flag.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import renmelio.ava.items.miscs.MeleeWeapon;

/**
 * Client to server: the player swings the held melee weapon with the left button or the right.
 */
public class AttemptToMeleeMessage
{
    private final boolean left;

    public AttemptToMeleeMessage(boolean left)
    {
        this.left = left;
    }

    public static void encode(AttemptToMeleeMessage message, FriendlyByteBuf buffer)
    {
        // The flag is the whole payload; decode reads back exactly one boolean.
        buffer.writeBoolean(message.left);
    }

    public static AttemptToMeleeMessage decode(FriendlyByteBuf buffer)
    {
        return new AttemptToMeleeMessage(buffer.readBoolean());
    }

    public static void handle(AttemptToMeleeMessage message, Supplier<NetworkEvent.Context> context)
    {
        context.get().enqueueWork(() ->
        {
            ServerPlayer player = context.get().getSender();
            // The null check keeps m_21205_ from being called on a missing sender, and
            // ItemStack.f_41583_ is used in its place.
            ItemStack stack = player == null ? ItemStack.f_41583_ : player.m_21205_();
            if (stack.m_41720_() instanceof MeleeWeapon knife && knife.canMelee(stack))
            {
                // Order is kept: preMelee gets the stack first, then melee gets the player.
                // Neither runs when canMelee refuses.
                knife.preMelee(stack, message.left);
                knife.melee(player, message.left);
            }
        });
        context.get().setPacketHandled(true);
    }
}

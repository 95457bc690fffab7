/*
 * Carries two entity ids, killer then victim, written with m_130130_ and read with m_130242_. On
 * the client only, it hands them to AVAClientUtil.addKill; a dedicated server never runs that
 * call.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import renmelio.ava.util.AVAClientUtil;

/**
 * Server to client: a player (killer) killed a living entity (victim), by entity id.
 */
public class KillMessage
{
    private final int killer;
    private final int victim;

    public KillMessage(int killer, int victim)
    {
        this.killer = killer;
        this.victim = victim;
    }

    public static void encode(KillMessage message, FriendlyByteBuf buffer)
    {
        buffer.m_130130_(message.killer);
        buffer.m_130130_(message.victim);
    }

    public static KillMessage decode(FriendlyByteBuf buffer)
    {
        // Left-to-right evaluation reads killer before victim, matching encode's order.
        return new KillMessage(buffer.m_130242_(), buffer.m_130242_());
    }

    public static void handle(KillMessage message, Supplier<NetworkEvent.Context> context)
    {
        context.get().enqueueWork(() -> DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> AVAClientUtil.addKill(message.killer, message.victim)));
        context.get().setPacketHandled(true);
    }
}

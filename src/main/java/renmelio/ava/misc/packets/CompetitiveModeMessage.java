/*
 * Carries one boolean from the server and, on the client only, passes it to
 * AVAClientUtil.setCompetitiveModeEnabled on the main thread.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import renmelio.ava.util.AVAClientUtil;

/**
 * Server to client: whether competitive mode is on.
 */
public class CompetitiveModeMessage
{
    private final boolean enabled;

    public CompetitiveModeMessage(boolean enabled)
    {
        this.enabled = enabled;
    }

    public static void encode(CompetitiveModeMessage message, FriendlyByteBuf buffer)
    {
        buffer.writeBoolean(message.enabled);
    }

    public static CompetitiveModeMessage decode(FriendlyByteBuf buffer)
    {
        return new CompetitiveModeMessage(buffer.readBoolean());
    }

    public static void handle(CompetitiveModeMessage message, Supplier<NetworkEvent.Context> context)
    {
        // DistExecutor.runWhenOn keeps the client-only call from running on a dedicated server.
        // The nested supplier means AVAClientUtil is touched only after the side check passes.
        context.get().enqueueWork(() -> DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> AVAClientUtil.setCompetitiveModeEnabled(message.enabled)));
        context.get().setPacketHandled(true);
    }
}

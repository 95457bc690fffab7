/*
 * The public constructor snapshots the scoreboard map from AVAWorldData as a compound at creation.
 * The receiver passes that compound to AVAWorldData.CLIENT_SCOREBOARD.updateMap on its main
 * thread.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import renmelio.ava.misc.cap.AVAWorldData;

/**
 * Server to client: the scoreboard map of the world data, read into the client's scoreboard.
 */
public class UpdateScoreboardMapMessage
{
    private final CompoundTag map;

    public UpdateScoreboardMapMessage()
    {
        this(AVAWorldData.getInstance().scoreboardManager.writeMap());
    }

    /**
     * Private, so decode can wrap a received compound without reading the local world data.
     */
    private UpdateScoreboardMapMessage(CompoundTag map)
    {
        this.map = map;
    }

    public static void encode(UpdateScoreboardMapMessage message, FriendlyByteBuf buffer)
    {
        buffer.m_130079_(message.map);
    }

    public static UpdateScoreboardMapMessage decode(FriendlyByteBuf buffer)
    {
        return new UpdateScoreboardMapMessage(buffer.m_130260_());
    }

    public static void handle(UpdateScoreboardMapMessage message, Supplier<NetworkEvent.Context> context)
    {
        context.get().enqueueWork(() -> AVAWorldData.CLIENT_SCOREBOARD.updateMap(message.map));
        context.get().setPacketHandled(true);
    }
}

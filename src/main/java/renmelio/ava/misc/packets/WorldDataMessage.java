/*
 * Carries a compound tag. The receiving side deserializes it into the AVAWorldData instance on its
 * main thread, with no check of which side is running.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import renmelio.ava.misc.cap.AVAWorldData;

/**
 * Server to client: the world data, read into the client's copy.
 */
public class WorldDataMessage
{
    private final CompoundTag compound;

    public WorldDataMessage(CompoundTag compound)
    {
        // The field keeps the compound it is given without copying, so changes made to it before
        // encode are what is sent.
        this.compound = compound;
    }

    public static void encode(WorldDataMessage message, FriendlyByteBuf buffer)
    {
        buffer.m_130079_(message.compound);
    }

    public static WorldDataMessage decode(FriendlyByteBuf buffer)
    {
        return new WorldDataMessage(buffer.m_130260_());
    }

    public static void handle(WorldDataMessage message, Supplier<NetworkEvent.Context> context)
    {
        context.get().enqueueWork(() -> AVAWorldData.getInstance().deserializeNBT(message.compound));
        context.get().setPacketHandled(true);
    }
}

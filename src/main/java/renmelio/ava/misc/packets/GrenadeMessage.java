/*
 * Carries a point as three doubles, then an int, flash, and runs on the client only. A positive
 * flash sets the local player's flash duration in PlayerAction. Otherwise, if the client config
 * enables bullet hole effects, the segment from the point one block down is traced by
 * rayTraceAndPenetrateBlocks, and each hit adds an EnvironmentObjectEffect to the world data's
 * grenadeMarks.
 */
package renmelio.ava.misc.packets;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.cap.AVAWorldData;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.renderers.EnvironmentObjectEffect;

/**
 * Server to client: a grenade went off at a point. A flash (its ticks) blinds the player; an
 * explosion (0) leaves a grenade mark on the ground just beneath, as bullets leave holes.
 */
public class GrenadeMessage
{
    private final Vec3 vec;
    private final int flash;

    public GrenadeMessage(Vec3 vec, int flash)
    {
        this.vec = vec;
        this.flash = flash;
    }

    public static void encode(GrenadeMessage message, FriendlyByteBuf buffer)
    {
        // x, y and z are written in that order; decode reads them back in the same order, then
        // reads the int.
        buffer.writeDouble(message.vec.f_82479_);
        buffer.writeDouble(message.vec.f_82480_);
        buffer.writeDouble(message.vec.f_82481_);
        buffer.writeInt(message.flash);
    }

    public static GrenadeMessage decode(FriendlyByteBuf buffer)
    {
        return new GrenadeMessage(new Vec3(buffer.readDouble(), buffer.readDouble(), buffer.readDouble()), buffer.readInt());
    }

    public static void handle(GrenadeMessage message, Supplier<NetworkEvent.Context> context)
    {
        context.get().enqueueWork(() -> DistExecutor.runWhenOn(Dist.CLIENT, () -> () ->
        {
            Player player = Minecraft.m_91087_().f_91074_;
            // Any flash above 0 counts as a flash. 0 or less takes the mark branch, where a point
            // at y 64.5 is traced down to y 63.5, and each hit's getA value gives a mark.
            if (message.flash > 0)
                PlayerAction.getCap(player).setFlashDuration(message.flash);
            else if (AVAClientConfig.ENABLE_BULLET_HOLE_EFFECT.get())
                AVAWeaponUtil.rayTraceAndPenetrateBlocks(player.f_19853_, List.of(message.vec, message.vec.m_82520_(0.0D, -1.0D, 0.0D)), 1.0F, (hit, state) -> 1.0F).forEach(hit -> AVAWorldData.getInstance().grenadeMarks.add(new EnvironmentObjectEffect(hit.getA(), true)));
        }));
        context.get().setPacketHandled(true);
    }
}

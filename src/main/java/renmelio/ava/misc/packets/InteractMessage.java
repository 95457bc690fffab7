/*
 * Carries either a block position or an entity id, never both. The id is written first and acts as
 * a tag: a negative id means a BlockPos follows. The server resolves the target in the sender's
 * level and checks it with usable, which needs canInteract and an eye distance within maxDistance.
 * It then calls interact with a hit result built at the target's point.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

import renmelio.ava.blocks.IInteractable;

/**
 * Client to server: the player held interact on a block or an entity for its whole duration. It
 * takes effect when that is an IInteractable the player may use, within its reach of the eyes.
 */
public class InteractMessage
{
    @Nullable
    private final BlockPos pos;
    private final int entityId;

    public InteractMessage(BlockPos pos)
    {
        this.pos = pos;
        // -1 marks the block form: encode writes it first, and decode sees a negative id and reads
        // the position next.
        this.entityId = -1;
    }

    public InteractMessage(int entityId)
    {
        this.pos = null;
        // The id must be 0 or more, since decode treats any negative id as the block form and
        // reads a position after it.
        this.entityId = entityId;
    }

    public static void encode(InteractMessage message, FriendlyByteBuf buffer)
    {
        buffer.writeInt(message.entityId);
        // The position is written only in the block form, so the payload is either an int alone or
        // an int followed by a position.
        if (message.pos != null)
            buffer.m_130064_(message.pos);
    }

    public static InteractMessage decode(FriendlyByteBuf buffer)
    {
        int id = buffer.readInt();
        return id < 0 ? new InteractMessage(buffer.m_130135_()) : new InteractMessage(id);
    }

    @SuppressWarnings("unchecked")
    public static void handle(InteractMessage message, Supplier<NetworkEvent.Context> context)
    {
        context.get().enqueueWork(() ->
        {
            ServerPlayer player = context.get().getSender();
            if (player == null)
                return;
            Level world = player.f_19853_;
            if (message.pos != null)
            {
                Vec3 vec = Vec3.m_82512_(message.pos);
                // The block's class must implement IInteractable. The cast to the BlockHitResult
                // form is unchecked, and the hit is built facing Direction.UP at the point made by
                // Vec3.m_82512_.
                if (world.m_8055_(message.pos).m_60734_() instanceof IInteractable<?> block && usable(block, player, vec))
                    ((IInteractable<BlockHitResult>) block).interact(world, new BlockHitResult(vec, Direction.UP, message.pos, false), message.pos, vec, player);
            }
            else if ((world.m_6815_(message.entityId) instanceof IInteractable<?> target) && target instanceof Entity entity && usable(target, player, entity.m_20191_().m_82399_()))
            {
                // The entity itself must implement IInteractable. The position argument is null
                // because the target has no block.
                Vec3 vec = entity.m_20191_().m_82399_();
                ((IInteractable<EntityHitResult>) target).interact(world, new EntityHitResult(entity, vec), null, vec, player);
            }
        });
        context.get().setPacketHandled(true);
    }

    private static boolean usable(IInteractable<?> target, ServerPlayer player, Vec3 vec)
    {
        // Distance runs from m_146892_ straight to vec and is compared inclusively, so a
        // maxDistance of 3 accepts exactly 3.0 blocks.
        return target.canInteract(player) && player.m_146892_().m_82554_(vec) <= target.maxDistance();
    }
}

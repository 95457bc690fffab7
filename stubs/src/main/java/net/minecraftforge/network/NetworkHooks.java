// Stand-in for Forge's NetworkHooks (host): the spawn packet that makes a client's copy of an entity.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;

public class NetworkHooks
{
    public static Packet<?> getEntitySpawningPacket(Entity entity)
    {
        FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer());
        if (entity instanceof IEntityAdditionalSpawnData extra)
            extra.writeSpawnData(data);
        return new SpawnEntity(entity.m_6095_(), entity.m_19879_(), entity.m_20182_(), entity.m_146908_(), entity.m_146909_(), entity.m_20184_(), data);
    }

    /** The entity made again on the client: its type, id, place, look and motion, then its spawn data. */
    record SpawnEntity(EntityType<?> type, int id, Vec3 pos, float yRot, float xRot, Vec3 motion, FriendlyByteBuf data) implements Packet<ClientPacketListener>
    {
        @Override
        public void m_5797_(ClientPacketListener listener)
        {
            Entity entity = type.m_20615_(Minecraft.m_91087_().f_91073_);
            if (entity == null)
                return;
            entity.m_20234_(id);
            entity.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, yRot, xRot);
            entity.m_20256_(motion);
            if (entity instanceof IEntityAdditionalSpawnData extra)
                extra.readSpawnData(new FriendlyByteBuf(data.copy()));
            Minecraft.m_91087_().f_91073_.m_7967_(entity);
        }
    }
}

// Stand-in for Forge's NetworkEvent (host): the context a message is handled in.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent
{
    public static class Context
    {
        private final NetworkDirection direction;
        @Nullable
        private final ServerPlayer sender;
        private boolean handled;

        public Context(NetworkDirection direction, @Nullable ServerPlayer sender)
        {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection()
        {
            return direction;
        }

        /** The player who sent a message to the server; null on the client. */
        @Nullable
        public ServerPlayer getSender()
        {
            return sender;
        }

        /** The stand-in handles every message on the thread that ticks the game, so the work runs at once. */
        public CompletableFuture<Void> enqueueWork(Runnable work)
        {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean handled)
        {
            this.handled = handled;
        }

        public boolean getPacketHandled()
        {
            return handled;
        }
    }
}

// Stand-in for Forge's ClientPlayerNetworkEvent (host): the client's player changes.
package net.minecraftforge.client.event;

import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.eventbus.api.Event;

public class ClientPlayerNetworkEvent extends Event
{
    private final LocalPlayer player;

    public ClientPlayerNetworkEvent(LocalPlayer player)
    {
        this.player = player;
    }

    public LocalPlayer getPlayer()
    {
        return player;
    }

    /** The client made a new player for a respawn or a change of dimension. */
    public static class RespawnEvent extends ClientPlayerNetworkEvent
    {
        public RespawnEvent(LocalPlayer newPlayer)
        {
            super(newPlayer);
        }
    }
}

// Stand-in for Forge's TickEvent (host): fired on the FORGE bus at the start and end of each tick.
package net.minecraftforge.event;

import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent extends Event
{
    public final Phase phase;
    public final LogicalSide side;

    public TickEvent(LogicalSide side, Phase phase)
    {
        this.side = side;
        this.phase = phase;
    }

    public enum Phase
    {
        START,
        END
    }

    public static class ServerTickEvent extends TickEvent
    {
        public ServerTickEvent(Phase phase)
        {
            super(LogicalSide.SERVER, phase);
        }
    }

    public static class ClientTickEvent extends TickEvent
    {
        public ClientTickEvent(Phase phase)
        {
            super(LogicalSide.CLIENT, phase);
        }
    }

    /** Around each frame; renderTickTime is how far into the tick the frame is. */
    public static class RenderTickEvent extends TickEvent
    {
        public final float renderTickTime;

        public RenderTickEvent(Phase phase, float renderTickTime)
        {
            super(LogicalSide.CLIENT, phase);
            this.renderTickTime = renderTickTime;
        }
    }

    public static class WorldTickEvent extends TickEvent
    {
        public final Level world;

        public WorldTickEvent(LogicalSide side, Phase phase, Level world)
        {
            super(side, phase);
            this.world = world;
        }
    }
}

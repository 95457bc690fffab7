package renmelio.ava.misc;

import java.util.ArrayList;

import net.minecraft.network.chat.Component;

/**
 * The kill feed: each line stays for its time, counted down by tick.
 */
public class KillTips extends ArrayList<KillTips.Tip>
{
    public void tick()
    {
        removeIf(tip -> --tip.ticksLeft <= 0);
    }

    public static class Tip
    {
        public final Component text;
        private int ticksLeft;

        public Tip(Component text, int ticks)
        {
            this.text = text;
            this.ticksLeft = ticks;
        }
    }
}

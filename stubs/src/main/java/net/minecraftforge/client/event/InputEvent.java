// Stand-in for Forge's InputEvent (host): mouse input, fired on the FORGE bus.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event
{
    /** A mouse button was pressed (action 1) or released (action 0). */
    public static class MouseInputEvent extends InputEvent
    {
        private final int button, action;

        public MouseInputEvent(int button, int action)
        {
            this.button = button;
            this.action = action;
        }

        public int getButton()
        {
            return button;
        }

        public int getAction()
        {
            return action;
        }
    }

    /** The wheel turned with no screen open; cancelling keeps the hotbar where it is. */
    @Cancelable
    public static class MouseScrollEvent extends InputEvent
    {
        private final double scrollDelta;

        public MouseScrollEvent(double scrollDelta)
        {
            this.scrollDelta = scrollDelta;
        }

        public double getScrollDelta()
        {
            return scrollDelta;
        }
    }
}

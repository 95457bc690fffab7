package renmelio.ava.misc.renderers;

/**
 * Client: the HUD's state.
 */
public class HUDIndicators
{
    /**
     * A hold-to-use interaction (a controller, a C4 defuse) in progress.
     */
    public static class Interaction
    {
        /** Ticks the interact key has been held on the current target. */
        public static int HELD = 0;

        public static boolean interacting()
        {
            return HELD > 0;
        }
    }

    /**
     * The banner shown after a preset is chosen.
     */
    public static class Preset
    {
        /** Ticks the banner stays. */
        public static int PRESET_SET_DISPLAY = 0;
    }
}

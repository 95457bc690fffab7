package renmelio.ava.items.miscs.stats;

import java.util.function.Function;

/**
 * Turn 0 to 100 ratings into spread values: the higher the rating, the tighter the shots.
 */
public class GunStatFunctions
{
    /** The spread a steady shot starts from: 90 gives 0.1. */
    public static final Function<Float, Float> INITIAL_ACCURACY = accuracy -> (100.0F - accuracy) / 100.0F;
    /** The spread each further shot adds: 80 gives 0.05. */
    public static final Function<Float, Float> ACCURACY = accuracy -> (100.0F - accuracy) / 400.0F;
    /** The spread recovered each tick once firing stops: 80 gives 0.08. */
    public static final Function<Float, Float> SPREAD_RECOVERY = accuracy -> accuracy / 1000.0F;
}

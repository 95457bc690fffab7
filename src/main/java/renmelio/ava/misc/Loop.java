package renmelio.ava.misc;

/**
 * A counter from 0 to max that wraps back to 0.
 */
public class Loop
{
    private final int max;
    private int current;

    public Loop(int max)
    {
        this.max = max;
    }

    public int current()
    {
        return current;
    }

    public void set(int value)
    {
        current = value;
    }

    public void next()
    {
        current = current >= max ? 0 : current + 1;
    }
}

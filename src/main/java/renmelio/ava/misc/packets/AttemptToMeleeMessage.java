package renmelio.ava.misc.packets;

public class AttemptToMeleeMessage
{
    private final boolean left;

    public AttemptToMeleeMessage(boolean left)
    {
        this.left = left;
    }
}

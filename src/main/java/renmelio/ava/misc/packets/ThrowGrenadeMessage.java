package renmelio.ava.misc.packets;

public class ThrowGrenadeMessage
{
    private final int button;

    public ThrowGrenadeMessage(int button)
    {
        this.button = button;
    }
}

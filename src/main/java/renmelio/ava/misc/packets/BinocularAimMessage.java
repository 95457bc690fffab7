package renmelio.ava.misc.packets;

public class BinocularAimMessage
{
    private final boolean aim;

    public BinocularAimMessage(boolean aim)
    {
        this.aim = aim;
    }
}

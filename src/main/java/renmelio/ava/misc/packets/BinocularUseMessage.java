package renmelio.ava.misc.packets;

public class BinocularUseMessage
{
    public BinocularUseMessage()
    {
    }
}

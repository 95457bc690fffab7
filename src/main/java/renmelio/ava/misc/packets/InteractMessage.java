package renmelio.ava.misc.packets;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;

/**
 * Client to server: the player held interact on a block or an entity for its whole duration.
 */
public class InteractMessage
{
    @Nullable
    private final BlockPos pos;
    private final int entityId;

    public InteractMessage(BlockPos pos)
    {
        this.pos = pos;
        this.entityId = -1;
    }

    public InteractMessage(int entityId)
    {
        this.pos = null;
        this.entityId = entityId;
    }
}

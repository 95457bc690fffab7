// Stand-in for Minecraft's InteractionResult (host): what a click did.
package net.minecraft.world;

public enum InteractionResult
{
    SUCCESS,
    CONSUME,
    PASS,
    FAIL;

    /** consumesAction: the click is used up */
    public boolean m_19077_()
    {
        return this == SUCCESS || this == CONSUME;
    }
}

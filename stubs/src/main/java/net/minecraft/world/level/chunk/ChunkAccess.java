// Stand-in for Minecraft's ChunkAccess (host): a chunk, as Forge's chunk events hand it on.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public abstract class ChunkAccess
{
    /** getPos */
    public abstract ChunkPos m_7697_();
}

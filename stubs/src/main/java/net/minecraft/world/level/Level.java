// Stand-in for Minecraft's Level (host): a dimension's state, kept in plain maps and lists.
package net.minecraft.world.level;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public abstract class Level
{
    public static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.m_135788_(new ResourceLocation("dimension"));
    /** OVERWORLD */
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("overworld"));

    /** isClientSide */
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    protected long gameTime;

    protected Level(ResourceKey<Level> dimension, boolean clientSide)
    {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    /** isClientSide */
    public boolean m_5776_()
    {
        return f_46443_;
    }

    /** dimension */
    public ResourceKey<Level> m_46472_()
    {
        return dimension;
    }

    /** getGameTime */
    public long m_46467_()
    {
        return gameTime;
    }

    /** One game tick of this level. */
    public void tick()
    {
        gameTime++;
    }
}

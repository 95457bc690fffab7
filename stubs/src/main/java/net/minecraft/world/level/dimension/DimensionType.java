// Stand-in for Minecraft's DimensionType (host): only whether a dimension has a ceiling.
package net.minecraft.world.level.dimension;

/** @param f_63856_ hasCeiling */
public record DimensionType(boolean f_63856_)
{
}

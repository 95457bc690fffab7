// Stand-in for Minecraft's PiecesContainer (host): only named as a type so far (a structure start's pieces).
package net.minecraft.world.level.levelgen.structure.pieces;

public class PiecesContainer
{
}

// Stand-in for Minecraft's InteractionHand (host): the main hand or the off hand.
package net.minecraft.world;

public enum InteractionHand
{
    MAIN_HAND,
    OFF_HAND
}

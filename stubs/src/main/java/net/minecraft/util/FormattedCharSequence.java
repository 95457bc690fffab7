// Stand-in for Minecraft's FormattedCharSequence (host): text laid out for drawing, kept as its plain string.
package net.minecraft.util;

public record FormattedCharSequence(String text)
{
}

// Stand-in for Brigadier's Message: a text the host's Component also is.
package com.mojang.brigadier;

public interface Message
{
    String getString();
}

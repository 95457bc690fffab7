// Stand-in for authlib's GameProfile (sign-in service, not rebuilt): a player's id and name.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID getId, String getName)
{
}

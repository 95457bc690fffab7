// Stand-in for Minecraft's AbstractClientPlayer (host): a player as the client sees it.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player
{
    private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/steve.png");

    protected AbstractClientPlayer(ClientLevel level, GameProfile profile)
    {
        super(level, profile);
    }

    /** getSkinTextureLocation: no skins are fetched, so every player wears the default */
    public ResourceLocation m_108560_()
    {
        return DEFAULT_SKIN;
    }
}

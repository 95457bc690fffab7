// Stand-in for Minecraft's LocalPlayer (host): the client's own player; the chat it gets is kept.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;

public class LocalPlayer extends AbstractClientPlayer
{
    /** Host: every chat message this player got, in order. */
    public final List<Component> received = new ArrayList<>();

    public LocalPlayer(ClientLevel level, GameProfile profile)
    {
        super(level, profile);
    }

    @Override
    public void m_213846_(Component message)
    {
        received.add(message);
    }

    /** playSound: heard by this player */
    @Override
    public void m_5496_(SoundEvent sound, float volume, float pitch)
    {
        f_19853_.m_6263_(this, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
    }
}

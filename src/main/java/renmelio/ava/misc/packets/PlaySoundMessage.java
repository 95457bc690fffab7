/*
 * Carries a sound id as a string. The server looks it up in the Forge sound registry. When both
 * the sender and the sound exist, it plays the sound at the sender through
 * AVAWeaponUtil.playAttenuableSoundToClientMoving.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

import renmelio.ava.misc.AVAWeaponUtil;

/**
 * Client to server: a registered sound, by id, played at the player for those around.
 */
public class PlaySoundMessage
{
    private final String sound;

    public PlaySoundMessage(String sound)
    {
        this.sound = sound;
    }

    public static void encode(PlaySoundMessage message, FriendlyByteBuf buffer)
    {
        buffer.m_130070_(message.sound);
    }

    public static PlaySoundMessage decode(FriendlyByteBuf buffer)
    {
        // The string read by m_130277_ is taken as the id with no check; only the registry lookup
        // in handle filters it.
        return new PlaySoundMessage(buffer.m_130277_());
    }

    public static void handle(PlaySoundMessage message, Supplier<NetworkEvent.Context> context)
    {
        context.get().enqueueWork(() ->
        {
            ServerPlayer player = context.get().getSender();
            SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(message.sound));
            // An id that is not registered leaves sound null, and nothing plays.
            if (player != null && sound != null)
                AVAWeaponUtil.playAttenuableSoundToClientMoving(sound, player);
        });
        context.get().setPacketHandled(true);
    }
}

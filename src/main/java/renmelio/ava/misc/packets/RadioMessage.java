/*
 * Carries a RadioCategory and an index. The server checks the sender, that the category exists and
 * that the index is in range, then looks up the line and prefixes it with the sender's name in
 * brackets. It sends the text in yellow to each online player who is the sender, on the sender's
 * team or on the same side. Unless the line has no audio, each of them also gets a sound packet,
 * chosen by eitherSound from the line's two sounds.
 */
package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;

import renmelio.ava.misc.AVAWeaponUtil;

/**
 * Client to server: a radio line (a menu and its number, 1 to 9). The sender's team (the
 * scoreboard team, or the side whose armour the sender wears), the sender too, reads it and
 * hears its voice for the sender's side.
 */
public class RadioMessage
{
    private final AVAWeaponUtil.RadioCategory category;
    private final int index;

    public RadioMessage(AVAWeaponUtil.RadioCategory category, int index)
    {
        this.category = category;
        this.index = index;
    }

    public static void encode(RadioMessage message, FriendlyByteBuf buffer)
    {
        // Enum first, then index; decode reads them in the same order.
        buffer.m_130068_(message.category);
        buffer.m_130130_(message.index);
    }

    public static RadioMessage decode(FriendlyByteBuf buffer)
    {
        return new RadioMessage(buffer.m_130066_(AVAWeaponUtil.RadioCategory.class), buffer.m_130242_());
    }

    public static void handle(RadioMessage message, Supplier<NetworkEvent.Context> context)
    {
        context.get().enqueueWork(() ->
        {
            ServerPlayer sender = context.get().getSender();
            // The range is 1 to 9 inclusive, so an index of 0 or 10 is dropped before
            // RadioMessage.get is reached.
            if (sender == null || !message.category.exists() || message.index < 1 || message.index > 9)
                return;
            AVAWeaponUtil.RadioMessage line = AVAWeaponUtil.RadioMessage.get(message.category, message.index);
            Component text = Component.m_237113_("[" + sender.m_7755_().getString() + "] ").m_7220_(line.getText());
            for (ServerPlayer player : sender.m_20194_().m_6846_().m_11314_())
                if (player == sender || sender.m_7307_(player) || AVAWeaponUtil.isSameSide(sender, player))
                {
                    AVAWeaponUtil.message(player, text, ChatFormatting.YELLOW);
                    // The sound packet goes straight to each recipient at that recipient's own
                    // coordinates, so it plays where they stand rather than at the sender. The
                    // seed comes from the recipient's level random.
                    if (!line.noAudio())
                        player.f_8906_.m_9829_(new ClientboundSoundPacket(AVAWeaponUtil.eitherSound(sender, line.getEUSound(), line.getNRFSound()), SoundSource.PLAYERS, player.m_20185_(), player.m_20186_(), player.m_20189_(), 1.0F, 1.0F, player.f_19853_.f_46441_.m_188505_()));
                }
        });
        context.get().setPacketHandled(true);
    }
}

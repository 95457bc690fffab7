package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.cap.PlayerAction;

/**
 * Client to server: the player aims in or out. The held gun's "aim" counter starts its way in (1)
 * or, when aimed, its way back out (1 - aim, counting up to 0) with "interact" set, which cancels
 * an interactable reload; with sound, an aim in plays the gun's scope sound.
 */
public class AimMessage
{
    private final boolean aiming;
    private final boolean sound;

    public AimMessage(boolean aiming, boolean sound)
    {
        this.aiming = aiming;
        this.sound = sound;
    }

    public static void encode(AimMessage message, FriendlyByteBuf buffer)
    {
        buffer.writeBoolean(message.aiming);
        buffer.writeBoolean(message.sound);
    }

    public static AimMessage decode(FriendlyByteBuf buffer)
    {
        return new AimMessage(buffer.readBoolean(), buffer.readBoolean());
    }

    public static void handle(AimMessage message, Supplier<NetworkEvent.Context> context)
    {
        context.get().enqueueWork(() ->
        {
            ServerPlayer player = context.get().getSender();
            if (player == null)
                return;
            PlayerAction.getCap(player).setAiming(message.aiming);
            ItemStack stack = player.m_21205_();
            if (stack.m_41720_() instanceof AVAItemGun gun)
            {
                CompoundTag compound = gun.initTags(stack);
                int aim = compound.m_128451_("aim");
                if (message.aiming && aim <= 0)
                    compound.m_128405_("aim", 1);
                else if (!message.aiming && aim > 0)
                {
                    compound.m_128405_("aim", 1 - aim);
                    compound.m_128405_("interact", 1);
                }
                if (message.aiming && message.sound && gun.getScopeType(stack).hasSound(stack))
                    AVAWeaponUtil.playAttenuableSoundToClientMoving(gun.getScopeSound(stack), player);
            }
        });
        context.get().setPacketHandled(true);
    }
}

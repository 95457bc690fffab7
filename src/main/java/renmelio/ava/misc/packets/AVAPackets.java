/*
 * Opens the mod's single network channel and registers every message on it with its encoder,
 * decoder and handler. Message ids are handed out in call order, first by registerAll and then by
 * registerWeaponMessages. The id a message gets is what travels on the wire, so both sides must
 * register the same messages in the same order.
 */
package renmelio.ava.misc.packets;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's network channel and its messages.
 */
public class AVAPackets
{
    private static final String VERSION = "1";
    /**
     * Both the client and the server checks accept only an exact match of "1", so a peer with any
     * other version string fails the handshake.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("ava", "main"), () -> VERSION, VERSION::equals, VERSION::equals);

    public static void registerAll()
    {
        // Ids start at 0, and adding a message at the end keeps every earlier id unchanged.
        int id = 0;
        INSTANCE.registerMessage(id++, WorldDataMessage.class, WorldDataMessage::encode, WorldDataMessage::decode, WorldDataMessage::handle);
        INSTANCE.registerMessage(id++, UpdateScoreboardMapMessage.class, UpdateScoreboardMapMessage::encode, UpdateScoreboardMapMessage::decode, UpdateScoreboardMapMessage::handle);
        INSTANCE.registerMessage(id++, AttemptToFireMessage.class, AttemptToFireMessage::encode, AttemptToFireMessage::decode, AttemptToFireMessage::handle);
        INSTANCE.registerMessage(id++, AttemptToReloadMessage.class, AttemptToReloadMessage::encode, AttemptToReloadMessage::decode, AttemptToReloadMessage::handle);
        INSTANCE.registerMessage(id++, AimMessage.class, AimMessage::encode, AimMessage::decode, AimMessage::handle);
        INSTANCE.registerMessage(id++, FiringMessage.class, FiringMessage::encode, FiringMessage::decode, FiringMessage::handle);
        INSTANCE.registerMessage(id++, PlaySoundMessage.class, PlaySoundMessage::encode, PlaySoundMessage::decode, PlaySoundMessage::handle);
        INSTANCE.registerMessage(id++, RadioMessage.class, RadioMessage::encode, RadioMessage::decode, RadioMessage::handle);
        INSTANCE.registerMessage(id++, PresetMessage.class, PresetMessage::encode, PresetMessage::decode, PresetMessage::handle);
        INSTANCE.registerMessage(id++, SelectWeaponMessage.class, SelectWeaponMessage::encode, SelectWeaponMessage::decode, SelectWeaponMessage::handle);
        INSTANCE.registerMessage(id++, CompetitiveModeMessage.class, CompetitiveModeMessage::encode, CompetitiveModeMessage::decode, CompetitiveModeMessage::handle);
        INSTANCE.registerMessage(id++, GrenadeMessage.class, GrenadeMessage::encode, GrenadeMessage::decode, GrenadeMessage::handle);
        INSTANCE.registerMessage(id++, KillMessage.class, KillMessage::encode, KillMessage::decode, KillMessage::handle);
        // The thirteen messages above take ids 0 to 12, so the weapon messages get 13 to 17 and id
        // ends at 18.
        id = registerWeaponMessages(id);
    }

    /**
     * Client to server: knife, grenades, binocular and interact; gives the next free id.
     */
    private static int registerWeaponMessages(int id)
    {
        INSTANCE.registerMessage(id++, AttemptToMeleeMessage.class, AttemptToMeleeMessage::encode, AttemptToMeleeMessage::decode, AttemptToMeleeMessage::handle);
        INSTANCE.registerMessage(id++, ThrowGrenadeMessage.class, ThrowGrenadeMessage::encode, ThrowGrenadeMessage::decode, ThrowGrenadeMessage::handle);
        INSTANCE.registerMessage(id++, BinocularAimMessage.class, BinocularAimMessage::encode, BinocularAimMessage::decode, BinocularAimMessage::handle);
        INSTANCE.registerMessage(id++, BinocularUseMessage.class, BinocularUseMessage::encode, BinocularUseMessage::decode, BinocularUseMessage::handle);
        INSTANCE.registerMessage(id++, InteractMessage.class, InteractMessage::encode, InteractMessage::decode, InteractMessage::handle);
        // The id after the last one used: 18 when called with 13.
        return id;
    }
}

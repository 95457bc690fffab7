package renmelio.ava.items.guns;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.simple.SimpleChannel;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.AttemptToFireMessage;
import renmelio.ava.misc.packets.AttemptToReloadMessage;

/**
 * Test helpers: a player holding a gun, and its client's fire and reload requests.
 */
public class Guns
{
    /** A player at (0.5, 64, 0.5) looking along +Z, with the gun in hand, drawn; loaded when asked. */
    public static ItemStack hold(MinecraftServer server, ServerPlayer player, Item gun, boolean loaded)
    {
        ItemStack stack = new ItemStack(gun);
        player.m_150109_().f_35974_.set(0, stack);
        player.m_150109_().f_35977_ = 0;
        if (loaded)
            ((AVAItemGun) gun).forceReload(stack);
        server.tick(((AVAItemGun) gun).getDrawSpeed(stack));
        return stack;
    }

    public static void fire(ServerPlayer player)
    {
        SimpleChannel.localSender = () -> player;
        AVAPackets.INSTANCE.sendToServer(new AttemptToFireMessage());
    }

    public static void reload(ServerPlayer player)
    {
        SimpleChannel.localSender = () -> player;
        AVAPackets.INSTANCE.sendToServer(AttemptToReloadMessage.create());
    }

    /** A zombie standing at x, y, z. */
    public static Zombie zombie(MinecraftServer server, double x, double y, double z)
    {
        Zombie zombie = EntityType.f_20501_.m_20615_(server.m_129783_());
        zombie.m_6034_(x, y, z);
        server.m_129783_().m_7967_(zombie);
        return zombie;
    }
}

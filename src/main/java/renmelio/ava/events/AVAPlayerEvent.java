package renmelio.ava.events;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import renmelio.ava.misc.PositionWithRotation;
import renmelio.ava.misc.cap.AVAWorldData;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.config.AVAServerConfig;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.CompetitiveModeMessage;
import renmelio.ava.misc.packets.KillMessage;
import renmelio.ava.misc.packets.UpdateScoreboardMapMessage;
import renmelio.ava.misc.packets.WorldDataMessage;

/**
 * Player events on the server: the world data, the scoreboard map and whether competitive mode is
 * on reach a player at login (and all players when the mode changes), a respawned player keeps
 * its boosts, a respawning player of a team with a spawn is put there while spawns are
 * restricted, and the clients hear of kills.
 */
@Mod.EventBusSubscriber
public class AVAPlayerEvent
{
    /** What the players were last told of competitive mode. */
    private static boolean competitive;

    public static void syncWorldCapWithClient(ServerPlayer player)
    {
        AVAPackets.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new WorldDataMessage(AVAWorldData.getInstance().serializeNBT()));
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event)
    {
        if (event.getPlayer() instanceof ServerPlayer player)
        {
            syncWorldCapWithClient(player);
            AVAPackets.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new UpdateScoreboardMapMessage());
            competitive = AVAServerConfig.isCompetitiveModeActivated();
            AVAPackets.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new CompetitiveModeMessage(competitive));
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event)
    {
        if (event.phase == TickEvent.Phase.END && AVAServerConfig.isCompetitiveModeActivated() != competitive)
        {
            competitive = !competitive;
            AVAPackets.INSTANCE.send(PacketDistributor.ALL.noArg(), new CompetitiveModeMessage(competitive));
        }
    }

    /**
     * A player's kill is told to every client (kill mark and kill feed).
     */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event)
    {
        if (event.getSource().m_7639_() instanceof Player killer)
            AVAPackets.INSTANCE.send(PacketDistributor.ALL.noArg(), new KillMessage(killer.m_19879_(), event.getEntity().m_19879_()));
    }

    /**
     * The boosts bought stay with the player made at a respawn.
     */
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event)
    {
        event.getOriginal().reviveCaps();
        IPlayerAction original = PlayerAction.getCap(event.getOriginal());
        IPlayerAction cap = PlayerAction.getCap(event.getPlayer());
        cap.setAttackDamageBoost(original.getAttackDamageBoost());
        cap.setHealthBoost(original.getHealthBoost());
        event.getOriginal().invalidateCaps();
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event)
    {
        Player player = event.getPlayer();
        Team team = player.m_5647_();
        if (player.f_19853_.m_5776_() || team == null || !AVAServerConfig.SPAWN_RESTRICTION.get())
            return;
        PositionWithRotation spawn = AVAWorldData.getInstance().teamSpawns.get(team.m_5758_());
        if (spawn == null)
            return;
        Vec3 vec = spawn.getVec();
        if (spawn.getRadius() > 0)
        {
            // A random point on the ground within the radius of the spawn.
            double angle = player.f_19853_.f_46441_.m_188500_() * Math.PI * 2;
            double distance = player.f_19853_.f_46441_.m_188500_() * spawn.getRadius();
            vec = vec.m_82520_(Mth.m_14089_((float) angle) * distance, 0, Mth.m_14031_((float) angle) * distance);
        }
        player.m_7678_(vec.f_82479_, vec.f_82480_, vec.f_82481_, spawn.getYaw(), spawn.getPitch());
    }
}

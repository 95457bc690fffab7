/*
 * Checks what the mod draws into the world each frame: decals, pings, bullet trails, enemy
 * markers, hit marks, and also the kill mark and kill feed. The first test builds a scene from a
 * knife swing at the ground, a grenade going off and entries put straight into AVAWorldData. It
 * then draws one frame and measures, by texture, the squares left on the Tesselator. A
 * LOWEST-priority listener on the last render event keeps that event's pose stack, so the test can
 * see it came back. The second test kills zombies with an M4A1 and follows the mark and feed line
 * over ticks, then repeats with both settings off.
 */
package renmelio.ava.misc.renderers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import org.lwjgl.glfw.GLFW;
import renmelio.ava.entities.throwables.HandGrenadeEntity;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.guns.Guns;
import renmelio.ava.items.init.MeleeWeapons;
import renmelio.ava.items.init.Projectiles;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.misc.Pair;
import renmelio.ava.misc.cap.AVAWorldData;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.util.AVAClientUtil;
import renmelio.ava.util.AVACommonUtil;

class EnvironmentRendererTest
{
    private static List<Tesselator.Draw> drawn(String texture)
    {
        // Keeps the draws whose texture path ends with the given name; draws without a texture are
        // skipped.
        return Tesselator.m_85913_().drawn.stream().filter(d -> d.texture() != null && d.texture().m_135815_().endsWith(texture)).toList();
    }

    /** The side of the one square drawn with the texture. */
    private static float side(String texture)
    {
        // Exactly one draw must use the texture, or the check fails naming it. The side is the
        // length from vertex 0 to vertex 1.
        List<Tesselator.Draw> drawn = drawn(texture);
        assertEquals(1, drawn.size(), texture);
        return drawn.get(0).vertices().get(0).distance(drawn.get(0).vertices().get(1));
    }

    private static EnvironmentObjectEffect mark(int x, int z)
    {
        // A hit on the north face of block (x, 65, z), at the face's x centre and y 65.
        return new EnvironmentObjectEffect(new BlockHitResult(new Vec3(x + 0.5D, 65.0D, z), Direction.NORTH, new BlockPos(x, 65, z), false), true);
    }

    @Test
    void decalsPingsTrailsMarkersAndHitMarksAreDrawnAndThePoseComesBack()
    {
        Minecraft mc = Host.client();
        PoseStack[] pass = new PoseStack[1];
        // LOWEST lets the other listeners run first. The one-slot array holds the result because a
        // lambda cannot assign a local.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, false, RenderLevelLastEvent.class, event -> pass[0] = event.getPoseStack());
        Zombie zombie = Guns.zombie(mc.serverPlayer().m_20194_(), 0.5D, 64.0D, 5.5D);
        // Past the distances they are drawn at: a decal beyond 100 blocks, a hit mark beyond 200
        Zombie far = Guns.zombie(mc.serverPlayer().m_20194_(), 0.5D, 64.0D, 300.5D);
        // A knife swing at the ground leaves a knife hole, a grenade gone off 12 blocks away its mark
        mc.serverPlayer().m_150109_().f_35974_.set(0, new ItemStack(MeleeWeapons.FIELD_KNIFE.get()));
        zombie.f_19853_.m_46597_(new BlockPos(0, 63, 0), Blocks.f_50069_.m_49966_());
        zombie.f_19853_.m_46597_(new BlockPos(0, 63, 12), Blocks.f_50069_.m_49966_());
        mc.tick(2);
        // Set to 90 for the swing at the ground and back to 0 afterwards.
        mc.f_91074_.m_146926_(90.0F);
        mc.mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, true);
        mc.tick();
        mc.mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, false);
        mc.f_91074_.m_146926_(0.0F);
        HandGrenadeEntity grenade = new HandGrenadeEntity(zombie.f_19853_, mc.serverPlayer(), Projectiles.M67.get(), 0.0F);
        grenade.m_6034_(0.5D, 64.5D, 12.5D);
        zombie.f_19853_.m_7967_(grenade);
        // The grenade must have gone off within these 41 ticks for its mark to be drawn.
        mc.tick(41);
        AVAWorldData data = AVAWorldData.getInstance();
        data.bulletHoles.add(mark(0, 8));
        // z 150 is past the 100-block decal distance, so only the hole at z 8 is expected.
        data.bulletHoles.add(mark(0, 150));
        data.bloods.add(mark(1, 8));
        Vec3 ping = new Vec3(0.5D, 65.0D, 20.5D);
        data.activePings.add(new ActivePingEffect(ping, ActivePingEffect.Type.ATTACK));
        // A trail from z 1 to z 8, keyed by its two ends, with value 2.
        data.bulletTrails.put(Pair.of(new Vec3(0.5D, 65.0D, 1.0D), new Vec3(0.5D, 65.0D, 8.0D)), 2);
        // Both marker maps are keyed by the zombie's id.
        data.uavC.put(zombie.m_19879_(), 100);
        data.x9C.put(zombie.m_19879_(), 100);
        AVAClientUtil.addHitMark(mc.f_91074_, zombie);
        // far is over 200 blocks away, so only the near zombie's hit mark should appear.
        AVAClientUtil.addHitMark(mc.f_91074_, far);
        mc.tick();
        // Cleared after the tick so only this frame's draws are counted.
        Tesselator.m_85913_().drawn.clear();
        mc.f_91062_.drawn.clear();
        mc.frame(0.0F);

        assertTrue(pass[0].m_85851_());
        // The near ones only, at their sizes
        assertEquals(0.15F, side("bullet_hole.png"), 1.0E-4F);
        assertEquals(1.05F, side("blood.png"), 1.0E-4F);
        assertEquals(0.19F, side("knife_hole.png"), 1.0E-4F);
        assertEquals(5.0F, side("grenade_mark.png"), 1.0E-4F);
        double distance = ping.m_82554_(mc.f_91063_.m_109153_().m_90583_());
        // A ping square's side is a tenth of its distance from the camera, so a ping about 20
        // blocks away is about 2 across.
        assertEquals(distance / 10.0D, side("active_ping_attack_3.png"), 1.0E-4D);
        // The distance, rounded to 2 places and followed by m, is the first text drawn.
        assertEquals(AVACommonUtil.round(distance, 2) + "m", mc.f_91062_.drawn.get(0).text());
        // The last line type used in the frame is LINE_1_5D, not the ping aim line's LINE_1_0D.
        assertSame(AVARenderTypes.LINE_1_5D, mc.m_91269_().m_110104_().last);
        // Both markers tinted as an enemy's, and one hit mark
        assertArrayEquals(new float[] {200.0F / 255.0F, 0.0F, 0.0F, 0.45F}, drawn("uav.png").get(0).colour());
        assertArrayEquals(new float[] {198.0F / 255.0F, 146.0F / 255.0F, 1.0F, 1.0F}, drawn("x9.png").get(0).colour());
        assertEquals(1, drawn("hit_mark.png").size());
    }

    /** Shoots the zombie dead from where the player stands. */
    private static void shootDead(Minecraft mc, Zombie zombie)
    {
        // Brought down to 1 first so a single shot is enough.
        zombie.m_21153_(1.0F);
        mc.f_91074_.m_146926_(0.0F);
        mc.f_91074_.m_146922_(0.0F);
        PlayerAction.getCap(mc.f_91074_).setSpread(0.0F);
        // Spread is zeroed on both the client player and the server player, so the shot goes
        // straight ahead along z.
        PlayerAction.getCap(mc.serverPlayer()).setSpread(0.0F);
        AVAClientUtil.fire(mc.f_91074_, mc.f_91074_.m_21205_());
        mc.tick();
        assertFalse(zombie.m_6084_());
    }

    private static List<String> frame(Minecraft mc)
    {
        // Clears both draw lists, draws one frame and returns the texts the font drew in it.
        Tesselator.m_85913_().drawn.clear();
        mc.f_91062_.drawn.clear();
        mc.frame(0.0F);
        return mc.f_91062_.drawn.stream().map(Font.Drawn::text).toList();
    }

    @Test
    void aKillDrawsAMarkOverTheDeadAndAFeedLineEachWhileItsSettingIsOn()
    {
        Minecraft mc = Host.client();
        ItemStack stack = new ItemStack(Rifles.M4A1.get());
        ((AVAItemGun) stack.m_41720_()).forceReload(stack);
        mc.serverPlayer().m_150109_().f_35974_.set(0, stack);
        // Ticks one past the draw time so the gun can fire.
        mc.tick(((AVAItemGun) stack.m_41720_()).getDrawSpeed(stack) + 1);
        Zombie zombie = Guns.zombie(mc.serverPlayer().m_20194_(), 0.5D, 64.0D, 4.5D);
        shootDead(mc, zombie);
        String line = "Dev killed " + zombie.m_5446_().getString();
        mc.tick(15);
        // 15 ticks after the kill, both the feed line and the mark show.
        assertTrue(frame(mc).contains(line));
        assertEquals(1, drawn("kill_mark.png").size());
        mc.tick(10);
        assertTrue(frame(mc).contains(line));
        // At 25 ticks the mark has gone while the feed line stays.
        assertTrue(drawn("kill_mark.png").isEmpty());
        mc.tick(80);
        // By 105 ticks the line has gone too.
        assertFalse(frame(mc).contains(line));

        AVAClientConfig.ENABLE_KILL_EFFECT.set(false);
        AVAClientConfig.ENABLE_KILL_TIP.set(false);
        shootDead(mc, Guns.zombie(mc.serverPlayer().m_20194_(), 0.5D, 64.0D, 4.5D));
        // The second zombie's name matches the first's, so an absent line means no feed line was
        // drawn.
        assertFalse(frame(mc).contains(line));
        assertTrue(drawn("kill_mark.png").isEmpty());
    }
}

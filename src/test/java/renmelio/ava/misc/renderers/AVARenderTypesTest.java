/*
 * Checks three things on a hosted client. The first is the ping aim line and the render type it
 * uses. The second is the M4A1's reload pose between two keyframes. The third is that an active
 * ping survives the world being opened again. The aim line comes from placing a stone block ahead
 * and holding the middle button through a tick and a frame. The reload pose is read from the
 * translation of the first-person matrix. The ping is written to a tag, aged, added to the world
 * data and reloaded by a new server on the same world directory.
 */
package renmelio.ava.misc.renderers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;
import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.lwjgl.glfw.GLFW;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.misc.cap.AVAWorldData;

class AVARenderTypesTest
{
    @Test
    void linesTakeTheirTypeKeyframesInterpolateAndPingsAreKeptWithTheWorld()
    {
        Minecraft mc = Host.client();
        // The ping aim line, drawn while the middle button is held, has the default line type
        mc.serverPlayer().f_19853_.m_46597_(new BlockPos(0, 65, 10), Blocks.f_50069_.m_49966_());
        mc.mouse(GLFW.GLFW_MOUSE_BUTTON_MIDDLE, true);
        mc.tick();
        mc.frame(0.0F);
        // The aim point is the block's x centre and its near face at z 10, at the y read from the
        // local player.
        assertEquals(new Vec3(0.5D, mc.f_91074_.m_146892_().f_82480_, 10.0D), HUDIndicators.ActionPing.VEC);
        // An identity check: the line must use the shared LINE_1_0D instance.
        assertSame(AVARenderTypes.LINE_1_0D, mc.m_91269_().m_110104_().last);
        mc.mouse(GLFW.GLFW_MOUSE_BUTTON_MIDDLE, false);

        // Reload tick 10 of the M4A1 lies 2/5 of the way from its keyframe at 8 to the one at 13
        ItemStack stack = new ItemStack(Rifles.M4A1.get());
        ((AVAItemGun) stack.m_41720_()).initTags(stack).m_128405_("reload", 10);
        PoseStack pose = new PoseStack();
        mc.m_91291_().m_174264_(stack, mc.f_91073_, mc.f_91074_, 0).handlePerspective(ItemTransforms.TransformType.FIRST_PERSON_RIGHT_HAND, pose);
        Matrix4f m = pose.m_85850_().m_85861_();
        // The translation column of the matrix is in blocks, so the expected -2.7 and 6.6
        // sixteenths are divided by 16.
        assertArrayEquals(new float[] {-2.7F / 16, 6.6F / 16, 0}, new float[] {m.m30(), m.m31(), m.m32()}, 1.0E-5F);

        // A ping half way through its life comes back with the world, where it was, as it was
        CompoundTag tag = new ActivePingEffect(new Vec3(1.5D, 65.0D, 7.5D), ActivePingEffect.Type.ATTACK).write();
        // The attack texture asserted below is frame 1 at this age, which shows the age in the tag
        // is read back rather than restarted.
        tag.m_128405_("live", 45);
        AVAWorldData saved = AVAWorldData.getInstance();
        saved.activePings.add(new ActivePingEffect(tag));
        Host.server(mc.serverPlayer().m_20194_().worldDir());
        // A different instance shows the pings were read from the saved world, not kept in memory.
        assertNotSame(saved, AVAWorldData.getInstance());
        ActivePingEffect ping = AVAWorldData.getInstance().activePings.get(0);
        assertEquals(new Vec3(1.5D, 65.0D, 7.5D), ping.getVec());
        assertEquals("textures/overlay/active_ping_attack_1.png", ping.getTexture().m_135815_());
    }
}

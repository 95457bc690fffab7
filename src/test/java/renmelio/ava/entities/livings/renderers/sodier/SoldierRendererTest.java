/*
 * Renders guards and thrown grenades through the client's entity render dispatcher into a
 * recording buffer, then checks which render types were asked for and how many vertices came out.
 * render serves every buffer request with the same builder and returns the render type names in
 * the order they were asked for. The second test checks the simple gun model: the fast assets
 * setting governs it for the local player, and the AI fast assets setting for a guard.
 */
package renmelio.ava.entities.livings.renderers.sodier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import renmelio.ava.entities.AVAEntities;
import renmelio.ava.entities.livings.guns.GunGuardEntity;
import renmelio.ava.entities.throwables.HandGrenadeEntity;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.Projectiles;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.util.AVAClientUtil;

public class SoldierRendererTest
{
    /** Draws the entity as the level does, into a buffer that keeps every vertex; the render types asked for. */
    public static List<String> render(Minecraft mc, Entity entity, BufferBuilder builder)
    {
        List<String> types = new ArrayList<>();
        MultiBufferSource buffers = type ->
        {
            types.add(type.toString());
            return builder;
        };
        // The entity is drawn 4 blocks ahead of the origin with no rotation and a fresh pose
        // stack.
        mc.m_91290_().m_114384_(entity, 0.0D, 0.0D, 4.0D, 0.0F, 0.0F, new PoseStack(), buffers, 15728880);
        return types;
    }

    @Test
    void guardsAreDrawnAsArmedSoldiersWithTheirParachuteAndGrenadesAsTheirItem()
    {
        Minecraft mc = Host.client();
        GunGuardEntity guard = AVAEntities.RIFLE_GUARD.get().m_20615_(mc.serverPlayer().f_19853_);
        guard.m_20258_(new CompoundTag());
        guard.m_6034_(0.5D, 64.0D, 4.5D);
        assertTrue(mc.m_91290_().m_114382_(guard) instanceof SoldierRenderer);
        BufferBuilder builder = new BufferBuilder();
        List<String> types = render(mc, guard, builder);
        // The gun it holds, its arms in the soldiers' skin, no parachute on the ground
        assertEquals(4 * mc.m_91291_().m_174264_(guard.m_21205_(), guard.f_19853_, guard, 0).m_213637_(null, null, null).size(), builder.vertices.size());
        assertTrue(types.contains("entity_cutout_no_cull ava:textures/entities/prisoner_grey.png"));
        assertFalse(types.contains("entity_cutout_no_cull ava:textures/entities/parachute.png"));
        // A downward motion of 0.2 brings the parachute texture into the render types.
        guard.m_20256_(new Vec3(0.0D, -0.2D, 0.0D));
        assertTrue(render(mc, guard, new BufferBuilder()).contains("entity_cutout_no_cull ava:textures/entities/parachute.png"));

        // A thrown M67 is its item at half size; another grenade is not drawn by it
        HandGrenadeEntity m67 = new HandGrenadeEntity(mc.f_91073_, mc.f_91074_, Projectiles.M67.get(), 1.0F);
        builder = new BufferBuilder();
        render(mc, m67, builder);
        assertEquals(4, builder.vertices.size());
        // The edge between the first two vertices measures 0.5.
        assertEquals(0.5F, builder.vertices.get(0).distance(builder.vertices.get(1)), 1.0E-5F);
        builder = new BufferBuilder();
        render(mc, new HandGrenadeEntity(mc.f_91073_, mc.f_91074_, Projectiles.M116A1.get(), 1.0F), builder);
        assertTrue(builder.vertices.isEmpty());
    }

    @Test
    void gunsDrawTheirSimpleModelByTheFastAssetsSettingOfTheirHolder()
    {
        Minecraft mc = Host.client();
        // Idle stacks, whose models are kept per item
        ItemStack stack = new ItemStack(Rifles.M4A1_XPLORER.get());
        ((AVAItemGun) stack.m_41720_()).initTags(stack).m_128405_("draw", ((AVAItemGun) stack.m_41720_()).getDrawSpeed(stack));
        // The first quad of the simple model, kept to compare by identity with what each holder
        // gets.
        BakedQuad simple = mc.m_91304_().m_119422_(AVAClientUtil.getSimpleModelFor(stack.m_41720_())).m_213637_(null, null, null).get(0);
        GunGuardEntity guard = AVAEntities.RIFLE_GUARD.get().m_20615_(mc.f_91073_);
        // With player true, fast assets is on for the player and off for AI, so only the player's
        // model is the simple one; false swaps both.
        for (boolean player : new boolean[] {true, false})
        {
            AVAClientConfig.FAST_ASSETS.set(player);
            AVAClientConfig.AI_FAST_ASSETS.set(!player);
            assertEquals(player, mc.m_91291_().m_174264_(stack, mc.f_91073_, mc.f_91074_, 0).m_213637_(null, null, null).get(0) == simple);
            assertEquals(!player, mc.m_91291_().m_174264_(stack, mc.f_91073_, guard, 0).m_213637_(null, null, null).get(0) == simple);
        }
    }
}

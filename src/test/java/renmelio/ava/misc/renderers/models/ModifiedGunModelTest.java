/*
 * Checks the mod's gun models on a hosted client. For each gun it checks which model class and
 * instance the item renderer returns for each stack state, and the first-person pose each applies.
 * It also checks the M4A1 aiming in and out, and how far moving parts are shifted at given reload
 * ticks. Tests write the draw, fire and reload tags straight onto a stack and ask the renderer
 * again, so each model reflects the tags at that moment. Poses are compared through the
 * translation column of the matrix handlePerspective leaves on a fresh PoseStack. Part offsets are
 * compared through the vertex data of single quads.
 */
package renmelio.ava.misc.renderers.models;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static renmelio.ava.misc.renderers.models.ModifiedGunModel.FIRE;
import static renmelio.ava.misc.renderers.models.ModifiedGunModel.FIRE_TEXTURE_2_BLUE;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;
import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ForgeModelBakery;
import net.minecraftforge.registries.RegistryObject;
import org.lwjgl.glfw.GLFW;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.Pistols;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.renderers.AVABakedModel;
import renmelio.ava.misc.renderers.Animation;
import renmelio.ava.misc.renderers.Perspective;
import renmelio.ava.misc.renderers.models.colt_saa.ColtSAAModel;
import renmelio.ava.misc.renderers.models.fn57.FN57Model;
import renmelio.ava.misc.renderers.models.fn_fnc.FnfncDreamcatcherModel;
import renmelio.ava.misc.renderers.models.fn_fnc.FnfncFullmoonModel;
import renmelio.ava.misc.renderers.models.fn_fnc.FnfncModel;
import renmelio.ava.misc.renderers.models.m4a1.M4A1Model;
import renmelio.ava.misc.renderers.models.m4a1.M4A1SumireModel;
import renmelio.ava.misc.renderers.models.m4a1.M4A1XPlorerModel;
import renmelio.ava.misc.renderers.models.p226.P226Model;
import renmelio.ava.misc.renderers.models.rk95.RK95Model;

class ModifiedGunModelTest
{
    /**
     * Each gun with the model class it must resolve to.
     */
    private static final Map<RegistryObject<Item>, Class<?>> MODELS = Map.ofEntries(Map.entry(Rifles.M4A1, M4A1Model.class), Map.entry(Rifles.M4A1_SUMIRE, M4A1SumireModel.class),
            Map.entry(Rifles.M4A1_XPLORER, M4A1XPlorerModel.class), Map.entry(Rifles.RK95, RK95Model.class), Map.entry(Rifles.FN_FNC, FnfncModel.class),
            Map.entry(Rifles.FN_FNC_DREAMCATCHER, FnfncDreamcatcherModel.class), Map.entry(Rifles.FN_FNC_FULLMOON, FnfncFullmoonModel.class),
            Map.entry(Pistols.P226, P226Model.class), Map.entry(Pistols.FN57, FN57Model.class), Map.entry(Pistols.COLT_SAA, ColtSAAModel.class));

    /** The model the item renderer reaches for the local player's stack. */
    private static ModifiedGunModel model(Minecraft mc, ItemStack stack)
    {
        // Any gun whose model is not a ModifiedGunModel fails at this cast.
        return (ModifiedGunModel) mc.m_91291_().m_174264_(stack, mc.f_91073_, mc.f_91074_, 0);
    }

    /** The first-person pose the model applies moves the item to the perspective's translation, in sixteenths. */
    private static void assertFirstPerson(Perspective expected, ModifiedGunModel model)
    {
        PoseStack pose = new PoseStack();
        model.handlePerspective(ItemTransforms.TransformType.FIRST_PERSON_RIGHT_HAND, pose);
        Matrix4f m = pose.m_85850_().m_85861_();
        // Perspective translations are in sixteenths of a block and the matrix is in blocks, hence
        // the division by 16. The class name labels any failure.
        assertArrayEquals(new float[] {expected.translation.m_122239_() / 16, expected.translation.m_122260_() / 16, expected.translation.m_122269_() / 16}, new float[] {m.m30(), m.m31(), m.m32()}, 1.0E-5F, model.getClass().getSimpleName());
    }

    private static Perspective bobbed(Perspective pose, ModifiedGunModel model, LocalPlayer player)
    {
        // Copied so bobbing, from the player's f_19797_ and the model's bob scale, does not change
        // the model's own pose.
        Perspective bobbed = pose.copy();
        AVABakedModel.bobPartial(bobbed.rotation, bobbed.translation, player.f_19797_, model.getBobScale(player, false), false);
        return bobbed;
    }

    @Test
    void eachGunResolvesItsModelPerStateAndPosesItInFirstPerson()
    {
        Minecraft mc = Host.client();
        // Every class's parts are baked, the muzzle flames are on the block atlas
        assertTrue(ForgeModelBakery.specialModels().containsAll(List.of(FIRE, M4A1Model.SLIDE, M4A1SumireModel.MAGAZINE, M4A1XPlorerModel.LENS_ADS_EXPLORER, RK95Model.MAGAZINE,
                FnfncModel.STOCK, FnfncDreamcatcherModel.STOCK, FnfncFullmoonModel.MAGAZINE, P226Model.SLIDE, FN57Model.SLIDE, ColtSAAModel.WHEEL)));
        // The flame texture resolves under its own name on the block atlas, so it was stitched in.
        assertEquals(FIRE_TEXTURE_2_BLUE, mc.m_91258_(TextureAtlas.f_118259_).apply(FIRE_TEXTURE_2_BLUE).name());
        LocalPlayer player = mc.f_91074_;
        player.m_6853_(true);
        MODELS.forEach((gun, type) ->
        {
            ItemStack stack = new ItemStack(gun.get());
            CompoundTag tags = ((AVAItemGun) gun.get()).initTags(stack);
            // A draw value equal to the full draw speed counts as drawn, so the idle model is
            // chosen.
            tags.m_128405_("draw", ((AVAItemGun) gun.get()).getDrawSpeed(stack));
            mc.tick();
            ModifiedGunModel idle = model(mc, stack);
            assertSame(type, idle.getClass());
            // The idle model is cached, giving the same instance on every call.
            assertSame(idle, model(mc, stack));
            // The idle pose is the original right-hand pose plus bobbing.
            assertFirstPerson(bobbed(idle.getOriginalFpRight(), idle, player), idle);
            // The idle quad count is the baseline for the flame check.
            int quads = idle.m_213637_(null, null, RandomSource.m_216327_()).size();

            tags.m_128405_("fire", 1);
            ModifiedGunModel firing = model(mc, stack);
            // While the gun is firing, a new model is built on each call.
            assertNotSame(firing, model(mc, stack));
            // Exactly one extra quad while firing: the muzzle flame.
            assertEquals(quads + 1, firing.m_213637_(null, null, RandomSource.m_216327_()).size());
            // Cleared so the later states are checked without the flame.
            tags.m_128405_("fire", 0);

            tags.m_128405_("reload", 10);
            ModifiedGunModel reloading = model(mc, stack);
            // The reload pose is sampled from the reload keyframes at tick 10, with no bobbing.
            assertFirstPerson(AVABakedModel.getPerspectiveInBetween(reloading.getReloadAnimation(), 10), reloading);
            tags.m_128405_("reload", 0);

            tags.m_128405_("draw", 2);
            ModifiedGunModel drawing = model(mc, stack);
            // Guns without draw keyframes keep the original pose while drawing; in either case
            // bobbing is added.
            assertFirstPerson(bobbed(drawing.getDrawAnimation().isEmpty() ? drawing.getOriginalFpRight() : AVABakedModel.getPerspectiveInBetween(drawing.getDrawAnimation(), 2), drawing, player), drawing);
            tags.m_128405_("draw", ((AVAItemGun) gun.get()).getDrawSpeed(stack));

            PlayerAction.getCap(player).setAiming(true);
            // Aiming also builds a fresh model per call.
            assertNotSame(model(mc, stack), model(mc, stack));
            PlayerAction.getCap(player).setAiming(false);

            player.m_6858_(true);
            mc.tick();
            ModifiedGunModel running = model(mc, stack);
            // The run pose cycles over 11 frames, numbered 1 to 11: a tick count of 23 gives 23 %
            // 11 + 1 = 2.
            assertFirstPerson(AVABakedModel.getPerspectiveInBetween(running.getRunAnimation(), player.f_19797_ % 11 + 1), running);
            player.m_6858_(false);
        });
    }

    @Test
    void theM4A1AimsInAndOutThroughItsKeyframesWithItsLensAtFullAim()
    {
        Minecraft mc = Host.client();
        // Lens tint is turned off here and set back on at the end for the tests that follow.
        AVAClientConfig.ENABLE_LENS_TINT.set(false);
        AVAItemGun gun = (AVAItemGun) Rifles.M4A1.get();
        mc.serverPlayer().m_150109_().f_35974_.set(0, new ItemStack(gun));
        mc.tick(gun.getDrawSpeed(ItemStack.f_41583_) + 2);
        int time = gun.getAimTime(ItemStack.f_41583_, true);
        // Pass 0 presses and releases the right button to aim in; pass 1 does it again to aim out.
        for (int i = 0; i < 2; i++)
        {
            mc.mouse(GLFW.GLFW_MOUSE_BUTTON_RIGHT, true);
            mc.mouse(GLFW.GLFW_MOUSE_BUTTON_RIGHT, false);
            mc.tick(2);
            ModifiedGunModel model = model(mc, mc.f_91074_.m_21205_());
            if (i == 0)
            {
                // Aimed in: the aiming pose and the aiming lens, shown only at full aim
                int quads = model.m_213637_(null, null, null).size();
                mc.tick(time);
                model = model(mc, mc.f_91074_.m_21205_());
                assertFirstPerson(model.getModifiedAimingPosition(), model);
                // One more quad at full aim: the aiming lens.
                assertEquals(quads + 1, model.m_213637_(null, null, null).size());
            }
            else // On the way out, between the aiming pose and the idle one
                assertFirstPerson(AVABakedModel.getPerspectiveInBetween(List.of(new Animation(1, model.getModifiedAimingPosition()), new Animation(time - 1, model.getOriginalFpRight())),
                        mc.f_91074_.m_21205_().m_41783_().m_128451_("aim") + time), model);
        }
        AVAClientConfig.ENABLE_LENS_TINT.set(true);
    }

    /** The part fromEnd places from the end of the model's quads at the reload tick has moved from the plain quad by x, y, z sixteenths. */
    private static void assertMoved(Minecraft mc, RegistryObject<Item> gun, int reload, int fromEnd, float x, float y, float z)
    {
        ItemStack stack = new ItemStack(gun.get());
        ((AVAItemGun) gun.get()).initTags(stack).m_128405_("reload", reload);
        List<BakedQuad> quads = model(mc, stack).m_213637_(null, null, RandomSource.m_216327_());
        // fromEnd 1 is the last quad and 2 the one before it.
        int[] data = quads.get(quads.size() - fromEnd).m_111303_();
        float[] moved = new float[3];
        for (int c = 0; c < 3; c++)
            moved[c] = ((Float.intBitsToFloat(data[c]) + Float.intBitsToFloat(data[16 + c])) / 2 - 0.5F) * 16;
        assertArrayEquals(new float[] {x, y, z}, moved, 1.0E-3F, gun.getId() + " at " + reload);
    }

    @Test
    void magazinesSlidesWheelsAndBulletsMoveAtTheirReloadTicks()
    {
        Minecraft mc = Host.client();
        // Out to 4 below over 7 to 13, held, and back up from 21 to 27
        for (RegistryObject<Item> gun : List.of(Rifles.M4A1, Rifles.M4A1_SUMIRE, Rifles.M4A1_XPLORER))
        {
            // Tick 10 is 3 of the 6 ticks from 7 to 13, so half of -4 gives -2. Tick 17 is held at
            // -4, and tick 24 is half way back up.
            assertMoved(mc, gun, 10, 2, 0, -2, 0);
            assertMoved(mc, gun, 17, 2, 0, -4, 0);
            assertMoved(mc, gun, 24, 2, 0, -2, 0);
        }
        // The slide is pulled back (south) over 38 to 43 and goes home from 43 to 45
        assertMoved(mc, Rifles.M4A1, 41, 1, 0, 0, 2.1F);
        assertMoved(mc, Rifles.M4A1, 44, 1, 0, 0, 1.75F);
        // The FN57's slide stays back from 1 to 28 and goes home over 29 and 30
        assertMoved(mc, Pistols.FN57, 20, 1, 0, 0, 2);
        // Tick 29 still reads the full 2.
        assertMoved(mc, Pistols.FN57, 29, 1, 0, 0, 2);
        // The second-last quad sits one sixteenth down at tick 5 on both pistols.
        assertMoved(mc, Pistols.FN57, 5, 2, 0, -1, 0);
        assertMoved(mc, Pistols.P226, 5, 2, 0, -1, 0);
        // RK95: the first magazine goes out south and down; the second is held down-west and eases further
        assertMoved(mc, Rifles.RK95, 18, 2, 0, -1.5F, 1.5F);
        assertMoved(mc, Rifles.RK95, 18, 1, -0.8F, -0.8F, 0);
        assertMoved(mc, Rifles.RK95, 10, 1, -1.75F, 0, 1.75F);
        // The revolver's wheel half turned about its pivot, a bullet pushed in
        assertMoved(mc, Pistols.COLT_SAA, 11, 2, 2 * 7.9998F - 16, 2 * 8.2721F - 16, 0);
        assertMoved(mc, Pistols.COLT_SAA, 19, 1, 0, 0, 2.5F);
        for (RegistryObject<Item> gun : List.of(Rifles.FN_FNC, Rifles.FN_FNC_DREAMCATCHER, Rifles.FN_FNC_FULLMOON))
            assertMoved(mc, gun, 11, 1, 0, -2, 0);
    }
}

/*
 * Draws the mod's world-space effects each frame on RenderLevelLastEvent: surface decals, active
 * pings with distance labels, a line to the pending action ping, bullet trails, UAV and X9 markers
 * over entities, and hit and kill marks. All the data comes from the AVAWorldData singleton, and
 * most collections are copied before iterating, so they can change during a frame without breaking
 * the loop. Every sprite goes through the nine-argument renderObjectAt, which pushes the pose,
 * moves it to the world position relative to the camera, skips it past a distance limit,
 * optionally turns it to face the camera, blits the texture and resets the shader colour to white.
 */
package renmelio.ava.misc.renderers;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.math.Vector3f;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;

import javax.annotation.Nullable;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelLastEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.Pair;
import renmelio.ava.misc.cap.AVAWorldData;
import renmelio.ava.util.AVAClientUtil;
import renmelio.ava.util.AVACommonUtil;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class EnvironmentRenderer
{
    private static final ResourceLocation BULLET_HOLE = new ResourceLocation("ava:textures/environment/bullet_hole.png");
    private static final ResourceLocation BLOOD = new ResourceLocation("ava:textures/environment/blood.png");
    private static final ResourceLocation KNIFE_HOLE = new ResourceLocation("ava:textures/environment/knife_hole.png");
    private static final ResourceLocation GRENADE_MARK = new ResourceLocation("ava:textures/environment/grenade_mark.png");
    private static final ResourceLocation UAV = new ResourceLocation("ava:textures/overlay/uav.png");
    public static final ResourceLocation X9 = new ResourceLocation("ava:textures/overlay/x9.png");

    @SubscribeEvent
    public static void onRenderBlockOverlay(RenderLevelLastEvent event)
    {
        Minecraft minecraft = Minecraft.m_91087_();
        Level world = minecraft.f_91073_;
        Player player = Minecraft.m_91087_().f_91074_;
        PoseStack stack = event.getPoseStack();
        float partialTicks = event.getPartialTick();
        // Nothing is drawn without a level; a null player only skips the action-ping line and the
        // entity markers.
        if (world != null)
        {
            RenderSystem.m_157427_(GameRenderer::m_172817_);
            AVAClientUtil.drawTransparent(true);
            RenderSystem.m_69482_();

            AVAWorldData data = AVAWorldData.getInstance();
            // Sizes are half-extents in blocks, and each decal kind sits at its own small distance
            // off its face (0.01, 0.011, 0.0105, 0.075), so different kinds drawn on the same face
            // never share a plane.
            for (EnvironmentObjectEffect bulletHole : new ArrayList<>(data.bulletHoles))
                renderObjectAt(bulletHole, world, stack, 0.075F, 0.01F, BULLET_HOLE, partialTicks);
            for (EnvironmentObjectEffect blood : new ArrayList<>(data.bloods))
                renderObjectAt(blood, world, stack, 0.525F, 0.011F, BLOOD, partialTicks);
            for (EnvironmentObjectEffect knifeHole : new ArrayList<>(data.knifeHoles))
                renderObjectAt(knifeHole, world, stack, 0.095F, 0.0105F, KNIFE_HOLE, partialTicks);
            for (EnvironmentObjectEffect grenadeMark : new ArrayList<>(data.grenadeMarks))
                renderObjectAt(grenadeMark, world, stack, 2.5F, 0.075F, GRENADE_MARK, partialTicks);
            RenderSystem.m_69465_();

            for (ActivePingEffect activePing : new ArrayList<>(data.activePings))
            {
                RenderSystem.m_69465_();
                AVAClientUtil.drawTransparent(true);
                // Pings more than 100 blocks from the camera are skipped, and the icon's
                // half-extent is distance / 20, so a ping 40 blocks away extends 2 blocks each
                // way.
                double distance = activePing.getVec().m_82554_(Minecraft.m_91087_().f_91063_.m_109153_().m_90583_());
                if (distance > 100.0D)
                    continue;
                renderObjectAt(activePing, world, stack, (float) (distance / 20.0D), 0.0F, activePing.getTexture(), partialTicks);
                stack.m_85836_();
                // A -1 result returns from the whole method, not just this ping, so later pings,
                // trails and markers are not drawn that frame and the closing
                // drawTransparent(false) is skipped.
                if (AVAClientUtil.translateMatrixWithCamera(stack, activePing.getVec(), 100.0D) == -1.0D)
                {
                    stack.m_85849_();
                    return;
                }
                AVAClientUtil.rotateWithCamera(stack);
                // Each ping keeps its own AnimationFactory in PING_SCALE, created on first use,
                // and its lerpD result sets the label's scale.
                AVAClientUtil.scaleWithDistance(stack, AnimationFactory.PING_SCALE.computeIfAbsent(activePing, $ -> new AnimationFactory()).lerpD(partialTicks, distance));
                MultiBufferSource.BufferSource impl = MultiBufferSource.m_109898_(Tesselator.m_85913_().m_85915_());
                // The label is the rounded distance followed by "m", shifted left by half its
                // width so it is centred horizontally on the ping.
                String text = AVACommonUtil.round(distance, 2) + "m";
                minecraft.f_91062_.m_92841_(Component.m_237113_(text), -minecraft.f_91062_.m_92895_(text) / 2.0F, 10.0F, -1, false, stack.m_85850_().m_85861_(), impl, true, 0, 15728880);
                impl.m_109911_();
                stack.m_85849_();
            }
            if (HUDIndicators.ActionPing.ACTIVE)
            {
                // The line starts at the camera position offset by the camera's m_90596_ vector,
                // not at the camera itself, and runs in white to the ping position.
                Vec3 pingVec = HUDIndicators.ActionPing.VEC;
                if (pingVec != null && player != null)
                {
                    Camera info = minecraft.f_91063_.m_109153_();
                    Vector3f view = info.m_90596_();
                    Vec3 vec = info.m_90583_().m_82520_(view.m_122239_(), view.m_122260_(), view.m_122269_());
                    AVAClientUtil.draw3DLine(stack, null, vec, pingVec, 255, 255, 255, 1F, null);
                }
            }
            // Trails are iterated on the live key set rather than a copy; a trail is drawn,
            // half-transparent yellow at width 1.5, if either end is within 150 blocks of the
            // camera.
            for (Pair<Vec3, Vec3> trail : data.bulletTrails.keySet())
            {
                RenderSystem.m_69482_();
                Vec3 left = trail.getA();
                Vec3 right = trail.getB();
                if (left.m_82554_(minecraft.f_91063_.m_109153_().m_90583_()) <= 150 || right.m_82554_(minecraft.f_91063_.m_109153_().m_90583_()) <= 150)
                    AVAClientUtil.draw3DLine(stack, AVARenderTypes.LINE_1_5D, trail.getA(), trail.getB(), 255, 210, 0, 0.5F, null);
                RenderSystem.m_69465_();
            }
            RenderSystem.m_157427_(GameRenderer::m_172817_);
            if (player != null)
            {
                new HashMap<>(AVAWorldData.getInstance().uavC).forEach((id, cd) -> {
                    Entity entity = world.m_6815_(id);
                    if (entity instanceof LivingEntity target)
                    {
                        RenderSystem.m_69465_();
                        AVAClientUtil.drawTransparent(true);
                        stack.m_85836_();
                        float scale = target.m_20205_() * 5.0F;
                        boolean self = AVACommonUtil.self(target, player);
                        // The tint depends on the case: a non-self ally gets (0, 0, 1) and a
                        // non-self enemy gets (200/255, 0, 0), while self sets green to 200/255,
                        // with red 1 unless isSameSide also holds; alpha is always 0.45.
                        RenderSystem.m_157429_(AVAWeaponUtil.isSameSide(target, player) ? 0.0F : self ? 1.0F : 200.0F / 255.0F, self ? 200.0F / 255.0F : 0.0F, AVAWeaponUtil.isSameSide(target, player) ? 1.0F : 0.0F, 0.45F);
                        // The 0.5 by 0.43 quad is scaled by five times m_20205_(), centred at half
                        // of m_20206_() above the target's position, and drawn only within 150
                        // blocks.
                        renderObjectAt(stack, target.m_20182_().m_82520_(0.0D, target.m_20206_() / 2.0F, 0.0D), true, -0.25F, -0.215F, 0.25F, 0.215F, 150F, UAV, () -> {
                            stack.m_85841_(scale, scale, scale);
                        });
                        stack.m_85849_();
                        AVAClientUtil.drawTransparent(false);
                    }
                });
                new HashMap<>(AVAWorldData.getInstance().x9C).forEach((id, cd) -> {
                    Entity entity = world.m_6815_(id);
                    if (entity instanceof LivingEntity target)
                    {
                        RenderSystem.m_69465_();
                        AVAClientUtil.drawTransparent(true);
                        stack.m_85836_();
                        float scale = target.m_20205_() * 5.0F;
                        // Only targets not on the same side are tinted; others are drawn with
                        // whatever shader colour is current.
                        if (!AVAWeaponUtil.isSameSide(target, player))
                            RenderSystem.m_157429_(198.0F / 255.0F, 146.0F / 255.0F, 1.0F, 1.0F);
                        renderObjectAt(stack, target.m_20182_().m_82520_(0.0D, target.m_20206_() / 2.0F, 0.0D), true, -0.25F, -0.215F, 0.25F, 0.215F, 150F, X9, () -> {
                            stack.m_85841_(scale, scale, scale);
                        });
                        stack.m_85849_();
                        AVAClientUtil.drawTransparent(false);
                    }
                });
                new ArrayList<>(AVAWorldData.getInstance().hitMarks).forEach(mark -> renderObjectAtEntity(mark, stack));
                new ArrayList<>(AVAWorldData.getInstance().killMarks).forEach(mark -> renderObjectAtEntity(mark, stack));
            }
            AVAClientUtil.drawTransparent(false);
        }
    }

    /**
     * Draws a camera-facing mark above a living entity, tinted with the effect's colour and
     * limited to 200 blocks, with width and height taken from the effect for the measured
     * distance. Expired effects and non-living or null entities are skipped. On the out-of-range
     * path the tint stays set, because only the full path resets the colour to white.
     */
    private static void renderObjectAtEntity(EntityEffect effect, PoseStack stack)
    {
        Entity entity = effect.getEntity();
        if (!effect.shouldBeDead() && entity instanceof LivingEntity target)
        {
            RenderSystem.m_69465_();
            AVAClientUtil.drawTransparent(true);
            stack.m_85836_();
            Color color = effect.colour;
            RenderSystem.m_157429_(color.getRed() / 255.0F, color.getGreen() / 255.0F, color.getBlue() / 255.0F, color.getAlpha() / 255.0F);

            double distance = AVAClientUtil.translateMatrixWithCamera(stack, target.m_20182_().m_82520_(0D, target.m_20206_() + effect.yOffset(entity), 0.0D), 200);
            if (distance == -1D)
            {
                stack.m_85849_();
                AVAClientUtil.drawTransparent(false);
                return;
            }
            AVAClientUtil.rotateWithCamera(stack);
            float width = effect.width((float) distance);
            float height = effect.height((float) distance);
            AVAClientUtil.blit(stack, effect.getTexture(), -width, -height, width, height);
            stack.m_85849_();
            RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
            AVAClientUtil.drawTransparent(false);
        }
    }

    /**
     * With a direction, the decal is pushed offsetScale along the face normal and rotated flat
     * onto that face, so UP with 0.01 moves it 0.01 blocks up; without a direction it turns to
     * face the camera. Blending effects are tinted with their world colour and take alpha from
     * getTransparency, while others are drawn white.
     */
    private static void renderObjectAt(EnvironmentObjectEffect object, Level world, PoseStack stack, float size, float offsetScale, ResourceLocation texture, float partialTicks)
    {
        stack.m_85836_();
        Direction direction = object.getDirection();
        if (object.doBlend())
        {
            java.awt.Color colour = object.getColour(world);
            RenderSystem.m_157429_(colour.getRed() / 255F, colour.getGreen() / 255F, colour.getBlue() / 255F, object.getTransparency(partialTicks));
        }
        else
            RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        renderObjectAt(stack, object.getVec(), direction == null, size, texture, () -> {
            if (direction != null)
            {
                Vec3i offset = direction.m_122436_();
                stack.m_85837_(offset.m_123341_() * offsetScale, offset.m_123342_() * offsetScale, offset.m_123343_() * offsetScale);
                rotateByDirection(stack, direction);
            }
        });
        stack.m_85849_();
    }

    /**
     * Square quad from -size to size on both axes, limited to 100 blocks.
     */
    private static void renderObjectAt(PoseStack stack, Vec3 vec, boolean alwaysFacing, float size, ResourceLocation texture, @Nullable Runnable postTransforms)
    {
        renderObjectAt(stack, vec, alwaysFacing, -size, -size, size, size, 100.0F, texture, postTransforms);
    }

    /**
     * Order matters here: turning to face the camera happens before postTransforms, so callers'
     * scales and rotations apply in the camera-facing frame, and resetting the colour after the
     * blit keeps a tint from carrying into the next draw. A -1 from translateMatrixWithCamera
     * means skip, and the pose is popped first so pushes and pops stay balanced.
     */
    private static void renderObjectAt(PoseStack stack, Vec3 vec, boolean alwaysFacing, float x1, float y1, float x2, float y2, float maxDistance, ResourceLocation texture, @Nullable Runnable postTransforms)
    {
        stack.m_85836_();
        if (AVAClientUtil.translateMatrixWithCamera(stack, vec, maxDistance) == -1.0D)
        {
            stack.m_85849_();
            return;
        }
        if (alwaysFacing)
            AVAClientUtil.rotateWithCamera(stack);
        if (postTransforms != null)
            postTransforms.run();
        AVAClientUtil.blit(stack, texture, x1, y1, x2, y2);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        stack.m_85849_();
    }

    private static void rotateByDirection(PoseStack stack, Direction direction)
    {
        stack.m_85845_(direction.m_122406_());
        stack.m_85845_(Vector3f.f_122223_.m_122240_(90.0F));
    }
}

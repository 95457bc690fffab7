/*
 * Forge event handlers that change how living entities holding an AVAItemGun are drawn. They also
 * draw a bar and name over same-side entities, and a parachute for players whose PlayerAction
 * capability reports one. For players, the Pre handler uses reflection to swap the renderer's
 * first two layers for AVAArmourLayer and AVAHeldItemLayer; the swapped layers stay in the
 * renderer's list for later frames. For players and SidedSmartAIEntity alike, the Pre handler sets
 * f_104207_ to false on the arm parts, and the Post handler then positions those arms from the
 * gun's animation type and the run phase, sets f_104207_ back to true and renders them itself. The
 * two layers apply their own gun offsets keyed on the same m_20142_ check, animation types and
 * run-progress phase, so all three must be changed together.
 */
package renmelio.ava.misc.renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.layers.PlayerItemInHandLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

import renmelio.ava.AVA;
import renmelio.ava.entities.objects.parachute.renderers.ParachuteRenderer;
import renmelio.ava.entities.smart.SidedSmartAIEntity;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.misc.AVAConstants;
import renmelio.ava.misc.AVAModelLayers;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.util.AVAClientUtil;
import renmelio.ava.util.AVACommonUtil;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class AVATPRenderer
{
    /**
     * Positions in the renderer's layer list that the Pre handler checks and replaces. Index 0
     * must hold exactly a HumanoidArmorLayer and index 1 exactly a PlayerItemInHandLayer for a
     * swap to happen.
     */
    private static final int ARMOUR_LAYER_INDEX = 0;
    private static final int ITEM_LAYER_INDEX = 1;

    /**
     * Looked up once when the class loads. The Pre handler reads it from each LivingEntityRenderer
     * and treats the value as that renderer's mutable list of RenderLayer.
     */
    private static final Field LAYER_RENDERERS_FIELD = ObfuscationReflectionHelper.findField(LivingEntityRenderer.class, "f_115291_");

    /**
     * Acts only when the held stack's item is an AVAItemGun, the entity passes shouldRender, and
     * it is a Player or a SidedSmartAIEntity. It prepares the model so the normal render is
     * followed by renderPlayerEvent, which sets the same f_104207_ fields back to true and draws
     * the arms.
     */
    @SubscribeEvent
    public static void renderEntityEvent(RenderLivingEvent.Pre event)
    {
        LivingEntity entity = event.getEntity();

        if (AVACommonUtil.getHeldStack(entity).m_41720_() instanceof AVAItemGun)
        {
            if (!shouldRender(entity))
            {
                return;
            }
            if (!(entity instanceof Player) && !(entity instanceof SidedSmartAIEntity))
            {
                return;
            }
            LivingEntityRenderer renderer = event.getRenderer();
            HumanoidModel model = (HumanoidModel) renderer.m_7200_();
            if (entity instanceof Player)
            {
                try
                {
                    // setAccessible is repeated on every call, and the swap below is skipped when
                    // the field reads as null.
                    LAYER_RENDERERS_FIELD.setAccessible(true);
                    List<RenderLayer<LivingEntity, HumanoidModel<LivingEntity>>> layerRenderers = (List) LAYER_RENDERERS_FIELD.get(renderer);
                    if (layerRenderers != null)
                    {
                        EntityModelSet modelSet = Minecraft.m_91087_().m_167973_();
                        // The exact-class test makes the swap happen once per renderer: after the
                        // first frame the slot holds an AVAArmourLayer, the test fails and the
                        // installed layer is kept. Both new HumanoidModel instances are built from
                        // AVAModelLayers.HUMANOID; the first becomes the inner model used for LEGS
                        // and the second the outer model used for every other slot.
                        if (layerRenderers.get(ARMOUR_LAYER_INDEX).getClass() == HumanoidArmorLayer.class)
                        {
                            layerRenderers.set(ARMOUR_LAYER_INDEX, new AVAArmourLayer<>(renderer, new HumanoidModel(modelSet.m_171103_(AVAModelLayers.HUMANOID)), new HumanoidModel(modelSet.m_171103_(AVAModelLayers.HUMANOID))));
                        }
                        if (layerRenderers.get(ITEM_LAYER_INDEX).getClass() == PlayerItemInHandLayer.class)
                        {
                            // After this swap, gun holders get the offsets in
                            // AVAHeldItemLayer.doRender instead of the stock layer's placement.
                            layerRenderers.set(ITEM_LAYER_INDEX, new AVAHeldItemLayer(renderer));
                        }
                    }
                }
                catch (Exception e)
                {
                    // Any exception in the block lands here, including an index past the end of a
                    // short list. It is only logged, and the f_104207_ changes below still run, so
                    // the Post handler still draws the arms.
                    AVA.LOGGER.fatal("Can not access protected field!");
                }
                ((PlayerModel) model).f_103374_.f_104207_ = false;
                ((PlayerModel) model).f_103375_.f_104207_ = false;
            }
            // Set for every qualifying entity, player or not. The Post handler sets these fields
            // back to true just before rendering the parts.
            model.f_102812_.f_104207_ = false;
            model.f_102811_.f_104207_ = false;
        }
    }

    /**
     * Runs after the entity is drawn and redraws its arm parts, plus armwear for players, at
     * positions computed here, behind the same gates as the Pre handler. The switches assign each
     * position field outright instead of offsetting it, so the result does not depend on what the
     * model's own setup left in those fields.
     */
    @SubscribeEvent
    public static void renderPlayerEvent(RenderLivingEvent.Post event)
    {
        LivingEntity entity = event.getEntity();

        if (AVACommonUtil.getHeldStack(entity).m_41720_() instanceof AVAItemGun)
        {
            AVAItemGun gun = AVACommonUtil.getGun(entity);
            // While m_20142_ is true the gun's run animation type is used, else its held type. The
            // switches below single out only 2, so any other value, including 0, gets the case 1
            // layout. The same m_20142_ test picks which switch runs below.
            int type = entity.m_20142_() ? gun.getRunAnimationType() : gun.getHeldAnimationType();
            if (!shouldRender(entity))
            {
                return;
            }
            if (!(entity instanceof Player) && !(entity instanceof SidedSmartAIEntity))
            {
                return;
            }
            // The renderer is kept as the RenderLayerParent only for its m_5478_ texture lookup
            // when the entity is not an AbstractClientPlayer.
            RenderLayerParent renderer = event.getRenderer();
            HumanoidModel model = (HumanoidModel) event.getRenderer().m_7200_();
            ModelPart leftArm = model.f_102812_;
            // Armwear stays null for a SidedSmartAIEntity, which makes the armwear block below
            // skip. For players, both parts are read from the PlayerModel.
            ModelPart leftArmwear = null;
            ModelPart rightArm = model.f_102811_;
            ModelPart rightArmwear = null;
            if (entity instanceof Player)
            {
                leftArmwear = ((PlayerModel) model).f_103374_;
                rightArmwear = ((PlayerModel) model).f_103375_;
            }

            // Phase is computed even when not running, but only the run switch reads it.
            int runProgress = AVAClientUtil.getRunProgress(entity);
            // phase splits the run progress into alternating bands. 0..3 is true, 4..6 is
            // false, 7..9 is true, and anything above 9 is false.
            boolean phase = runProgress <= 3 || (runProgress > 6 && runProgress <= 9);

            // Each arm's f_104200_ and f_104202_ are Mth.m_14089_ and Mth.m_14031_ of one angle
            // times one factor. The angle is entity.f_20883_, read as degrees through
            // Math.toRadians, so the arm offset turns with that value. In case 2 the left arm uses
            // the negated factor of the right arm (-4.25 against 4.25).
            if (entity.m_20142_())
            {
                switch (type)
                {
                    case 2:
                        leftArm.f_104200_ = -Mth.m_14089_((float) Math.toRadians(entity.f_20883_)) * -4.25F;
                        leftArm.f_104201_ = 20.0F;
                        leftArm.f_104202_ = -Mth.m_14031_((float) Math.toRadians(entity.f_20883_)) * -4.25F;
                        leftArm.f_104203_ = -90.0F;
                        leftArm.f_104204_ = (float) -Math.toRadians(entity.f_20883_) - 10.025F;

                        rightArm.f_104200_ = -Mth.m_14089_((float) Math.toRadians(entity.f_20883_)) * 4.25F;
                        rightArm.f_104201_ = 20.0F;
                        rightArm.f_104202_ = -Mth.m_14031_((float) Math.toRadians(entity.f_20883_)) * 4.25F;
                        rightArm.f_104203_ = -90.0F;
                        rightArm.f_104204_ = (float) -Math.toRadians(entity.f_20883_) + 3.125F;
                        break;
                    case 1:
                    default:
                        leftArm.f_104200_ = -Mth.m_14089_((float) Math.toRadians(entity.f_20883_ - 15)) * -5.0F;
                        leftArm.f_104201_ = 20.0F;
                        leftArm.f_104202_ = -Mth.m_14031_((float) Math.toRadians(entity.f_20883_ - 15)) * -5.0F;
                        // Only the run layout reads phase, and it shifts f_104203_ by a quarter.
                        // For example, runProgress 5 gives phase false and -90.75 for the left
                        // arm, while runProgress 8 gives true and -90.5.
                        leftArm.f_104203_ = phase ? -90.5F : -90.75F;
                        leftArm.f_104204_ = (float) -Math.toRadians(entity.f_20883_) + 66.0F;

                        rightArm.f_104200_ = -Mth.m_14089_((float) Math.toRadians(entity.f_20883_ + 35)) * 7.0F;
                        rightArm.f_104201_ = 20.0F;
                        rightArm.f_104202_ = -Mth.m_14031_((float) Math.toRadians(entity.f_20883_ + 35)) * 7.0F;
                        rightArm.f_104203_ = phase ? -89.75F : -90.0F;
                        rightArm.f_104204_ = (float) -Math.toRadians(entity.f_20883_) + 65.75F;
                        break;
                }
            }
            else
            {
                switch (type)
                {
                    case 2:
                        leftArm.f_104200_ = -Mth.m_14089_((float) Math.toRadians(entity.f_20883_)) * -4.25F;
                        // When not running, m_6144_ true makes f_104201_ 17 instead of 20 on both
                        // arms in both layouts; the run layouts always use 20.
                        leftArm.f_104201_ = entity.m_6144_() ? 17.0F : 20.0F;
                        leftArm.f_104202_ = -Mth.m_14031_((float) Math.toRadians(entity.f_20883_)) * -4.25F;
                        leftArm.f_104203_ = -90.0F;
                        leftArm.f_104204_ = (float) -Math.toRadians(entity.f_20883_) - 10.025F;

                        rightArm.f_104200_ = -Mth.m_14089_((float) Math.toRadians(entity.f_20883_)) * 4.25F;
                        rightArm.f_104201_ = entity.m_6144_() ? 17.0F : 20.0F;
                        rightArm.f_104202_ = -Mth.m_14031_((float) Math.toRadians(entity.f_20883_)) * 4.25F;
                        rightArm.f_104203_ = -90.0F;
                        rightArm.f_104204_ = (float) -Math.toRadians(entity.f_20883_) + 3.125F;
                        break;
                    case 1:
                    default:
                        // In the held type 1 layout the two arms use different angle offsets (+35
                        // and +25 degrees) and different factors (-4.75 and 4.25), unlike case 2,
                        // where both arms use the plain angle.
                        leftArm.f_104200_ = -Mth.m_14089_((float) Math.toRadians(entity.f_20883_ + 35)) * -4.75F;
                        leftArm.f_104201_ = entity.m_6144_() ? 17.0F : 20.0F;
                        leftArm.f_104202_ = -Mth.m_14031_((float) Math.toRadians(entity.f_20883_ + 35)) * -4.75F;
                        leftArm.f_104203_ = -89.75F;
                        leftArm.f_104204_ = (float) -Math.toRadians(entity.f_20883_) - 9.675F;

                        rightArm.f_104200_ = -Mth.m_14089_((float) Math.toRadians(entity.f_20883_ + 25)) * 4.25F;
                        rightArm.f_104201_ = entity.m_6144_() ? 17.0F : 20.0F;
                        rightArm.f_104202_ = -Mth.m_14031_((float) Math.toRadians(entity.f_20883_ + 25)) * 4.25F;
                        rightArm.f_104203_ = -90.0F;
                        rightArm.f_104204_ = (float) -Math.toRadians(entity.f_20883_) + 3.225F;
                        break;
                }
            }
            // The render type comes from the model's m_103119_ given the entity's own texture:
            // m_108560_ for client players, else the renderer's m_5478_. Both arms and both
            // armwear parts share this one buffer, the event's light and the
            // OverlayTexture.f_118083_ overlay.
            VertexConsumer buffer = event.getMultiBufferSource().m_6299_(model.m_103119_(entity instanceof AbstractClientPlayer ? ((AbstractClientPlayer) entity).m_108560_() : renderer.m_5478_(entity)));
            PoseStack stack = event.getPoseStack();
            int light = event.getPackedLight();
            int overlay = OverlayTexture.f_118083_;

            // Each armwear part is given its arm through m_104315_ only after the switch has
            // written the arm fields, so that call sees the final values. The two armwear fields
            // are assigned together, so they are both null or both set.
            if (leftArmwear != null && rightArmwear != null)
            {
                leftArmwear.m_104315_(leftArm);
                rightArmwear.m_104315_(rightArm);
                leftArmwear.f_104207_ = true;
                leftArmwear.m_104301_(stack, buffer, light, overlay);
                rightArmwear.f_104207_ = true;
                rightArmwear.m_104301_(stack, buffer, light, overlay);
            }
            // Setting f_104207_ to true undoes the Pre handler for these parts. The Pre handler
            // sets it false again on the next qualifying frame.
            leftArm.f_104207_ = true;
            leftArm.m_104301_(stack, buffer, light, overlay);
            rightArm.f_104207_ = true;
            rightArm.m_104301_(stack, buffer, light, overlay);
        }
    }

    /**
     * Acts only when the config flag is on, the local player exists and m_6084_ is true for it,
     * AVAWeaponUtil accepts the entity and reports it on the player's side, and the two are at
     * most 100 apart.
     */
    @SubscribeEvent
    public static void renderAllyStatus(RenderLivingEvent.Post event)
    {
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;
        LivingEntity entity = event.getEntity();
        if (AVAClientConfig.ENABLE_ALLY_STATUS_EFFECT.get() && player != null && player.m_6084_() && AVAWeaponUtil.isValidEntity(entity) && AVAWeaponUtil.isSameSide(player, entity))
        {
            double distance = player.m_20270_(entity);
            if (distance <= 100.0D)
            {
                PoseStack stack = event.getPoseStack();
                // This call and the m_85849_ call at the end of the distance block always run as a
                // pair, bracketing every transform below.
                stack.m_85836_();
                // The bar sits 0.65 above the entity's m_20206_ value. It is then turned by the
                // render dispatcher's m_114470_ and by 180 degrees about Vector3f.f_122225_.
                stack.m_85837_(0.0D, entity.m_20206_() + 0.65F, 0.0D);
                stack.m_85845_(minecraft.m_91290_().m_114470_());
                stack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));
                // The scale grows with distance: 0.25 at distance 50 and 0.5 at the 100 limit.
                float size = (float) (distance / 200F);
                stack.m_85841_(size, size, size);
                float width = 20F, height = 1F;
                // Two rectangles are drawn on one strip 40 wide and 2 tall. First a dark gray
                // background at alpha 0.65, then green from the left edge to a point set by
                // m_21223_ over m_21233_. With 10 of 20 the ratio is 0.5, so the green right edge
                // is 0.5 * 40 - 20 = 0, half the strip.
                AVAClientUtil.drawRect3D(stack, -width, height, width, -height, AVAConstants.AVA_HEALTH_BAR_COLOUR_DARK_GRAY.getRed(), AVAConstants.AVA_HEALTH_BAR_COLOUR_DARK_GRAY.getGreen(), AVAConstants.AVA_HEALTH_BAR_COLOUR_DARK_GRAY.getBlue(), 0.65F);
                AVAClientUtil.drawRect3D(stack, -width, height, (entity.m_21223_() / entity.m_21233_()) * width * 2F - width, -height, AVAConstants.AVA_HEALTH_BAR_COLOUR_GREEN.getRed(), AVAConstants.AVA_HEALTH_BAR_COLOUR_GREEN.getGreen(), AVAConstants.AVA_HEALTH_BAR_COLOUR_GREEN.getBlue(), 0.75F);

                // The name needs canBeSeen to return non-null, while the bar above is drawn either
                // way.
                if (AVAWeaponUtil.canBeSeen(player, entity, true, true, true) != null)
                {
                    Component name = entity.m_5446_();
                    Font font = minecraft.f_91062_;
                    // Unary minus applies before the integer division, so a width of 45 gives -22.
                    // The text therefore starts about half its width left of centre.
                    float textWidth = -font.m_92852_(name) / 2;
                    // These steps compound with the bar's transform. The text is turned 180
                    // degrees about f_122223_, moved by -8.5 in y, then scaled by a further 0.85,
                    // so at distance 50 the total scale is 0.25 * 0.85 = 0.2125.
                    stack.m_85845_(Vector3f.f_122223_.m_122240_(180.0F));
                    stack.m_85837_(0.0D, -8.5D, 0.0D);
                    size = 0.85F;
                    stack.m_85841_(size, size, size);
                    // Drawn in AVA_HUD_COLOUR_WHITE with the pose's m_85861_ matrix and the
                    // event's buffer source. The light argument is the fixed 0xF000F0, not the
                    // event's packed light.
                    font.m_92841_(name, textWidth, 0F, AVAConstants.AVA_HUD_COLOUR_WHITE.getRGB(), true, stack.m_85850_().m_85861_(), event.getMultiBufferSource(), false, 0, 0xF000F0);
                }
                stack.m_85849_();
            }
        }
    }

    /**
     * Acts only for a Player whose m_6084_ is true and whose PlayerAction capability reports
     * getUsingParachute. It draws with the event's pose stack, buffers and light at whatever
     * transform the event supplies.
     */
    @SubscribeEvent
    public static void renderParachute(RenderLivingEvent.Post event)
    {
        LivingEntity target = event.getEntity();
        if (target instanceof Player && target.m_6084_())
        {
            if (PlayerAction.getCap((Player) target).getUsingParachute())
            {
                ParachuteRenderer.renderParachute(event.getPoseStack(), event.getMultiBufferSource(), event.getPackedLight());
            }
        }
        else return;
    }

    private static boolean shouldRender(LivingEntity entity)
    {
        // All five checks must pass. Both the Pre and the Post arm handlers rely on this same
        // test.
        return entity.m_6084_() && !entity.m_6069_() && !entity.m_5833_() && !entity.m_21255_() && !entity.m_20145_();
    }

    /**
     * Armour layer installed at index 0 by the Pre handler. It renders the four slots itself and,
     * when the wearer holds an AVAItemGun, moves the armour model's arm parts by offsets tied to
     * the gun's animation types.
     */
    public static class AVAArmourLayer<E extends LivingEntity, M extends HumanoidModel<E>> extends HumanoidArmorLayer<E, M, HumanoidModel<E>>
    {
        /**
         * These hold the same objects as the inner and outer models handed to the superclass.
         * modelLeggings is chosen for LEGS and modelArmor for every other slot.
         */
        private final HumanoidModel<E> modelLeggings;
        private final HumanoidModel<E> modelArmor;

        public AVAArmourLayer(RenderLayerParent<E, M> renderer, HumanoidModel<E> innerModel, HumanoidModel<E> outerModel)
        {
            super(renderer, innerModel, outerModel);
            this.modelLeggings = innerModel;
            this.modelArmor = outerModel;
        }

        /**
         * Renders the slots in the fixed order HEAD, CHEST, LEGS, FEET, each through
         * renderArmorPart with the same pose arguments.
         */
        @Override
        public void m_6494_(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, E entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
        {
            renderArmorPart(matrixStackIn, bufferIn, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, EquipmentSlot.HEAD, packedLightIn);
            renderArmorPart(matrixStackIn, bufferIn, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, EquipmentSlot.CHEST, packedLightIn);
            renderArmorPart(matrixStackIn, bufferIn, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, EquipmentSlot.LEGS, packedLightIn);
            renderArmorPart(matrixStackIn, bufferIn, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, EquipmentSlot.FEET, packedLightIn);
        }

        private void renderArmorPart(PoseStack matrixStackIn, MultiBufferSource bufferIn, E player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, EquipmentSlot slotIn, int packedLightIn)
        {
            // Nothing is drawn unless the stack's item is an ArmorItem whose m_40402_ slot equals
            // slotIn, so armour worn in another slot is skipped.
            ItemStack itemstack = player.m_6844_(slotIn);
            if (itemstack.m_41720_() instanceof ArmorItem armorItem)
            {
                if (armorItem.m_40402_() == slotIn)
                {
                    // getArmorModelHook can hand back a replacement model. Only a HumanoidModel
                    // result gets its pose set and the arm changes, but any returned model is
                    // still rendered below.
                    net.minecraft.client.model.Model model = this.getArmorModelHook(player, itemstack, slotIn, slotIn == EquipmentSlot.LEGS ? this.modelLeggings : this.modelArmor);
                    if (model instanceof HumanoidModel humanoidModel)
                    {
                        // m_102872_, m_6839_, m_117125_ and m_6973_ all run before the arm
                        // changes. The += offsets below therefore add to the values m_6973_
                        // leaves, and the plain assignments override them.
                        this.m_117386_().m_102872_(humanoidModel);
                        humanoidModel.m_6839_(player, limbSwing, limbSwingAmount, partialTicks);
                        this.m_117125_(humanoidModel, slotIn);
                        humanoidModel.m_6973_(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                        ModelPart leftArm = humanoidModel.f_102812_;
                        ModelPart rightArm = humanoidModel.f_102811_;
                        // Keyed on the held stack from AVACommonUtil.getHeldStack, and skipped
                        // while m_21255_ is true. Held types other than 1 and 2 change nothing
                        // here, whereas renderPlayerEvent treats them as case 1.
                        if (AVACommonUtil.getHeldStack(player).m_41720_() instanceof AVAItemGun && !player.m_21255_())
                        {

                            AVAItemGun gun = AVACommonUtil.getGun(player);
                            if (!player.m_20142_())
                            {
                                switch (gun.getHeldAnimationType())
                                {
                                    case 1:
                                        leftArm.f_104200_ -= 2.15F;
                                        leftArm.f_104201_ -= 0.45F;
                                        leftArm.f_104202_ += 0.75F;
                                        leftArm.f_104204_ = 0.215F;
                                        leftArm.f_104205_ = 0.05F;

                                        rightArm.f_104200_ += 3.0F;
                                        rightArm.f_104201_ += 1.3F;
                                        rightArm.f_104202_ += 1.9138273F;
                                        rightArm.f_104203_ = -1.15F;
                                        rightArm.f_104204_ = -0.125F;
                                        // The two equality tests choose f_104203_. If m_20185_
                                        // equals f_19790_ and m_20189_ equals f_19792_, the value
                                        // is 199.75; a difference in either pair gives 199.76335.
                                        if (player.m_20185_() == player.f_19790_ && player.m_20189_() == player.f_19792_)
                                        {
                                            leftArm.f_104203_ = 199.75F;
                                        }
                                        else leftArm.f_104203_ = 199.76335F;
                                        break;
                                    case 2:
                                        leftArm.f_104200_ -= 1.75F;
                                        leftArm.f_104201_ += 0.75F;
                                        leftArm.f_104202_ += 0.75F;
                                        leftArm.f_104204_ = 0.7F;

                                        rightArm.f_104200_ += 2.9F;
                                        rightArm.f_104201_ -= 0.25F;
                                        rightArm.f_104202_ -= 0.85F;
                                        rightArm.f_104203_ = -0.95F;
                                        rightArm.f_104204_ = 0.15F;
                                        if (player.m_20185_() == player.f_19790_ && player.m_20189_() == player.f_19792_)
                                        {
                                            leftArm.f_104203_ = 200.0F;
                                        }
                                        else
                                        {
                                            leftArm.f_104203_ = 200.01335F;
                                            leftArm.f_104205_ = -0.08617267F;
                                        }
                                        break;
                                }
                            }
                            else
                            {
                                // Uses the same run-progress banding as renderPlayerEvent. For
                                // example, runProgress 2 gives phase true and adds 0.85 to the
                                // left f_104201_, while runProgress 5 gives false and adds 0.25.
                                int runProgress = AVAClientUtil.getRunProgress(player);
                                boolean phase = runProgress <= 3 || (runProgress > 6 && runProgress <= 9);
                                switch (AVACommonUtil.getGun(player).getRunAnimationType())
                                {
                                    case 1:
                                        leftArm.f_104200_ -= 1.7F;
                                        // The compound assignment narrows the double result back
                                        // to float.
                                        leftArm.f_104201_ += phase ? 0.85D : 0.25D;
                                        leftArm.f_104202_ += 0.85F;
                                        leftArm.f_104204_ = phase ? 0 : -0.3F;
                                        leftArm.f_104205_ = phase ? -0.2F : 0;

                                        rightArm.f_104200_ += 0.45F;
                                        rightArm.f_104201_ += 0.6F;
                                        rightArm.f_104202_ += 4.4638276F;
                                        rightArm.f_104203_ = phase ? -1.35F : -1.15F;
                                        rightArm.f_104204_ = 0.175F;
                                        if (player.m_20185_() == player.f_19790_ && player.m_20189_() == player.f_19792_)
                                        {
                                            leftArm.f_104203_ = phase ? 200.45F : 200.7F;
                                        }
                                        else leftArm.f_104203_ = 0.013358736F + (phase ? 200.45F : 200.7F);
                                        break;
                                    // Uses the same numbers as held case 2, so type 2 gives the
                                    // armour arms one pose whether running or not.
                                    case 2:
                                        leftArm.f_104200_ -= 1.75F;
                                        leftArm.f_104201_ += 0.75F;
                                        leftArm.f_104202_ += 0.75F;
                                        leftArm.f_104204_ = 0.7F;

                                        rightArm.f_104200_ += 2.9F;
                                        rightArm.f_104201_ -= 0.25F;
                                        rightArm.f_104202_ -= 0.85F;
                                        rightArm.f_104203_ = -0.95F;
                                        rightArm.f_104204_ = 0.15F;
                                        if (player.m_20185_() == player.f_19790_ && player.m_20189_() == player.f_19792_)
                                        {
                                            leftArm.f_104203_ = 200.0F;
                                        }
                                        else
                                        {
                                            leftArm.f_104203_ = 200.01335F;
                                            leftArm.f_104205_ = -0.08617267F;
                                        }
                                        break;
                                }
                            }
                        }
                    }
                    // Reached for any model returned by getArmorModelHook, HumanoidModel or not.
                    boolean hasGlint = itemstack.m_41790_();
                    // Dyeable armour is drawn twice: first tinted by its colour, then the
                    // "overlay" texture untinted on top. The colour int is split into bytes;
                    // 0xA06540 gives red 160/255 = 0.627, green 101/255 = 0.396, blue 64/255 =
                    // 0.251.
                    if (armorItem instanceof DyeableLeatherItem)
                    {
                        int colour = ((DyeableLeatherItem) armorItem).m_41121_(itemstack);
                        float red = (colour >> 16 & 255) / 255.0F;
                        float green = (colour >> 8 & 255) / 255.0F;
                        float blue = (colour & 255) / 255.0F;
                        this.renderArmor(matrixStackIn, bufferIn, packedLightIn, hasGlint, model, red, green, blue, getArmorResource(player, itemstack, slotIn, null));
                        this.renderArmor(matrixStackIn, bufferIn, packedLightIn, hasGlint, model, 1.0F, 1.0F, 1.0F, getArmorResource(player, itemstack, slotIn, "overlay"));
                    }
                    else
                    {
                        this.renderArmor(matrixStackIn, bufferIn, packedLightIn, hasGlint, model, 1.0F, 1.0F, 1.0F, getArmorResource(player, itemstack, slotIn, null));
                    }
                }
            }
        }

        /**
         * Draws modelIn into a buffer from ItemRenderer.m_115211_ over RenderType.m_110458_ of the
         * armour texture, passing glintIn through, with the given tint and alpha 1.0.
         */
        private void renderArmor(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, boolean glintIn, net.minecraft.client.model.Model modelIn, float red, float green, float blue, ResourceLocation armorResource)
        {
            modelIn.m_7695_(matrixStackIn, ItemRenderer.m_115211_(bufferIn, RenderType.m_110458_(armorResource), false, glintIn), packedLightIn, OverlayTexture.f_118083_, red, green, blue, 1.0F);
        }
    }

    /**
     * Held-item layer installed at index 1 by the Pre handler. An entity with no AVAItemGun in
     * either hand falls back to ItemInHandLayer; otherwise both hands are drawn by doRender with
     * its own rotations and gun offsets.
     */
    public static class AVAHeldItemLayer<E extends LivingEntity, M extends HumanoidModel<E>> extends ItemInHandLayer<E, M>
    {
        public AVAHeldItemLayer(RenderLayerParent<E, M> renderer)
        {
            // Passes the client's m_91290_().m_234586_() renderer, the same one that doRender and
            // renderArmWithSpyglass call directly.
            super(renderer, Minecraft.m_91087_().m_91290_().m_234586_());
        }

        @Override
        protected void m_117184_(LivingEntity entity, ItemStack stack, ItemTransforms.TransformType transformType, HumanoidArm arm, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight)
        {
            // renderArmWithSpyglass is used only for a Player whose stack matches Items.f_151059_,
            // whose m_21211_ is this very stack object and whose f_20913_ is zero; the == test
            // compares object identity, not contents. Every other case goes to the superclass.
            if (entity instanceof Player && stack.m_150930_(Items.f_151059_) && entity.m_21211_() == stack && entity.f_20913_ == 0)
            {
                this.renderArmWithSpyglass(entity, stack, arm, poseStack, bufferSource, packedLight);
            }
            else super.m_117184_(entity, stack, transformType, arm, poseStack, bufferSource, packedLight);
        }

        @Override
        public void m_6494_(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, E entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
        {
            // A non-player entity more than 40 from Minecraft's f_91075_ entity is skipped
            // entirely, with no fallback render. When that entity is null, the distance check is
            // skipped.
            if (!(entity instanceof Player))
            {
                Entity local = Minecraft.m_91087_().f_91075_;
                if (local != null && local.m_20270_(entity) > 40F) return;
            }
            // firstStack is the stack later drawn as LEFT and secondStack the one drawn as RIGHT.
            // For a right-handed entity these are m_21206_ then m_21205_, and the two are swapped
            // otherwise.
            boolean isRightHanded = entity.m_5737_() == HumanoidArm.RIGHT;
            ItemStack firstStack = isRightHanded ? entity.m_21206_() : entity.m_21205_();
            ItemStack secondStack = isRightHanded ? entity.m_21205_() : entity.m_21206_();
            if (!(firstStack.m_41720_() instanceof AVAItemGun) && !(secondStack.m_41720_() instanceof AVAItemGun))
            {
                super.m_6494_(matrixStackIn, bufferIn, packedLightIn, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
                return;
            }

            if (!firstStack.m_41619_() || !secondStack.m_41619_())
            {
                matrixStackIn.m_85836_();
                // When the model's f_102610_ is true, both hands are moved up 0.75 and scaled by
                // half, inside the same bracket as the two doRender calls.
                if (this.m_117386_().f_102610_)
                {
                    float scale = 0.5F;
                    matrixStackIn.m_85837_(0.0D, 0.75D, 0.0D);
                    matrixStackIn.m_85841_(scale, scale, scale);
                }
                this.doRender(entity, secondStack, ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, matrixStackIn, bufferIn, packedLightIn);
                this.doRender(entity, firstStack, ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND, HumanoidArm.LEFT, matrixStackIn, bufferIn, packedLightIn);
                matrixStackIn.m_85849_();
            }
        }

        /**
         * Applies the m_5585_ part's transform with its f_104203_ clamped between -0.5235988 and
         * 1.5707964, so 2.0 becomes 1.5707964. The saved value is then restored, leaving the model
         * part as found. The item is offset by 2.5/16 = 0.15625 sideways (negative for LEFT) and
         * by -0.0625 in y, then drawn with TransformType.HEAD.
         */
        private void renderArmWithSpyglass(LivingEntity entity, ItemStack stack, HumanoidArm side, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight)
        {
            poseStack.m_85836_();
            ModelPart modelPart = this.m_117386_().m_5585_();
            float savedXRot = modelPart.f_104203_;
            modelPart.f_104203_ = Mth.m_14036_(modelPart.f_104203_, -0.5235988F, 1.5707964F);
            modelPart.m_104299_(poseStack);
            modelPart.f_104203_ = savedXRot;
            CustomHeadLayer.m_174483_(poseStack, false);
            boolean isLeft = side == HumanoidArm.LEFT;
            poseStack.m_85837_((isLeft ? -2.5F : 2.5F) / 16.0F, -0.0625D, 0.0D);
            Minecraft.m_91087_().m_91290_().m_234586_().m_109322_(entity, stack, ItemTransforms.TransformType.HEAD, false, poseStack, bufferSource, packedLight);
            poseStack.m_85849_();
        }

        /**
         * Does nothing for an empty stack. Otherwise it turns -110 degrees about f_122223_ and 180
         * degrees about f_122225_, and shifts 1/16 = 0.0625 sideways (negative for LEFT). It then
         * applies the gun offsets and draws with the given transform type and isLeft flag.
         */
        private void doRender(LivingEntity entityIn, ItemStack stackIn, ItemTransforms.TransformType transformTypeIn, HumanoidArm side, PoseStack matrixIn, MultiBufferSource bufferIn, int combinedLightIn)
        {
            if (!stackIn.m_41619_())
            {
                matrixIn.m_85836_();
                matrixIn.m_85845_(Vector3f.f_122223_.m_122240_(-110.0F));
                matrixIn.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));

                boolean isLeft = side == HumanoidArm.LEFT;
                matrixIn.m_85837_((isLeft ? -1 : 1) / 16F, 0.125D, -0.625D);

                // The offsets depend on the entity's held stack from AVACommonUtil.getHeldStack,
                // not on stackIn, so the items in both hands get the same shift. They are skipped
                // while m_21255_ is true.
                if (AVACommonUtil.getHeldStack(entityIn).m_41720_() instanceof AVAItemGun && !entityIn.m_21255_())
                {
                    AVAItemGun gun = AVACommonUtil.getGun(entityIn);
                    if (!entityIn.m_20142_())
                    {
                        // When not running, m_6144_ true picks the second offset instead of the
                        // first.
                        if (!entityIn.m_6144_())
                        {
                            matrixIn.m_85837_(0.115F, 0.25D, 0.01F);
                        }
                        else
                        {
                            matrixIn.m_85837_(0.125F, 0.05F, -0.2F);
                        }
                    }
                    else
                    {
                        int runProgress = AVAClientUtil.getRunProgress(entityIn);
                        boolean phase = runProgress <= 3 || (runProgress > 6 && runProgress <= 9);
                        // Run type 2 uses a fixed offset and one 65-degree turn. Type 1 and any
                        // other value use a z offset of -0.05 or -0.2 depending on phase, followed
                        // by three turns.
                        switch (gun.getRunAnimationType())
                        {
                            case 1:
                            default:
                                matrixIn.m_85837_(0.2F, 0.03F, phase ? -0.05F : -0.2F);
                                matrixIn.m_85845_(Vector3f.f_122223_.m_122240_(-25.0F));
                                matrixIn.m_85845_(Vector3f.f_122225_.m_122240_(-20.0F));
                                matrixIn.m_85845_(Vector3f.f_122227_.m_122240_(75.0F));
                                break;
                            case 2:
                                matrixIn.m_85837_(0.075F, 0.35F, 0.25F);
                                matrixIn.m_85845_(Vector3f.f_122223_.m_122240_(65.0F));
                                break;
                        }
                    }
                }

                Minecraft.m_91087_().m_91290_().m_234586_().m_109322_(entityIn, stackIn, transformTypeIn, isLeft, matrixIn, bufferIn, combinedLightIn);
                matrixIn.m_85849_();
            }
        }
    }
}

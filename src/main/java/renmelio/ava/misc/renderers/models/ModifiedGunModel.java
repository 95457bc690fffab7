/*
 * Builds a gun's held-item model whose pose changes with the gun's state: the constructor reads
 * the fire, reload, draw and aim counters from the stack's tags and the run progress from the
 * holder, and modifyPerspective turns them into rotation, translation and scale, which push
 * applies to the pose stack. The quad list adds lens geometry while aiming and keeps fire quads
 * per instance. A static editing mode shares state with that path: animateTick and control turn
 * keyboard input into edits of four Mode poses, animateHands and renderItems draw them with dimmed
 * light for unselected targets, and while ANIMATING is set modifyPerspective takes the edited item
 * pose instead of its inputs. LAST_RUN, LAST_IDLE and the per-item animation maps are static and
 * shared by every instance.
 */
package renmelio.ava.misc.renderers.models;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Transformation;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ForgeModelBakery;

import org.lwjgl.glfw.GLFW;

import renmelio.ava.entities.IHandleExtraGunModelTransformation;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.DummyScreen;
import renmelio.ava.misc.Loop;
import renmelio.ava.misc.Pair;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.renderers.AVABakedModel;
import renmelio.ava.misc.renderers.Animation;
import renmelio.ava.misc.renderers.AnimationFactory;
import renmelio.ava.misc.renderers.ModelRenderer;
import renmelio.ava.misc.renderers.Perspective;
import renmelio.ava.util.AVAClientUtil;
import renmelio.ava.util.AVACommonUtil;

@SuppressWarnings("deprecation")
public abstract class ModifiedGunModel extends AVABakedModel
{
	public static final float[] ZERO_A = fArr(0F);
	public static final Vector3f ZERO_V = v3f(0F);
	public static final float[] ONE_A = fArr(1F);
	public static final Vector3f ONE_V = v3f(1F);
	
	/**
	 * Fire textures are added to the atlas in addTextureAtlasSprite during the pre-stitch event,
	 * so getSprite can resolve them later.
	 */
	public static final ResourceLocation FIRE_TEXTURE_0 = new ResourceLocation("ava", "item/gun_effects/fire");
	public static final ResourceLocation FIRE_TEXTURE_2 = new ResourceLocation("ava", "item/gun_effects/fire2");
	public static final ResourceLocation FIRE_TEXTURE_3 = new ResourceLocation("ava", "item/gun_effects/fire3");
	public static final ResourceLocation FIRE_TEXTURE_0_GREEN = new ResourceLocation("ava", "item/gun_effects/fire_green");
	public static final ResourceLocation FIRE_TEXTURE_2_GREEN = new ResourceLocation("ava", "item/gun_effects/fire2_green");
	public static final ResourceLocation FIRE_TEXTURE_0_BLUE = new ResourceLocation("ava", "item/gun_effects/fire_blue");
	public static final ResourceLocation FIRE_TEXTURE_2_BLUE = new ResourceLocation("ava", "item/gun_effects/fire2_blue");
	/**
	 * Values are taken once when the model is built, so each instance reflects one moment; zero
	 * means the state is inactive, and a negative aim selects the backward aim animation.
	 */
	protected final int fire, reload, run, draw, aim;
	protected final AVAItemGun gun;
	public ModifiedGunModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
		CompoundTag compound = ((AVAItemGun)stack.m_41720_()).initTags(stack);
		this.fire = compound.m_128451_("fire");
		this.reload = compound.m_128451_("reload");
		// Run progress comes from the holding entity rather than from the stack's tags.
		this.run = AVAClientUtil.getRunProgress(entity);
		this.draw = compound.m_128451_("draw");
		this.aim = compound.m_128451_("aim");
		this.gun = (AVAItemGun) stack.m_41720_();
	}
	
	/**
	 * Registered through addSpecialModels so the flame model is baked and getFireQuads can look it
	 * up.
	 */
	protected static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:flame#inventory");
	protected static final Vector3f FLAME_PIVOT = new Vector3f(8, 8, 8);
	public static void addSpecialModels()
	{
		ForgeModelBakery.addSpecialModel(FIRE);
	}
	
	/**
	 * While true, modifyPerspective ignores its rotation, translation and scale arguments and uses
	 * copies of the edited LEFT_ITEM or RIGHT_ITEM pose instead.
	 */
	public static boolean ANIMATING = false;
	/**
	 * Current value picks what animateTick edits: 0 translates, 1 rotates, 2 scales; keys 1 to 3
	 * in control set it.
	 */
	public static final Loop TRANSFORM_MODE = new Loop(2);
	// 0 = Hand control, 1 = Objects control
	public static final Loop OBJECT_MODE = new Loop(1);
	/**
	 * Four edit targets, split by the hand flag into a hand pair and an item pair so OBJECT_MODE
	 * chooses which pair the keys act on; each holds its own selection flag and current pose.
	 */
	public enum Mode
	{
		LEFT_HAND(true), 
		RIGHT_HAND(true), 
		LEFT_ITEM(false),
		RIGHT_ITEM(false)
		;
		private final boolean hand;
		public final AtomicBoolean selected = new AtomicBoolean();
		private Perspective perspective = new Perspective();
		Mode(boolean hand)
		{
			this.hand = hand;
		}
		
		/**
		 * With selected false every mode of the group is visited; with selected true only the
		 * group's selected ones are.
		 */
		private static void forEach(boolean hand, boolean selected, Consumer<Mode> action)
		{
			Arrays.stream(values()).filter(mode -> hand == mode.hand && (!selected || mode.selected.get())).forEach(action);
		}
		
		/**
		 * Re-seeds this pose from a copy of the gun's right-hand first-person original, so later
		 * edits leave the gun's own pose untouched; stacks whose item is not an AVAItemGun are
		 * skipped.
		 */
		private void updateOrigin(Player player, ItemStack stack, boolean selected)
		{
			if (stack.m_41720_() instanceof AVAItemGun gun && (!selected || this.selected.get()))
				this.perspective = gun.getStaticModel(player, stack).getOriginalFpRight().copy();
		}
	}
	public static boolean INITIAL_UPDATE = false;
	/**
	 * Runs once per tick; the first call seeds both item poses from the held guns, guarded by
	 * INITIAL_UPDATE. Each transform case uses an else-if chain, so only the first held key in
	 * chain order counts and one axis changes per tick.
	 */
	public static void animateTick(Player player)
	{
		if (!INITIAL_UPDATE)
		{
			Mode.LEFT_ITEM.updateOrigin(player, player.m_21206_(), false);
			Mode.RIGHT_ITEM.updateOrigin(player, player.m_21205_(), false);
			INITIAL_UPDATE = true;
		}
		boolean shift = Screen.m_96638_();
		boolean handMode = OBJECT_MODE.current() == 0;
		boolean w = AVAClientUtil.keyDown(GLFW.GLFW_KEY_W);
		boolean a = AVAClientUtil.keyDown(GLFW.GLFW_KEY_A);
		boolean s = AVAClientUtil.keyDown(GLFW.GLFW_KEY_S);
		boolean d = AVAClientUtil.keyDown(GLFW.GLFW_KEY_D);
		boolean q = AVAClientUtil.keyDown(GLFW.GLFW_KEY_Q);
		boolean e = AVAClientUtil.keyDown(GLFW.GLFW_KEY_E);
		Perspective change = new Perspective(0F);
		switch (TRANSFORM_MODE.current())
		{
		case 0:
			// Example: W alone moves Y by 0.025, Shift+W moves Z by -0.025; in item mode A and D
			// swap sign on X, so A gives -0.025 there.
			float amount = 0.025F;
			if (shift)
			{
				if (w)
					change.withTranslation(0, 0, -amount);
				else if (s)
					change.withTranslation(0, 0, amount);
			}
			else if (w)
				change.withTranslation(0, amount, 0);
			else if (s)
				change.withTranslation(0, -amount, 0);
			else if (a)
				change.withTranslation(amount * (handMode ? 1 : -1), 0, 0);
			else if (d)
				change.withTranslation(-amount * (handMode ? 1 : -1), 0, 0);
			break;
		case 1:
			// Rotation steps by 1 per tick, and hand and item modes map keys to different axes: A
			// rotates Z by -1 for hands but Y by +1 for items.
			amount = 1;
			if (handMode)
			{
				if (w)
					change.withRotation(-amount, 0, 0);
				else if (s)
					change.withRotation(amount, 0, 0);
				else if (a)
					change.withRotation(0, 0, -amount);
				else if (d)
					change.withRotation(0, 0, amount);
				else if (q)
					change.withRotation(0, -amount, 0);
				else if (e)
					change.withRotation(0, amount, 0);
			}
			else
				if (w)
					change.withRotation(amount, 0, 0);
				else if (s)
					change.withRotation(-amount, 0, 0);
				else if (a)
					change.withRotation(0, amount, 0);
				else if (d)
					change.withRotation(0, -amount, 0);
				else if (q)
					change.withRotation(0, 0, amount);
				else if (e)
					change.withRotation(0, 0, -amount);
			break;
		case 2:
			// Q, W, E grow and A, S, D shrink by 0.025; for items W and E act on Z and Y instead
			// of Y and Z.
			amount = 0.025F;
			if (handMode)
			{
				if (q)
					change.withScale(amount, 0, 0);
				else if (w)
					change.withScale(0, amount, 0);
				else if (e)
					change.withScale(0, 0, amount);
				else if (a)
					change.withScale(-amount, 0, 0);
				else if (s)
					change.withScale(0, -amount, 0);
				else if (d)
					change.withScale(0, 0, -amount);
			}
			else
				if (q)
					change.withScale(amount, 0, 0);
				else if (w)
					change.withScale(0, 0, amount);
				else if (e)
					change.withScale(0, amount, 0);
				else if (a)
					change.withScale(-amount, 0, 0);
				else if (s)
					change.withScale(0, 0, -amount);
				else if (d)
					change.withScale(0, -amount, 0);
			break;
		}
		change.round(3);
		// Only the selected modes of the active group take the delta, and each sum is rounded
		// again after adding.
		Mode.forEach(handMode, true, mode -> 
		{
			mode.perspective = mode.perspective.add(change);
			mode.perspective.round(3);
		});
	}
	
	/**
	 * Handles single key presses for the editor; handMode is read before any OBJECT_MODE change so
	 * M clears the group that was active.
	 */
	public static void control(int keyCode, int scanCode, int modifiers)
	{
		boolean handMode = OBJECT_MODE.current() == 0;
		Player player = Minecraft.m_91087_().f_91074_;
		// Delete resets selected hand poses and re-seeds selected item poses from the guns now
		// held in each hand.
		if (keyCode == GLFW.GLFW_KEY_DELETE && player != null)
		{
			Mode.forEach(true, true, mode -> mode.perspective.reset());
			Mode.RIGHT_ITEM.updateOrigin(player, player.m_21205_(), true);
			Mode.LEFT_ITEM.updateOrigin(player, player.m_21206_(), true);
		}
		else if (keyCode == GLFW.GLFW_KEY_1)
			TRANSFORM_MODE.set(0);
		else if (keyCode == GLFW.GLFW_KEY_2)
			TRANSFORM_MODE.set(1);
        else if (keyCode == GLFW.GLFW_KEY_3)
            TRANSFORM_MODE.set(2);
        else if (keyCode == GLFW.GLFW_KEY_Z || keyCode == GLFW.GLFW_KEY_X || keyCode == GLFW.GLFW_KEY_C)
        {
        	// Z steps the left flag as primary; X swaps the pair so the same stepping treats the
        	// right flag as primary.
        	Pair<AtomicBoolean, AtomicBoolean> modes = handMode ? Pair.of(Mode.LEFT_HAND.selected, Mode.RIGHT_HAND.selected) : Pair.of(Mode.LEFT_ITEM.selected, Mode.RIGHT_ITEM.selected);
			if (keyCode == GLFW.GLFW_KEY_X)
				Pair.swap(modes);
        	AtomicBoolean left = modes.getA();
        	AtomicBoolean right = modes.getB();
        	if (keyCode == GLFW.GLFW_KEY_C)
			{
				// C turns both on unless both are already on, in which case both go off.
				boolean enable = !left.get() || !right.get();
				left.set(enable);
				right.set(enable);
			}
			else
				if (!left.get())
					left.set(true);
				else if (right.get())
					right.set(false);
				else
					left.set(false);
        }
        else if (keyCode == GLFW.GLFW_KEY_I)
        	DummyScreen.INFO = !DummyScreen.INFO;
        else if (keyCode == GLFW.GLFW_KEY_M)
        {
        	// Advancing the mode first and clearing afterwards leaves the newly active group with
        	// no carried-over selection.
        	OBJECT_MODE.next();
			Mode.forEach(handMode, false, mode -> mode.selected.set(false));
        }
        else if (keyCode == GLFW.GLFW_KEY_P)
        {
			// Prints every pose, hands before items, through Perspective.toCode with the mode's
			// name.
			System.out.println("-------------------------------------------------------------------------------------------------------------------------------------");
			Mode.forEach(true, false, mode -> System.out.println(mode.perspective.toCode(mode.name())));
			Mode.forEach(false, false, mode -> System.out.println(mode.perspective.toCode(mode.name())));
        }
	}

	/**
	 * Each hand pose is wrapped as a single keyframe at time 0, so the hands hold the edited pose;
	 * unselected hands get reduced light.
	 */
	public static void animateHands(RenderHandEvent event, LocalPlayer player, float partialTicks)
	{
		AnimationFactory.renderHandAnimations(event, player, Pair.of(ImmutableList.of(new Animation(0, Mode.LEFT_HAND.perspective)), ImmutableList.of(new Animation(0, Mode.RIGHT_HAND.perspective))), 0, Pair.of(getLightFor(Mode.LEFT_HAND.selected, event.getPackedLight()), getLightFor(Mode.RIGHT_HAND.selected, event.getPackedLight())), partialTicks);
	}
	
    /**
     * Renders fresh stacks of the held items, so tag counters on the real stacks (fire, aim and so
     * on) do not drive the pose. LEFT is set only around the left render so modifyPerspective
     * picks LEFT_ITEM for it, then cleared for the right.
     */
    public static void renderItems(MultiBufferSource buffer, PoseStack stack, LocalPlayer player, int light)
    {
        ItemStack item = new ItemStack(player.m_21206_().m_41720_());
        ItemStack item2 = new ItemStack(player.m_21205_().m_41720_());
        item2.m_41784_();
        LEFT = true;
        renderItem(player, Minecraft.m_91087_().m_91290_().m_234586_(), HumanoidArm.LEFT, stack, buffer, getLightFor(Mode.LEFT_ITEM.selected, light), item);
        LEFT = false;
        renderItem(player, Minecraft.m_91087_().m_91290_().m_234586_(), HumanoidArm.RIGHT, stack, buffer, getLightFor(Mode.RIGHT_ITEM.selected, light), item2);
    }
    
    private static void renderItem(AbstractClientPlayer player, ItemInHandRenderer renderer, HumanoidArm hand, PoseStack stack, MultiBufferSource buffer, int light, ItemStack item)
    {
        // Nothing is drawn when player.m_150108_() is true.
        if (!player.m_150108_())
        {
            boolean main = hand == HumanoidArm.RIGHT;
            // Right maps to the player's main arm and left to the opposite arm, so a left-handed
            // player gets mirrored placement.
            HumanoidArm arm = main ? player.m_5737_() : player.m_5737_().m_20828_();
            stack.m_85836_();
            int armSign = arm == HumanoidArm.RIGHT ? 1 : -1;
            // armSign mirrors the sideways offset: 0.56 for a right arm, -0.56 for a left one; the
            // push/pop pair keeps the offset local to this item.
            stack.m_85837_(armSign * 0.56F, -0.52F, -0.72F);
            renderer.m_109322_(player, item, arm == HumanoidArm.RIGHT ? ItemTransforms.TransformType.FIRST_PERSON_RIGHT_HAND : ItemTransforms.TransformType.FIRST_PERSON_LEFT_HAND, !main, stack, buffer, light);
            stack.m_85849_();
        }
    }
    
	/**
	 * Selected targets keep their light; others get the packed light value halved by integer
	 * division.
	 */
	private static int getLightFor(AtomicBoolean selected, int light)
	{
		return selected.get() ? light : light / 2;
	}
	
	/**
	 * Copies the parent's quads so appending lens quads does not change the parent's list; lenses
	 * are added only when there is geometry and fast assets are off.
	 */
	@Override
	public List<BakedQuad> m_213637_(@org.jetbrains.annotations.Nullable BlockState state, @org.jetbrains.annotations.Nullable Direction side, RandomSource rand)
	{
		List<BakedQuad> list = new ArrayList<>(super.m_213637_(state, side, rand));
		if (!list.isEmpty() && !useFastAssets())
		{
			Pair<ModelResourceLocation, ModelResourceLocation> pair = getLensModel();
			if (!pair.isEmpty())
			{
				// Fully aimed means aim equals the gun's aim time; then the second lens model is
				// used, otherwise the first one only when lens tint is enabled.
				boolean aiming = aim == gun.getAimTime(stack, true);
				ModelResourceLocation lens = null;
				if (aiming)
					lens = pair.getB();
				else if (AVAClientConfig.ENABLE_LENS_TINT.get())
					lens = pair.getA();
				if (lens != null)
					list.addAll(get(lens));
			}
		}
		return list;
	}
	
	protected ModelResourceLocation getFireModel() { return FIRE; }
	/**
	 * Filled on the first request with fire active and then reused for this instance, so the
	 * transform passed on later calls is not applied again.
	 */
	private final List<BakedQuad> fireQuads = new ArrayList<>();
	protected Pair<ModelResourceLocation, ModelResourceLocation> getLensModel() { return Pair.empty(); }
	protected List<BakedQuad> getFireQuads(Consumer<BakedQuad> transform)
	{
		// Returns an empty list while fire is zero or when a subclass returns no fire model.
		if (getFireModel() != null && fire != 0)
		{
			if (fireQuads.isEmpty())
				fireQuads.addAll(get(getFireModel(), transform));
			return fireQuads;
		}
		return Collections.emptyList();
	}
	protected List<BakedQuad> getFireQuads() { return this.getFireQuads(m -> {}); }
	
	protected TextureAtlasSprite getSprite(ResourceLocation loc)
	{
		return Minecraft.m_91087_().m_91258_(TextureAtlas.f_118259_).apply(loc);
	}
	
	/**
	 * Must run in the texture pre-stitch event so all seven fire sprites are in the atlas.
	 */
	public static void addTextureAtlasSprite(TextureStitchEvent.Pre event)
	{
		event.addSprite(FIRE_TEXTURE_0);
		event.addSprite(FIRE_TEXTURE_2);
		event.addSprite(FIRE_TEXTURE_3);
		event.addSprite(FIRE_TEXTURE_0_GREEN);
		event.addSprite(FIRE_TEXTURE_2_GREEN);
		event.addSprite(FIRE_TEXTURE_0_BLUE);
		event.addSprite(FIRE_TEXTURE_2_BLUE);
	}
	public BakedModel modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemTransforms.TransformType type, PoseStack mat) { return modifyPerspective(rotation, translation, scale, type, mat, true); }
	/**
	 * Last run and idle poses, used to blend the switch between the two states. preTick clears one
	 * of them each tick depending on player.m_20142_(), so a blend only uses a pose kept from the
	 * most recent switch.
	 */
	private static Perspective LAST_RUN = Perspective.EMPTY, LAST_IDLE = Perspective.EMPTY;
	public static void preTick(Player player)
	{
		if (!player.m_20142_())
			LAST_RUN = Perspective.EMPTY;
		else
			LAST_IDLE = Perspective.EMPTY;
	}
	
	/**
	 * Built lazily per item on first aim and never rebuilt, so their keyframe times come from the
	 * aim time seen at that first use.
	 */
	protected static final Map<Item, List<Animation>> AIM_ANIMATIONS = new HashMap<>();
	protected static final Map<Item, List<Animation>> AIM_BACKWARD_ANIMATIONS = new HashMap<>();
	public static boolean LEFT;
	public BakedModel modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemTransforms.TransformType type, PoseStack mat, boolean shouldTiltDefault)
	{
		if (ANIMATING)
		{
			Perspective perspective = (!LEFT ? Mode.RIGHT_ITEM : Mode.LEFT_ITEM).perspective;
			rotation = perspective.rotation.m_122281_();
			translation = perspective.translation.m_122281_();
			scale = perspective.scale.m_122281_();
		}
		// In the GUI a separate texture model may replace this one; if none is found, the normal
		// path continues.
		if (type == ItemTransforms.TransformType.GUI && AVAClientUtil.USE_TEXTURE_MODEL_GUI && AVAClientConfig.GUI_FAST_ASSETS.get())
		{
			BakedModel model = getOtherModel(ModelRenderer.TEXTURE_MODELS.get(stack.m_41720_()));
			if (model != null)
				return model;
		}
		// GUI transforms are left as given; NONE is modified only when run and aim are both zero.
		if (type != ItemTransforms.TransformType.GUI && (type != ItemTransforms.TransformType.NONE || run == 0 && aim == 0))
		{
			// Third-person views and non-player holders get only the entity's extra
			// transformation, and only when it holds an AVAItemGun in the main hand.
			if (type == ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND || type == ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND || !(entity instanceof Player))
			{
				if (entity instanceof IHandleExtraGunModelTransformation && entity.m_21205_().m_41720_() instanceof AVAItemGun)
					((IHandleExtraGunModelTransformation) entity).modifyItemModel(rotation, translation, scale);
			}
			else
			{
				Player player = (Player) entity;
				// Run and reload poses below apply only when the off hand holds no gun.
				boolean offHandEmpty = !(entity.m_21206_().m_41720_() instanceof AVAItemGun);
				boolean bobbed = ANIMATING;
				if (fire != 0 && shouldTiltDefault && AVAClientConfig.FP_FIRE_ANIMATION.get())
					this.fireTilt(rotation, translation);
				if (aim != 0 && gun.getScopeType(stack).animated(stack))
				{
					// Forward keyframes hold the original pose for frames 0 to 1 and the aiming
					// pose from aimTime-1 on; a negative aim is shifted by aim time into the
					// backward list. Example: aim time 10 and aim -3 give time 7, between the
					// aiming pose at 1 and the original at 9.
					if (aim > 0)
						copy(getPerspectiveInBetween(AIM_ANIMATIONS.computeIfAbsent(gun, empty -> new ArrayList<Animation>()
						{
							{
								add(new Animation(0, getOriginalFpRight()));
								add(new Animation(1, getOriginalFpRight()));
								add(new Animation(gun.getAimTime(stack, true) - 1, getModifiedAimingPosition()));
								add(new Animation(gun.getAimTime(stack, true), getModifiedAimingPosition()));
							}
						}), aim), rotation, translation, scale);
					else
						copy(getPerspectiveInBetween(AIM_BACKWARD_ANIMATIONS.computeIfAbsent(gun, empty -> new ArrayList<Animation>()
						{
							{
								add(new Animation(0, getModifiedAimingPosition()));
								add(new Animation(1, getModifiedAimingPosition()));
								add(new Animation(gun.getAimTime(stack, true) - 1, getOriginalFpRight()));
								add(new Animation(gun.getAimTime(stack, true), getOriginalFpRight()));
							}
						}), aim + gun.getAimTime(stack, true)), rotation, translation, scale);
					if (fire != 0)
						translation.m_122272_(0, 0, 0.1F);
					if (AVACommonUtil.isMovingOnGroundClient(player))
						this.bobPartial(rotation, translation, player.f_19797_, getBobScale(player, true), false);
					// Marks the pose as already bobbed so the idle branch below does not bob it
					// again.
					bobbed = true;
				}
				else if (player.m_6084_() && !player.m_20096_() && AVAClientConfig.FP_JUMP_ANIMATION.get() && reload == 0 && fire <= 0 && !AVAWeaponUtil.isWeaponDrawing(stack))
					translation.m_122272_(0, getJump(), 0);
				// Applied after the aim and jump steps, so an active draw animation replaces their
				// pose.
				if (AVAWeaponUtil.isWeaponDrawing(stack) && !this.getDrawAnimation().isEmpty() && AVAClientConfig.FP_DRAW_ANIMATION.get())
					copy(getPerspectiveInBetween(getDrawAnimation(), draw), rotation, translation, scale);
				// Run, reload and idle are exclusive, checked in that order.
				if (run != 0 && AVAClientConfig.FP_RUN_ANIMATION.get())
				{
					if (offHandEmpty)
					{
						Perspective perspective = getPerspectiveInBetween(getRunAnimation(), run);
						copy(perspective, rotation, translation, scale);
						// Eases from the last idle pose toward the run pose by Minecraft's
						// m_91296_() value, then stores the unblended run pose.
						if (!LAST_IDLE.isEmpty())
							copy(LAST_IDLE.getPerspectivePartial(perspective, Minecraft.m_91087_().m_91296_()), rotation, translation, scale);
						LAST_RUN = perspective;
					}
				}
				else if (reload != 0 && AVAClientConfig.FP_RELOAD_ANIMATION.get())
				{
					if (offHandEmpty)
						copy(getPerspectiveInBetween(getReloadAnimation(), reload), rotation, translation, scale);
				}
				else if (!bobbed && fire == 0)
				{
					this.bobPartial(rotation, translation, getBobScale(player, false));
					// The idle pose is stored before blending, so LAST_IDLE never contains the run
					// blend.
					Perspective perspective = new Perspective(rotation, translation, scale);
					LAST_IDLE = perspective;
					if (!LAST_RUN.isEmpty())
						copy(LAST_RUN.getPerspectivePartial(perspective, Minecraft.m_91087_().m_91296_()), rotation, translation, scale);
				}
			}
		}
		return push(rotation, translation, scale, mat);
	}
	
	/**
	 * An identity transformation is not pushed; returning this lets the caller render this model
	 * with the applied pose.
	 */
	protected BakedModel push(Vector3f rotation, Vector3f translation, Vector3f scale, PoseStack mat)
	{
		Transformation transformationMatrix = this.getTransformationMatrix(rotation, translation, scale);
		if (!transformationMatrix.isIdentity())
			transformationMatrix.push(mat);
		return this;
	}
	
	/**
	 * Aiming bob uses translation 0.075 on X and Y and none on Z, cut to 0.03375 when
	 * player.m_6144_() is true; otherwise a uniform 0.8 is used.
	 */
	public Perspective getBobScale(Player player, boolean aiming)
	{
		if (aiming)
		{
			float transScale = 0.075F;
			if (player.m_6144_())
				transScale *= 0.45F;
			return new Perspective(1, 1, 1, transScale, transScale, 0, 1, 1, 1);
		}
		return new Perspective(0.8F);
	}
	
	public float getJump()
	{
		// Jump lift is 0.175 while running and 0.75 otherwise.
		return run != 0 ? 0.175F : 0.75F;
	}
	
	public Perspective getAimingPosition()
	{
		// Returning null makes getModifiedAimingPosition return null as well.
		return null;
	}
	
	protected boolean fireTilt(Vector3f rotation, Vector3f translation) { return this.fireTilt(rotation, translation, 2.5F, 1.25F); }
	private static final Map<Item, Pair<Float, Float>> TILTS = new HashMap<>();
	private static final Map<Item, List<Animation>> TILT_ANIMATIONS = new HashMap<>();
	/**
	 * With more than two fire frames, a cached two-keyframe animation goes from no tilt at 0 to
	 * rotX and tsltZ at the frame count; otherwise the tilt scales linearly. Y always rises by
	 * 0.15. Both caches are keyed by item, so the rotX and tsltZ from the first call stay fixed.
	 */
	protected boolean fireTilt(Vector3f rotation, Vector3f translation, float rotX, float tsltZ)
	{
		boolean shouldTilt = fire != 0;
		if (shouldTilt)
		{
			AVAItemGun gun = (AVAItemGun) stack.m_41720_();
			int count = gun.getFireAnimation(stack);
			if (count > 2)
			{
				List<Animation> animations = TILT_ANIMATIONS.computeIfAbsent(gun, e -> 
				{
					List<Animation> list = new ArrayList<>();
					list.add(new Animation(0, Perspective.EMPTY));
					list.add(new Animation(gun.getFireAnimation(stack), Perspective.rotation(rotX, 0, 0).withTranslation(0, 0, tsltZ)));
					return list;
				});
				Perspective perspective = getPerspectiveInBetween(animations, fire);
				rotation.m_122272_(perspective.rotation.m_122239_(), 0, 0);
				translation.m_122272_(0, 0.15F, perspective.translation.m_122269_());
			}
			else
			{
				// Example: value 2.5, fire 1, frame count 2, partial 0.5 give 2.5 * 1 / 2 * 0.5 =
				// 0.625.
				Function<Float, Float> mapper = i -> i * fire / gun.getFireAnimation(stack) * Minecraft.m_91087_().m_91296_();
				Pair<Float, Float> tilt = TILTS.computeIfAbsent(gun, e -> Pair.of(rotX, tsltZ)).mapNew(mapper, mapper);
				rotation.m_122272_(tilt.getA(), 0, 0);
				translation.m_122272_(0, 0.15F, tilt.getB());
			}
		}
		return shouldTilt;
	}
	
	protected abstract ArrayList<Animation> getRunAnimation();
	protected abstract ArrayList<Animation> getReloadAnimation();
	protected Perspective getModifiedAimingPosition()
	{
		Perspective origin = getAimingPosition();
		if (origin == null)
			return null;
		else
		{
			// Works on a copy so the subclass's pose is not changed: Y rotation gains 0.435, X
			// translation 0.035 and Y translation 0.0075.
			Perspective perspective = Perspective.copy(origin);
			perspective.rotation.m_122272_(0, 0.435F, 0);
			perspective.translation.m_122272_(0.035F, 0.0075F, 0);
			return perspective;
		}
	}
	
	protected List<Animation> getDrawAnimation()
	{
		// An empty list skips the draw step in modifyPerspective.
		return new ArrayList<>();
	}

	/**
	 * Used as the non-aiming keyframe of both aim animations and as the seed pose for the item
	 * editor.
	 */
	public abstract Perspective getOriginalFpRight();
}

/*
 * Defines a gun item whose behaviour comes from a map of stat values, read either as base values
 * or through the stack's attachment manager. State that differs between stacks lives in the stack
 * tag: ammo, plus the counters reload, fire, draw, aim, idle and interact, and a float cooldown
 * named ticks. fire checks firable, computes spread, spawns a BulletEntity, spends a round,
 * applies recoil and shake, and calls preReload when the magazine runs dry. preReload sets the
 * reload counter to 1, m_6883_ counts it up to the reload time, and then reload fills ammo from
 * inventory magazines, ammo kits or, in competitive mode, an inner_capacity reserve. Nested
 * Properties collects the stats, sounds and attachments the constructor consumes, ScopeTypes lists
 * scope kinds, and Serializer turns a gun's mutable stats into JSON and back.
 */
package renmelio.ava.items.guns;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.apache.logging.log4j.util.BiConsumer;

import renmelio.ava.blocks.IDifficultyScaledHostile;
import renmelio.ava.entities.IAVARangedAttackMob;
import renmelio.ava.entities.objects.item.GunItemEntity;
import renmelio.ava.entities.scanhits.BulletEntity;
import renmelio.ava.items.miscs.Ammo;
import renmelio.ava.items.miscs.AmmoKit;
import renmelio.ava.items.miscs.GunStatsMap;
import renmelio.ava.items.miscs.IClassification;
import renmelio.ava.items.miscs.ICustomModel;
import renmelio.ava.items.miscs.ICustomTooltip;
import renmelio.ava.items.miscs.IHasRecipe;
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.items.miscs.attachments.GunAttachmentCategory;
import renmelio.ava.items.miscs.attachments.GunAttachmentManager;
import renmelio.ava.items.miscs.attachments.GunAttachmentTypes;
import renmelio.ava.items.miscs.stats.BooleanGunStat;
import renmelio.ava.items.miscs.stats.FloatGunStat;
import renmelio.ava.items.miscs.stats.FloatPairGunStat;
import renmelio.ava.items.miscs.stats.GunStat;
import renmelio.ava.items.miscs.stats.GunStatBuilder;
import renmelio.ava.items.miscs.stats.GunStatFunctions;
import renmelio.ava.items.miscs.stats.GunStatTypes;
import renmelio.ava.items.miscs.stats.IntegerGunStat;
import renmelio.ava.items.miscs.stats.ItemGunStat;
import renmelio.ava.items.miscs.stats.ScopeGunStat;
import renmelio.ava.misc.AVAConstants;
import renmelio.ava.misc.AVAItemGroups;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.Pair;
import renmelio.ava.misc.PlayerStances;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.config.AVAServerConfig;
import renmelio.ava.misc.renderers.CacheableGunModel;
import renmelio.ava.misc.renderers.Model;
import renmelio.ava.misc.renderers.models.ModifiedGunModel;
import renmelio.ava.util.AVACommonUtil;

import static renmelio.ava.items.miscs.stats.GunStatTypes.*;

/**
 * Each instance is one registered gun shared by all its stacks, so anything that differs between
 * stacks is kept in the stack tag and not in fields.
 */
public class AVAItemGun extends Item implements IHasRecipe, IClassification, ICustomModel, ICustomTooltip
{
    /**
     * One RandomSource shared by every gun. It feeds fire pitch, bullet damage floating, shake
     * direction, the monster alert roll and the reload voice chance.
     */
    protected static final RandomSource random = RandomSource.m_216327_();
    /**
     * The same map object as the Properties' stats, so the defaults the constructor fills in are
     * also written into that Properties map.
     */
    private final GunStatsMap stats;
    private final Properties properties;
    private final RegistryObject<SoundEvent> shootSound;
    private final RegistryObject<SoundEvent> reloadSound;
    private final RegistryObject<SoundEvent> scopeSound;
    protected final RegistryObject<SoundEvent> drawSound;
    private final Recipe recipe;
    /**
     * The gun this one is a skin of, or this gun itself when it has none.
     */
    private final AVAItemGun master;
    /**
     * Every gun sharing this master, the master included. Only the master's list is filled,
     * because sub guns add themselves to the master's list and not to their own.
     */
    public List<AVAItemGun> subGuns = new ArrayList<AVAItemGun>();
    /**
     * Client-only model getter set by setCustomModel. getCustomModel returns null while it is
     * unset.
     */
    @OnlyIn(Dist.CLIENT)
    private Model.ModelGetter model;
    /**
     * The first baked model passed to getCustomModel, kept as the base that getStaticModel builds
     * on.
     */
    @OnlyIn(Dist.CLIENT)
    private BakedModel originModel;
    /**
     * Built lazily by getStaticModel on first use and reused afterwards.
     */
    @OnlyIn(Dist.CLIENT)
    private ModifiedGunModel staticModel;
    /**
     * Built once in the constructor and merged into the main-hand modifiers by
     * getAttributeModifiers.
     */
    private final Multimap<Attribute, AttributeModifier> attributeModifiers;
    private final AVAWeaponUtil.Classification classification;
    /**
     * Stat overrides per attachment type. Both this map and the category map below are the
     * Properties' own maps, taken by reference.
     */
    private final Map<GunAttachmentTypes, Map<GunStatTypes, GunStat<?>>> attachmentTypes;
    private final Map<GunAttachmentCategory, List<GunAttachmentTypes>> attachmentCategories;

    /**
     * A fixed UUID, so the movement modifier built in getAttributeModifiers carries the same
     * identity each time it is rebuilt.
     */
    protected static final UUID MOVEMENT_SPEED_MODIFIER = UUID.fromString("2A52D429-3349-462E-9191-78783205BFBE");
    /**
     * Overlay texture locations. ScopeTypes entries take their textures from these constants.
     */
    public static final ResourceLocation MOSIN_NAGANT_TEXTURE = new ResourceLocation("ava:textures/overlay/mosin_nagant.png");
    public static final ResourceLocation MOSIN_NAGANT_TEXTURE_2 = new ResourceLocation("ava:textures/overlay/mosin_nagant_2.png");
    public static final ResourceLocation MOSIN_NAGANT_TEXTURE_3 = new ResourceLocation("ava:textures/overlay/mosin_nagant_3.png");
    public static final ResourceLocation MOSIN_NAGANT_TEXTURE_4 = new ResourceLocation("ava:textures/overlay/mosin_nagant_4.png");
    public static final ResourceLocation KNUTS_M110_TEXTURE = new ResourceLocation("ava:textures/overlay/knuts_m110.png");
    public static final ResourceLocation KNUTS_M110_TEXTURE_2 = new ResourceLocation("ava:textures/overlay/knuts_m110_2.png");
    public static final ResourceLocation M202_TEXTURE = new ResourceLocation("ava:textures/overlay/m202.png");

    public AVAItemGun(Properties gunProperties, Recipe recipe)
    {
        this(gunProperties, recipe, AVAItemGroups.MAIN);
    }

    public AVAItemGun(Properties gunProperties, Recipe recipe, CreativeModeTab group)
    {
        // The raw CAPACITY value goes to m_41503_. The cast requires CAPACITY to be present and to
        // hold an Integer before any default is filled in.
        super(new Item.Properties().m_41487_(1).m_41491_(group).m_41503_((Integer) gunProperties.stats.get(GunStatTypes.CAPACITY).getValue()));
        this.stats = gunProperties.stats;
        this.properties = gunProperties;
        this.shootSound = gunProperties.shootSound;
        this.reloadSound = gunProperties.reloadSound;
        this.scopeSound = gunProperties.scopeSound == null ? AVASounds.AIM : gunProperties.scopeSound;
        // putIfAbsent keeps any value already set through Properties and only fills gaps. Later
        // defaults read earlier ones, so this order matters.
        stats.putIfAbsent(AUTOMATIC, BooleanGunStat.bool(true, true));
        stats.putIfAbsent(CROSSHAIR, BooleanGunStat.bool(true, true));
        stats.putIfAbsent(REQUIRE_AIM, BooleanGunStat.bool(false, false));
        stats.putIfAbsent(SILENCED, BooleanGunStat.bool(false, false));
        stats.putIfAbsent(RELOAD_INTERACTABLE, BooleanGunStat.bool(false, false));
        stats.putIfAbsent(BULLET_TRAIL, BooleanGunStat.bool(false, false));
        // Fire rate becomes a whole number of ticks per shot: a rate of 10 gives round(20 / 10) =
        // 2. A rate of 0 gives round of infinity, which Java returns as Integer.MAX_VALUE.
        int ticksPerShot = Math.round(20.0F / this.<Float>getStatValue(FIRE_RATE));
        // Semi-automatic guns get at least 3 fire-animation ticks, so a rate of 10 yields 3 rather
        // than 2; automatic guns use the tick count as is. This read relies on AUTOMATIC having
        // been defaulted above.
        stats.putIfAbsent(FIRE_ANIMATION_TIME, IntegerGunStat.integer(this.<Boolean>getStatValue(AUTOMATIC) ? ticksPerShot : Math.max(3, ticksPerShot)));
        stats.putIfAbsent(AIM_TIME, IntegerGunStat.integer(-1));
        stats.putIfAbsent(SHAKE_FACTOR, FloatGunStat.floating(1.0F));
        stats.putIfAbsent(SPREAD_RECOVERY_FACTOR, FloatGunStat.floating(1.5F));
        // Spread recovery and recoil compensation default from base accuracy and stability, read
        // with the empty stack, a null player and modified false, so no attachment lookup happens
        // during construction.
        stats.putIfAbsent(SPREAD_RECOVERY, FloatGunStat.floating(GunStatFunctions.SPREAD_RECOVERY.apply(getAccuracy(ItemStack.f_41583_, null, false))));
        stats.putIfAbsent(RECOIL_COMPENSATION, FloatGunStat.floating(getStability(ItemStack.f_41583_, null, false)));
        stats.putIfAbsent(ATTACK_DAMAGE_FLOATING, FloatPairGunStat.pair(Pair.of(0.0F, 0.0F)));
        stats.putIfAbsent(SCOPE_TYPE, ScopeGunStat.scope(ScopeTypes.NONE));
        stats.putIfAbsent(HELD_ANIMATION_TYPE, IntegerGunStat.integer(1));
        stats.putIfAbsent(RUN_ANIMATION_TYPE, IntegerGunStat.integer(1));
        this.recipe = recipe;
        // A skinned gun joins its master's subGuns, which requires the master to be constructed
        // first.
        if (gunProperties.master != null)
        {
            this.master = gunProperties.master;
            gunProperties.master.subGuns.add(this);
        }
        else
        {
            this.master = this;
            this.subGuns.add(this);
        }
        // Adds Integer.MAX_VALUE to attribute f_22283_ under the UUID f_41375_ inherited from
        // Item.
        ImmutableMultimap.Builder<Attribute, AttributeModifier> map = ImmutableMultimap.builder();
        map.put(Attributes.f_22283_, new AttributeModifier(AVAItemGun.f_41375_, "Weapon modifier", Integer.MAX_VALUE, AttributeModifier.Operation.ADDITION));
        this.attributeModifiers = map.build();
        // addToList registers this gun with its classification, and its return value is what gets
        // stored.
        this.classification = gunProperties.classification.addToList(this);
        this.drawSound = gunProperties.drawSound;
        ((Ammo) this.<RegistryObject<Item>>getStatValue(AMMO_TYPE).get()).add(this);
        // Taken by reference from Properties, so later changes to that Properties object show
        // through here.
        this.attachmentTypes = gunProperties.attachments;
        this.attachmentCategories = gunProperties.attachmentCategories;
    }

    public Properties getProperties()
    {
        return this.properties;
    }

    /**
     * True only for instances of AVASpecialWeapon and its subclasses.
     */
    public boolean isSpecial()
    {
        return this instanceof AVASpecialWeapon;
    }

    /**
     * Steps the per-stack counters on each call. Entities that fail m_6084_ or are not players are
     * skipped entirely. When the stack is not the selected one, reload, draw, ticks, fire, idle
     * and aim are zeroed, so switching away cancels a reload in progress and restarts the draw on
     * return.
     */
    @Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected)
    {
        if (!entityIn.m_6084_() || !(entityIn instanceof Player))
            return;
        Player player = (Player) entityIn;
        CompoundTag compound = initTags(stack);
        if (!isSelected)
        {
            compound.m_128405_("reload", 0);
            compound.m_128405_("draw", 0);
            compound.m_128350_("ticks", 0);
            compound.m_128405_("fire", 0);
            compound.m_128405_("idle", 0);
            compound.m_128405_("aim", 0);
        }
        else
        {
            int draw = compound.m_128451_("draw");
            // The draw counter climbs by one until it reaches the draw time, and only while the
            // drawing-delay config is on. The draw sound plays once, on the step up from 0.
            if (draw < getDrawSpeed(stack) && AVAServerConfig.WEAPON_DRAWING_DELAY.get())
            {
                if (draw == 0)
                {
                    AVAWeaponUtil.playAttenuableSoundToClientMoving(getDrawSound(stack), player);
                }
                compound.m_128405_("draw", draw + 1);
            }
            int aim = compound.m_128451_("aim");
            int aimTicks = getAimTime(stack, true);
            // Aim counts up from either sign. Positive values climb until they equal aimTicks;
            // negative values above -aimTicks climb to 0. With aimTicks 4, 1 becomes 2, 3, 4 and
            // stops, and -3 becomes -2, -1, 0.
            if ((aim > 0 && aim < aimTicks) || (aim < 0 && aim > -aimTicks))
            {
                compound.m_128405_("aim", aim + 1);
            }
        }
        // Keeps the stack damage equal to capacity minus ammo whenever the two drift apart, for
        // example after a competitive reload, which changes only the tag. Capacity 30 with ammo 12
        // gives damage 18.
        if (compound.m_128451_("ammo") != stack.m_41776_() - getDamage(stack))
        {
            stack.m_41721_(this.getCapacity(stack, true) - compound.m_128451_("ammo"));
        }
        // ticks is the float cooldown that fire adds to. It drops by one per call, and automatic
        // guns hold idle at 2 while it is still running.
        if (compound.m_128457_("ticks") > 0)
        {
            compound.m_128350_("ticks", compound.m_128457_("ticks") - 1);
            if (isAuto(stack))
            {
                compound.m_128405_("idle", 2);
            }
        }
        if (compound.m_128451_("idle") > 0)
        {
            compound.m_128405_("idle", compound.m_128451_("idle") - 1);
        }
        // The fire animation counter, started at 1 by fire, advances each call and resets to 0
        // once it reaches the fire animation time. With a time of 3 it goes 1, 2, then 0.
        if (compound.m_128451_("fire") > 0)
        {
            compound.m_128405_("fire", compound.m_128451_("fire") + 1);
            if (compound.m_128451_("fire") >= this.getFireAnimation(stack))
            {
                compound.m_128405_("fire", 0);
            }
        }
        // An interact value of 1 cancels any reload and is itself cleared within the same call,
        // since it reaches 2 and is reset at once.
        if (compound.m_128451_("interact") > 0)
        {
            compound.m_128405_("reload", 0);
            compound.m_128405_("interact", compound.m_128451_("interact") + 1);
            if (compound.m_128451_("interact") >= 2)
            {
                compound.m_128405_("interact", 0);
            }
        }
        // The reload counter counts up from the 1 set by preReload. reload() runs once the counter
        // reaches getReloadTime, and only where m_5776_ is false.
        if (compound.m_128451_("reload") > 0)
        {
            compound.m_128405_("reload", compound.m_128451_("reload") + 1);
            if (compound.m_128451_("reload") >= this.getReloadTime(stack) && !worldIn.m_5776_())
            {
                reload(compound, (LivingEntity) entityIn, stack, AVAServerConfig.isCompetitiveModeActivated());
            }
        }
    }

    /**
     * Uses the modified capacity, so attachments that change magazine size also change this
     * maximum.
     */
    @Override
    public int getMaxDamage(ItemStack stack)
    {
        return this.getCapacity(stack, true);
    }

    public static GunAttachmentManager manager(ItemStack stack)
    {
        return GunAttachmentManager.of(stack);
    }

    public Map<GunAttachmentTypes, Map<GunStatTypes, GunStat<?>>> getAttachmentTypes()
    {
        return attachmentTypes;
    }

    public Map<GunAttachmentCategory, List<GunAttachmentTypes>> getAttachmentCategories()
    {
        return attachmentCategories;
    }

    /**
     * Always true, so createEntity below is used for this item's dropped stacks.
     */
    public boolean hasCustomEntity(ItemStack stack)
    {
        return true;
    }

    @Override
    @Nullable
    public Entity createEntity(Level world, Entity location, ItemStack itemstack)
    {
        // In competitive mode the dropped stack becomes a GunItemEntity holding the stack returned
        // by clearAnimationData. Otherwise the default entity is used.
        return AVAServerConfig.isCompetitiveModeActivated() ? new GunItemEntity(location, AVAWeaponUtil.clearAnimationData(itemstack)) : super.createEntity(world, location, itemstack);
    }

    /**
     * Fills ammo to the modified capacity and zeroes damage, taking no magazine and waiting for no
     * reload delay.
     */
    public void forceReload(ItemStack stack)
    {
        stack.m_41784_().m_128405_("ammo", this.getCapacity(stack, true));
        stack.m_41721_(0);
    }

    /**
     * Outside competitive mode this loops, using one magazine or kit per pass until ammo reaches
     * capacity, no source is left, or an interactable gun has interact set. Non-players and
     * players with f_35937_ skip the inventory and get the full need in one pass. Example:
     * capacity 30, ammo 0, two single magazines worth 20 each. The first is used up (ammo 20), the
     * second has its damage raised by 10 (ammo 30), and the loop stops.
     */
    public void reload(CompoundTag compound, LivingEntity shooter, ItemStack stack, boolean competitive)
    {
        if (!competitive)
        {
            boolean isPlayer = shooter instanceof Player;
            while ((!isPlayer || this.getSlotForMagazine((Player) shooter, stack) != -1 || ((Player) shooter).m_150110_().f_35937_) && compound.m_128451_("ammo") < this.getCapacity(stack, true) && (!isReloadInteractable(stack) || compound.m_128451_("interact") == 0))
            {
                int have = compound.m_128451_("ammo");
                int need = this.getCapacity(stack, true) - have;
                int provided = need;
                if (isPlayer && !((Player) shooter).m_150110_().f_35937_)
                {
                    int slot = this.getSlotForMagazine((Player) shooter, stack);
                    if (slot == -1)
                    {
                        break;
                    }

                    ItemStack mag = ((Player) shooter).m_150109_().m_8020_(slot);
                    boolean isAmmoKit = mag.m_41720_() instanceof AmmoKit;
                    if (isAmmoKit)
                    {
                        // A kit that needs refilling gives at most its remaining m_41776_ minus
                        // m_41773_ and has that much added to its damage. A kit without
                        // refillRequired gives the full need.
                        if (((AmmoKit) mag.m_41720_()).refillRequired)
                        {
                            provided = Math.min(need, mag.m_41776_() - mag.m_41773_());
                            mag.m_41721_(mag.m_41773_() + provided);
                        }
                    }
                    else
                    {
                        // Rounds given come from the gun stack's m_41776_() minus the magazine's
                        // m_41773_(), and are never below 0. Example: capacity 30, have 10, need
                        // 20, magazine at m_41773_ 0. Provided is 30 and is cut to 20 below.
                        provided = Math.max(0, stack.m_41776_() - mag.m_41773_());
                        // A stack of several magazines loses one. If that magazine holds more than
                        // is needed, the leftover goes back as a new ammo item with m_41721_
                        // raised by need. It goes into the inventory, or is dropped at the
                        // shooter's position if it does not fit.
                        if (mag.m_41613_() != 1)
                        {
                            mag.m_41774_(1);
                            ItemStack newMag = new ItemStack(this.getAmmoType(stack));
                            if (provided > need)
                            {
                                newMag.m_41721_(mag.m_41773_() + need);
                                provided = need;

                                Level world = shooter.f_19853_;
                                if (!((Player) shooter).m_150109_().m_36054_(newMag))
                                {
                                    world.m_7967_(new ItemEntity(world, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), newMag));
                                }
                            }
                        }
                        else if (provided > need)
                        {
                            mag.m_41721_(mag.m_41773_() + need);
                            provided = need;
                        }
                        else
                        {
                            mag.m_41774_(1);
                        }
                    }
                }
                // The tag and the stack damage are updated together on each pass, the damage being
                // capacity minus the new ammo.
                compound.m_128405_("ammo", provided + have);
                stack.m_41721_(this.getCapacity(stack, true) - (provided + have));
            }
        }
        else
        {
            if (shooter instanceof Player && !((Player) shooter).m_150110_().f_35937_)
            {
                // Competitive players draw from the inner_capacity reserve without touching the
                // inventory. With reserve 50, capacity 30 and ammo 5, taken is 25, leaving 25 in
                // reserve and ammo at 30. Stack damage is left for m_6883_ to resync.
                int taken = Math.min(compound.m_128451_("inner_capacity"), this.getCapacity(stack, true) - compound.m_128451_("ammo"));
                compound.m_128405_("inner_capacity", compound.m_128451_("inner_capacity") - taken);
                compound.m_128405_("ammo", compound.m_128451_("ammo") + taken);
            }
            else
            {
                compound.m_128405_("ammo", stack.m_41776_());
            }
        }
        // Cleared in every branch, so the counter in m_6883_ stops even when no ammo could be
        // loaded.
        compound.m_128405_("reload", 0);
    }

    /**
     * These overloads default the target to null and recoil and shake to this gun's own methods.
     * The callback form lets callers apply recoil and shake their own way.
     */
    public boolean fire(Level world, LivingEntity shooter, ItemStack stack, boolean competitive)
    {
        return fire(world, shooter, null, stack, competitive);
    }

    public boolean fire(Level world, LivingEntity shooter, ItemStack stack, AVACommonUtil.QuadConsumer<IPlayerAction, Player, ItemStack, Float> recoil, AVACommonUtil.QuadConsumer<IPlayerAction, Player, ItemStack, Float> shake, boolean competitive)
    {
        return fire(world, shooter, null, stack, recoil, shake, competitive);
    }

    public boolean fire(Level world, LivingEntity shooter, @Nullable LivingEntity target, ItemStack stack, boolean competitive)
    {
        return fire(world, shooter, target, stack, this::recoil, this::shake, competitive);
    }

    /**
     * Returns false when firable refuses. Spread is computed before the side check with modify
     * true, so the player's capability spread is updated on both sides. Sound, bullet, cooldown
     * and ammo changes happen only where m_5776_ is false, while the fire animation, recoil, shake
     * and automatic reload run on both sides.
     */
    public boolean fire(Level world, LivingEntity shooter, @Nullable LivingEntity target, ItemStack stack, AVACommonUtil.QuadConsumer<IPlayerAction, Player, ItemStack, Float> recoil, AVACommonUtil.QuadConsumer<IPlayerAction, Player, ItemStack, Float> shake, boolean competitive)
    {
        if (this.firable(shooter, stack))
        {
            boolean isPlayer = shooter instanceof Player;
            // Non-player shooters start from a flat 1.5, which summonBullet then scales by the mob
            // hooks.
            float spread = 1.5F;
            if (isPlayer)
            {
                Player player = (Player) shooter;
                IPlayerAction capability = PlayerAction.getCap(player);
                float multiplier = this.getMultiplier(player);
                spread = this.spread(capability, player, stack, multiplier, true);
            }
            CompoundTag compound = initTags(stack);
            if (!world.m_5776_())
            {
                // Firing interrupts a reload in progress on an interactable gun.
                if (isReloadInteractable(stack))
                {
                    compound.m_128405_("reload", 0);
                }
                if (isPlayer)
                {
                    Player player = (Player) shooter;
                    if (!player.m_150110_().f_35937_)
                    {
                        // For players without f_35937_, one shot in 25, or one in 100 when
                        // silenced, passes the player to m_6710_ of each Monster inside the
                        // player's box grown by 25.
                        if (random.m_188503_(isSilenced(stack) ? 100 : 25) == 0)
                        {
                            for (Monster monster : world.m_45976_(Monster.class, player.m_20191_().m_82400_(25)))
                            {
                                monster.m_6710_(player);
                            }
                        }
                    }
                }
                AVAWeaponUtil.playAttenuableSoundToClientMoving(getShootSound(stack), shooter, getFireVolume(stack), getFirePitch(stack));
                summonBullet(world, shooter, stack, target, spread);
                // The cooldown grows by 20 divided by the modified fire rate: a rate of 8 adds
                // 2.5. firable then refuses until m_6883_ has brought ticks back to 0 or below.
                compound.m_128350_("ticks", compound.m_128457_("ticks") + 20.0F / getFireRate(stack, true));
                compound.m_128405_("idle", 1);
                // Ammo and damage change together. Players with f_35937_ fire without spending
                // rounds.
                if (!isPlayer || !((Player) shooter).m_150110_().f_35937_)
                {
                    compound.m_128405_("ammo", compound.m_128451_("ammo") - 1);
                    stack.m_41721_(stack.m_41773_() + 1);
                }
            }
            compound.m_128405_("fire", 1);
            if (isPlayer)
            {
                Player player = (Player) shooter;
                IPlayerAction capability = PlayerAction.getCap(player);
                float multiplier = this.getMultiplier(player);
                // Recoil runs before shake, so the default shake reads the recoil value that
                // recoil has just raised.
                recoil.accept(capability, player, stack, multiplier);
                shake.accept(capability, player, stack, multiplier);
            }
            // An empty magazine starts a reload at once when reloadable allows it.
            if (compound.m_128451_("ammo") == 0 && this.reloadable(shooter, stack, competitive))
            {
                this.preReload(shooter, stack, competitive);
            }
            return true;
        }
        return false;
    }

    protected float getFireVolume(ItemStack stack)
    {
        return 1.0F;
    }

    protected float getFirePitch(ItemStack stack)
    {
        // A random pitch in the range 0.875 up to, but not including, 1.125.
        return 0.875F + random.m_188501_() / 4.0F;
    }

    /**
     * Returns 1 unless the player is moving on the ground and m_6047_ is false. In that case it
     * returns 1.5 or 1.25, switching every 4 steps of m_46467_; at 13, 13 % 8 = 5 gives 1.25. The
     * movement check used is the client or server helper, chosen by the level's f_46443_.
     */
    public float getMultiplier(Player player)
    {
        float multiplier = 1.0F;
        if ((player.f_19853_.f_46443_ ? AVACommonUtil.isMovingOnGroundClient(player) : AVACommonUtil.isMovingOnGroundServer(player)) && !player.m_6047_())
        {
            multiplier *= player.f_19853_.m_46467_() % 8 < 4 ? 1.5F : 1.25F;
        }
        return multiplier;
    }

    protected void summonBullet(Level world, LivingEntity shooter, ItemStack stack, float spread)
    {
        summonBullet(world, shooter, stack, null, spread);
    }

    /**
     * Mob spread hooks run first, then difficulty scaling. Damage is (base + floating A + floating
     * B × random) / 5: base 40, pair (0, 5) and random 0.5 give (40 + 0 + 2.5) / 5 = 8.5. Range
     * and damage use modified stats, while penetration uses the base value.
     */
    protected void summonBullet(Level world, LivingEntity shooter, ItemStack stack, @Nullable LivingEntity target, float spread)
    {
        if (shooter instanceof IAVARangedAttackMob)
        {
            spread = ((IAVARangedAttackMob) shooter).getSpread(spread);
        }
        if (shooter instanceof IDifficultyScaledHostile)
        {
            spread *= ((IDifficultyScaledHostile) shooter).getSpreadScale(shooter.f_19853_.m_46791_());
        }
        Pair<Float, Float> damageFloating = this.getDamageFloating(stack, true);
        float damage = (this.getBulletDamage(stack, true) + damageFloating.getA() + damageFloating.getB() * random.m_188501_()) / 5.0F;
        if (shooter instanceof IDifficultyScaledHostile hostile)
            damage *= hostile.getDamageScale(shooter.f_19853_.m_46791_());
        BulletEntity bullet = new BulletEntity(world, shooter, this, this.getRange(stack, true), damage, spread, this.getPenetration(stack));
        if (target != null)
            bullet.fromMob(target);
        world.m_7967_(bullet);
    }

    /**
     * Starts a reload only when reloadable allows it. It sets reload to 1 for m_6883_ to count up,
     * cancels the fire animation and the aim counter, and forces a player out of aiming. Sounds
     * play only where m_5776_ is false; a fully equipped shooter also has a 25% chance of a second
     * sound, RELOAD_EU or RELOAD_NRF, chosen by eitherSound.
     */
    public void preReload(LivingEntity shooter, ItemStack stack, boolean competitive)
    {
        CompoundTag compound = initTags(stack);
        if (this.reloadable(shooter, stack, competitive))
        {
            if (!shooter.f_19853_.m_5776_())
            {
                AVAWeaponUtil.playAttenuableSoundToClientMoving(getReloadSound(stack), shooter);
                if (AVACommonUtil.isFullEquipped(shooter) && random.m_188501_() <= 0.25F)
                {
                    AVAWeaponUtil.playAttenuableSoundToClientMoving(AVAWeaponUtil.eitherSound(shooter, AVASounds.RELOAD_EU.get(), AVASounds.RELOAD_NRF.get()), shooter);
                }
            }

            compound.m_128405_("reload", 1);
            compound.m_128405_("fire", 0);
            compound.m_128405_("aim", 0);
            if (shooter instanceof Player)
            {
                IPlayerAction capability = PlayerAction.getCap((Player) shooter);
                if (capability.isAiming())
                {
                    capability.setAiming(false);
                }
            }
        }
    }

    /**
     * Returns the spread for the next shot. With modify true it also stores the result in the
     * capability, so stored spread builds up from shot to shot.
     */
    public float spread(IPlayerAction capability, Player player, ItemStack stack, float multiplier, boolean modify)
    {
        // Semi-automatic guns double the movement multiplier and, below, use initial spread as
        // their base.
        if (!isAuto(stack))
        {
            multiplier *= 2.0F;
        }
        float initialSpread = GunStatFunctions.INITIAL_ACCURACY.apply(getInitialAccuracy(stack, player, true));
        float accuracy = GunStatFunctions.ACCURACY.apply(getAccuracy(stack, player, true));
        if (!isAuto(stack))
        {
            accuracy = initialSpread;
        }
        float spread = accuracy;
        // With REQUIRE_AIM, spread jumps to 25 × initial spread unless the player is aiming and
        // m_20096_ holds, in which case the accuracy value stands. Otherwise stored spread grows
        // by accuracy × multiplier: 0.4 + 0.1 gives 0.5 at multiplier 1.
        if (capability.getSpread() > 0.0F || isRequireAim(stack))
        {
            if (isRequireAim(stack))
            {
                if (!capability.isAiming() || !player.m_20096_())
                {
                    spread = (initialSpread * 25.0F) * multiplier;
                }
            }
            else
            {
                spread = capability.getSpread() + (spread * multiplier);
            }
        }
        else
        {
            // With no stored spread, initial spread is used. When that is 0 or below, it falls
            // back to 5% of accuracy.
            spread = initialSpread * multiplier;
            if (spread <= 0.0F)
            {
                spread = (accuracy * 0.05F) * multiplier;
            }
        }
        // Capped at (100 − raw accuracy stat) / 23, so a stat of 77 caps at 1.0, and floored at
        // initial × multiplier. The floor is applied last and wins if the two cross.
        spread = Math.max(initialSpread * multiplier, Math.min(spread, (100.0F - getAccuracy(stack, player, true)) / 23.0F));
        if (modify)
        {
            capability.setSpread(spread);
        }
        return spread;
    }

    /**
     * The default recoil applies the pitch change by adding it to m_146909_ through m_146926_.
     */
    public void recoil(IPlayerAction capability, Player player, ItemStack stack, float multiplier)
    {
        recoil(capability, player, stack, multiplier, (p, r) -> p.m_146926_(p.m_146909_() + r));
    }

    /**
     * Does nothing for stacks that are not guns. Pitch is −0.1 × stored recoil − 0.05 × (100 −
     * stability), doubled when no recoil is stored, then scaled by 1.5 for semi-automatic guns,
     * 1.75 for snipers and the multiplier. Stability 60 at rest gives −2, doubled to −4; the next
     * shot, with recoil 4, gives −2.4 and recoil 6.4.
     */
    public static void recoil(IPlayerAction cap, Player player, ItemStack stack, float multiplier, BiConsumer<Player, Float> add)
    {
        if (stack.m_41720_() instanceof AVAItemGun gun)
        {
            if (!gun.isAuto(stack))
            {
                multiplier *= 1.5F;
            }
            float stability = 100.0F - gun.getStability(stack, player, true);
            float pitch = (-1.0F * cap.getRecoil()) * 0.1F + stability * -0.05F;
            if (cap.getRecoil() == 0.0F)
            {
                pitch *= 2.0F;
            }
            boolean isSniper = gun.getClassification().isSniper();
            if (isSniper)
            {
                multiplier *= 1.75F;
            }
            pitch *= multiplier;
            float recoil = cap.getRecoil() + Math.abs(pitch);
            // Only automatic guns are capped, at the lesser of 0.65 × (100 − stability) and 23.
            // The pitch is then cut to just the step that reaches the cap.
            float limit = Math.min(stability * 0.65F, 23.0F);
            if (gun.isAuto(stack))
            {
                if (recoil > limit)
                {
                    recoil = limit;
                    pitch = (recoil - cap.getRecoil()) * -1.0F;
                }
            }
            cap.setRecoil(recoil);
            add.accept(player, pitch);
        }
    }

    /**
     * The default shake applies yaw by adding it to m_146908_ through m_146922_.
     */
    public void shake(IPlayerAction capability, Player player, ItemStack stack, float multiplier)
    {
        shake(capability, player, stack, multiplier, (p, y) -> p.m_146922_(p.m_146908_() + y));
    }

    /**
     * Yaw is (100 − stability) × stored recoil × 0.0025 × shake factor, then × 0.225 for snipers,
     * × the multiplier, and given a random sign. For example 40 × 10 × 0.0025 × 1 gives 1.0 before
     * the sign. The total is kept in the capability so that it accumulates.
     */
    public static void shake(IPlayerAction cap, Player player, ItemStack stack, float multiplier, BiConsumer<Player, Float> add)
    {
        if (stack.m_41720_() instanceof AVAItemGun gun)
        {
            float stability = 100.0F - gun.getStability(stack, player, true);
            float yaw = stability * cap.getRecoil() * 0.0025F * gun.getShakeFactor(stack, true);
            boolean isSniper = gun.classification.isSniper();
            if (isSniper)
            {
                multiplier *= 0.225F;
            }
            yaw *= multiplier;
            yaw *= random.m_188499_() ? 1.0F : -1.0F;
            float shake = cap.getShake() + yaw;
            float limit = stability / 2.5F;
            // Overshoot is clamped to ±stability/2.5 on the new shake's side. With stability 60
            // the limit is 16, and yaw becomes only the step needed to reach it.
            if (Math.abs(shake) > limit)
            {
                if (shake > 0.0F)
                {
                    shake = limit;
                }
                else
                {
                    shake = -limit;
                }
                yaw = shake - cap.getShake();
            }
            cap.setShake(shake);
            add.accept(player, yaw);
        }
    }

    /**
     * A player must first pass the classification's validate check. After that the gun needs ammo
     * or f_35937_, no reload running unless the gun is reload-interactable, a cooldown at 0 or
     * below, and neither a draw nor an aim transition in progress.
     */
    public boolean firable(LivingEntity shooter, ItemStack stack)
    {
        CompoundTag compound = this.initTags(stack);
        boolean isCreative = false;
        if (shooter instanceof Player)
        {
            if (!getClassification().validate((Player) shooter, stack))
            {
                return false;
            }
            isCreative = ((Player) shooter).m_150110_().f_35937_;
        }
        return (compound.m_128451_("ammo") > 0 || isCreative) && (compound.m_128451_("reload") == 0 || this.isReloadInteractable(stack)) && compound.m_128457_("ticks") <= 0.0F && !AVAWeaponUtil.isWeaponDrawing(stack) && !AVAWeaponUtil.isWeaponInAimProgress(stack);
    }

    /**
     * Where the rounds come from depends on mode: an inventory magazine or kit, or a positive
     * inner_capacity in competitive mode. Non-players and f_35937_ players always count as having
     * a source. A reload also needs no reload already running, ammo below modified capacity,
     * interact clear on interactable guns and no draw in progress.
     */
    public boolean reloadable(LivingEntity shooter, ItemStack stack, boolean competitive)
    {
        CompoundTag compound = this.initTags(stack);
        boolean hasMag = true;
        if (shooter instanceof Player && !((Player) shooter).m_150110_().f_35937_)
        {
            if (!competitive)
            {
                hasMag = this.getSlotForMagazine((Player) shooter, stack) != -1;
            }
            else
            {
                hasMag = compound.m_128451_("inner_capacity") > 0;
            }
        }
        return hasMag && compound.m_128451_("reload") == 0 && compound.m_128451_("ammo") < this.getCapacity(stack, true) && (!this.isReloadInteractable(stack) || compound.m_128451_("interact") == 0) && !AVAWeaponUtil.isWeaponDrawing(stack);
    }

    /**
     * Scans slots in index order and returns the first that holds the gun's ammo item, or a kit
     * that needs no refill or still has m_41773_ below m_41776_. Returns −1 when none is found.
     */
    protected int getSlotForMagazine(Player player, ItemStack stack)
    {
        for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++)
        {
            ItemStack slotStack = player.m_150109_().m_8020_(slot);
            if (slotStack.m_41720_() == getAmmoType(stack))
            {
                return slot;
            }
            else if (slotStack.m_41720_() instanceof AmmoKit && (!((AmmoKit) slotStack.m_41720_()).refillRequired || slotStack.m_41773_() < slotStack.m_41776_()))
            {
                return slot;
            }
        }
        return -1;
    }

    /**
     * Returns the stack's existing tag untouched, or attaches a new one with these counters set to
     * 0. The aim, idle and inner_capacity keys are not written here.
     */
    public CompoundTag initTags(ItemStack stack)
    {
        CompoundTag compound;
        if (stack.m_41782_())
        {
            compound = stack.m_41783_();
        }
        else
        {
            compound = new CompoundTag();
            compound.m_128405_("ammo", 0);
            compound.m_128405_("fire", 0);
            compound.m_128405_("interact", 0);
            compound.m_128350_("ticks", 0);
            compound.m_128405_("reload", 0);
            compound.m_128405_("draw", 0);
            stack.m_41751_(compound);
        }
        return compound;
    }

    @Override
    public int m_8105_(ItemStack stack)
    {
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack)
    {
        return UseAnim.NONE;
    }

    /**
     * Returns true, as does onLeftClickEntity below, which Forge treats as cancelling its default
     * handling of the swing and the left-click attack.
     */
    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity)
    {
        return true;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity)
    {
        return true;
    }

    /**
     * Only a change of item replays the re-equip animation, so the frequent tag updates from
     * m_6883_ do not retrigger it.
     */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
    {
        return oldStack.m_41720_() != newStack.m_41720_();
    }

    /**
     * In the main hand this gives the stored modifiers plus a modifier of (mobility − 100) / 600
     * on f_22279_: mobility 94 adds −0.01 and mobility 100 adds 0. Every other slot gets an empty
     * map.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack)
    {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> map = ImmutableMultimap.builder();
        if (slot == EquipmentSlot.MAINHAND)
        {
            map.putAll(this.attributeModifiers);
            map.put(Attributes.f_22279_, new AttributeModifier(MOVEMENT_SPEED_MODIFIER, "Speed modifier", (-100.0F + getMobility(stack, true)) / 600.0, AttributeModifier.Operation.ADDITION));
        }
        return map.build();
    }

    public SoundEvent getShootSound(ItemStack stack)
    {
        return shootSound.get();
    }

    public SoundEvent getReloadSound(ItemStack stack)
    {
        return reloadSound.get();
    }

    public SoundEvent getDrawSound(ItemStack stack)
    {
        return drawSound.get();
    }

    public SoundEvent getScopeSound(ItemStack stack)
    {
        return scopeSound.get();
    }

    public GunStatsMap getStats()
    {
        return stats;
    }

    /**
     * Returns a fresh HashMap holding only types whose isMutable is true. Removing entries leaves
     * stats alone, but the GunStat values are the same objects, so changing them changes this gun.
     */
    public Map<GunStatTypes, GunStat<?>> getMutableStats()
    {
        return AVACommonUtil.removeIf(new HashMap<GunStatTypes, GunStat<?>>(getStats()), (k, v) -> !k.isMutable());
    }

    /**
     * Reads the base value with an unchecked cast, so the caller's type argument must match the
     * stored stat.
     */
    private <T> T getStatValue(GunStatTypes stat)
    {
        return (T) this.stats.get(stat).getValue();
    }

    /**
     * Modified reads of non-empty stats go through the stack's attachment manager, with the base
     * value and the default. Otherwise the base value is returned without consulting the stack,
     * which is why ItemStack.f_41583_ can be passed for base reads.
     */
    public <T> T getStat(ItemStack stack, GunStatTypes type, boolean modified)
    {
        GunStat<T> stat = (GunStat<T>) this.stats.get(type);
        T value = stat.getValue();
        return modified && !stat.isEmpty() ? manager(stack).get(stack, type, value, stat.getDefaultValue()) : value;
    }

    /**
     * Asks the attachment manager with null as the base value, passing only the stat's default.
     */
    public <T> T getStatWithoutBase(ItemStack stack, GunStatTypes type)
    {
        GunStat<T> stat = (GunStat<T>) this.stats.get(type);
        return manager(stack).get(stack, type, null, stat.getDefaultValue());
    }

    /**
     * Colours the modified value: dark aqua when it is similar to the base, green when it moved
     * the good way, red otherwise. With beneficial false, a reload time that drops from 2.0 to 1.6
     * shows green.
     */
    private Component getTip(ItemStack stack, GunStatTypes type, boolean beneficial)
    {
        float value = this.<Number>getStat(stack, type, true).floatValue();
        float originalValue = this.<Number>getStat(stack, type, false).floatValue();
        return Component.m_237113_(Component.m_237115_(type.getKey()).getString() + ": ").m_130940_(ChatFormatting.AQUA).m_7220_(Component.m_237113_(String.valueOf(AVACommonUtil.round(value, 3))).m_130940_(AVACommonUtil.similar(value, originalValue) ? ChatFormatting.DARK_AQUA : (beneficial && value > originalValue) || (!beneficial && value < originalValue) ? ChatFormatting.GREEN : ChatFormatting.RED));
    }

    public boolean hasTrail()
    {
        return getStatValue(BULLET_TRAIL);
    }

    public int getAimTime(ItemStack stack, boolean modified)
    {
        return this.getStat(stack, AIM_TIME, modified);
    }

    /**
     * A player who is aiming reads the aim variant of the stance-specific stat. A null player
     * reads the plain variant that PlayerStances picks for null.
     */
    public float getAccuracy(ItemStack stack, @Nullable Player player, boolean modified)
    {
        return player != null && PlayerAction.getCap(player).isAiming() ? this.<Float>getStat(stack, PlayerStances.aimAccuracyOf(player), modified) : this.<Float>getStat(stack, PlayerStances.accuracyOf(player), modified);
    }

    public float getInitialAccuracy(ItemStack stack, @Nullable Player player, boolean modified)
    {
        return player != null && PlayerAction.getCap(player).isAiming() ? this.<Float>getStat(stack, PlayerStances.initialAimAccuracyOf(player), modified) : this.<Float>getStat(stack, PlayerStances.initialAccuracyOf(player), modified);
    }

    public float getStability(ItemStack stack, @Nullable Player player, boolean modified)
    {
        return this.<Float>getStat(stack, PlayerStances.stabilityOf(player), modified);
    }

    public float getShakeFactor(ItemStack stack, boolean modified)
    {
        return this.<Float>getStat(stack, SHAKE_FACTOR, modified);
    }

    public Pair<Float, Float> getDamageFloating(ItemStack stack, boolean modified)
    {
        return this.getStat(stack, ATTACK_DAMAGE_FLOATING, modified);
    }

    /**
     * Base value only. Attachments do not affect the penetration read here.
     */
    public float getPenetration(ItemStack stack)
    {
        return this.<Float>getStat(stack, PENETRATION, false);
    }

    public IScopeType getScopeType(ItemStack stack)
    {
        return this.getStat(stack, SCOPE_TYPE, false);
    }

    /**
     * Base value only, so attachments cannot switch the fire mode seen by fire, spread and recoil.
     */
    public boolean isAuto(ItemStack stack)
    {
        return this.getStat(stack, AUTOMATIC, false);
    }

    public boolean hasCrosshair(ItemStack stack)
    {
        return this.getStat(stack, CROSSHAIR, false);
    }

    public boolean isReloadInteractable(ItemStack stack)
    {
        return this.getStat(stack, RELOAD_INTERACTABLE, false);
    }

    public int getCapacity(ItemStack stack, boolean modified)
    {
        return this.getStat(stack, CAPACITY, modified);
    }

    public float getBulletDamage(ItemStack stack, boolean modified)
    {
        return this.getStat(stack, ATTACK_DAMAGE, modified);
    }

    public float getRange(ItemStack stack, boolean modified)
    {
        return this.getStat(stack, RANGE, modified);
    }

    public float getFireRate(ItemStack stack, boolean modified)
    {
        return this.getStat(stack, FIRE_RATE, modified);
    }

    public int getFireAnimation(ItemStack stack)
    {
        return this.getStat(stack, FIRE_ANIMATION_TIME, false);
    }

    /**
     * The stat is in seconds and is turned into ticks and truncated: 2.47 gives 49.4, which
     * becomes 49.
     */
    public int getReloadTime(ItemStack stack)
    {
        return (int) (this.<Number>getStat(stack, RELOAD_TIME, false).floatValue() * 20.0F);
    }

    /**
     * Base value, read with the empty stack, as is the run animation below.
     */
    public int getHeldAnimationType()
    {
        return this.getStat(ItemStack.f_41583_, HELD_ANIMATION_TYPE, false);
    }

    public int getRunAnimationType()
    {
        return this.getStat(ItemStack.f_41583_, RUN_ANIMATION_TYPE, false);
    }

    public Item getAmmoType(ItemStack stack)
    {
        return this.<Supplier<Item>>getStat(stack, GunStatTypes.AMMO_TYPE, false).get();
    }

    public boolean isRequireAim(ItemStack stack)
    {
        return this.getStat(stack, REQUIRE_AIM, false);
    }

    public float getMobility(ItemStack stack, boolean modified)
    {
        return this.<Float>getStat(stack, MOBILITY, modified);
    }

    public boolean isSilenced(ItemStack stack)
    {
        return this.getStat(stack, SILENCED, false);
    }

    public float getRecoilCompensation(ItemStack stack, boolean modified)
    {
        return this.<Float>getStat(stack, RECOIL_COMPENSATION, modified);
    }

    /**
     * Product of the two stats. The default factor of 1.5 turns a recovery of 2 into 3.
     */
    public float getSpreadRecovery(ItemStack stack, boolean modified)
    {
        return this.<Float>getStat(stack, SPREAD_RECOVERY, modified) * this.<Float>getStat(stack, SPREAD_RECOVERY_FACTOR, modified);
    }

    public int getDrawSpeed(ItemStack stack)
    {
        return this.getStat(stack, DRAW_TIME, false);
    }

    public List<AVAItemGun> getSubGuns()
    {
        return subGuns;
    }

    public AVAItemGun getMaster()
    {
        return master;
    }

    public boolean isMaster()
    {
        return this == master;
    }

    @Override
    public Recipe getRecipe()
    {
        return recipe;
    }

    /**
     * Remembers only the first baked model passed in. Returns a CacheableGunModel wrapper when a
     * getter is set, or null when none is.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public BakedModel getCustomModel(BakedModel originalBakedModel)
    {
        if (originModel == null)
        {
            originModel = originalBakedModel;
        }
        return model == null ? null : new CacheableGunModel(originalBakedModel, model);
    }

    /**
     * Built from the first player and stack that ask and reused afterwards. It needs
     * setCustomModel, and an earlier getCustomModel call, so that model and originModel are set.
     */
    @OnlyIn(Dist.CLIENT)
    public ModifiedGunModel getStaticModel(Player player, ItemStack stack)
    {
        if (staticModel == null)
        {
            staticModel = (ModifiedGunModel) model.getModel(originModel, stack, (ClientLevel) player.f_19853_, player);
        }
        return staticModel;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void setCustomModel(Model.ModelGetter getter)
    {
        this.model = getter;
    }

    /**
     * Adds ammo as current over modified capacity, then the ammo item's name, after the
     * interface's default lines, and returns true.
     */
    @Override
    public boolean addToolTips(ItemTooltipEvent event)
    {
        ICustomTooltip.super.addToolTips(event);
        List<Component> tips = event.getToolTip();
        ItemStack stack = event.getItemStack();
        CompoundTag compound = initTags(stack);
        tips.add(Component.m_237113_("Ammo: " + compound.m_128451_("ammo") + "/" + getCapacity(stack, true)).m_130940_(ChatFormatting.GOLD));
        tips.add(Component.m_237113_("Ammo Type: " + getAmmoType(stack).m_41466_().getString()).m_130940_(ChatFormatting.GREEN));
        return true;
    }

    /**
     * Damage is compared with its base, and the other stats are coloured by getTip. Reload time,
     * draw time, aim time and shake factor count as better when lower. Shotgun damage gets a
     * suffix from getBulletsCount, such as 12.5 x 8.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void addAdditionalToolTips(ItemTooltipEvent event)
    {
        List<Component> tips = event.getToolTip();
        ItemStack stack = event.getItemStack();
        float value = getBulletDamage(stack, true);
        float damage = getBulletDamage(stack, false);
        tips.add(Component.m_237113_(GunStatTypes.ATTACK_DAMAGE.getTranslatedName().getString() + ": ").m_130940_(ChatFormatting.AQUA).m_7220_(Component.m_237113_(AVACommonUtil.round(value, 3) + (this instanceof AVAShotgun ? " x" + ((AVAShotgun) this).getBulletsCount(stack) : "")).m_130940_(AVACommonUtil.similar(value, damage) ? ChatFormatting.DARK_AQUA : value > damage ? ChatFormatting.GREEN : ChatFormatting.RED)));
        tips.add(Component.m_237113_(GunStatTypes.ATTACK_DAMAGE_FLOATING.getTranslatedName().getString() + ": ").m_130940_(ChatFormatting.AQUA).m_7220_(Component.m_237113_(AVACommonUtil.getDamageFloatingString(getDamageFloating(stack, true))).m_130940_(ChatFormatting.DARK_AQUA)));
        tips.add(getTip(stack, GunStatTypes.INITIAL_ACCURACY, true));
        tips.add(getTip(stack, GunStatTypes.ACCURACY, true));
        tips.add(getTip(stack, GunStatTypes.STABILITY, true));
        tips.add(getTip(stack, GunStatTypes.PENETRATION, true));
        tips.add(getTip(stack, GunStatTypes.FIRE_RATE, true));
        tips.add(getTip(stack, GunStatTypes.RANGE, true));
        tips.add(getTip(stack, GunStatTypes.MOBILITY, true));
        tips.add(getTip(stack, GunStatTypes.RELOAD_TIME, false));
        tips.add(getTip(stack, GunStatTypes.DRAW_TIME, false));
        tips.add(getTip(stack, GunStatTypes.AIM_TIME, false));
        tips.add(getTip(stack, GunStatTypes.RECOIL_COMPENSATION, true));
        tips.add(getTip(stack, GunStatTypes.SPREAD_RECOVERY, true));
        tips.add(getTip(stack, GunStatTypes.SHAKE_FACTOR, false));
        tips.add(Component.m_237113_(GunStatTypes.AUTOMATIC.getTranslatedName().getString() + ": ").m_130940_(ChatFormatting.AQUA).m_7220_(Component.m_237113_(String.valueOf(isAuto(stack))).m_130940_(ChatFormatting.DARK_AQUA)));
        tips.add(AVAConstants.SPACING);
        // One gold line for each type returned by manager(stack).getTypes().
        for (GunAttachmentTypes type : manager(stack).getTypes())
        {
            tips.add(type.getTranslated().m_6881_().m_130940_(ChatFormatting.GOLD));
        }
    }

    @Override
    public AVAWeaponUtil.Classification getClassification()
    {
        return classification;
    }

    @Override
    public boolean m_6777_(BlockState state, Level worldIn, BlockPos pos, Player player)
    {
        return false;
    }

    @Override
    public void m_6787_(CreativeModeTab group, NonNullList<ItemStack> items)
    {
        ItemStack stack = new ItemStack(this);
        stack.m_41721_(stack.m_41776_());
        if (m_220152_(group))
            items.add(stack);
    }

    /**
     * A mutable builder whose setters return this for chaining. The gun constructor keeps
     * references to its stats and attachment maps and writes its defaults into the stats map.
     */
    public static class Properties
    {
        private final AVAWeaponUtil.Classification classification;
        private final GunStatsMap stats;
        private RegistryObject<SoundEvent> shootSound;
        private RegistryObject<SoundEvent> reloadSound;
        private RegistryObject<SoundEvent> drawSound;
        /**
         * Left null unless set by the copy constructor; the gun constructor then falls back to
         * AVASounds.AIM.
         */
        private RegistryObject<SoundEvent> scopeSound = null;
        private AVAItemGun master = null;
        private final Map<GunAttachmentTypes, Map<GunStatTypes, GunStat<?>>> attachments = new HashMap<GunAttachmentTypes, Map<GunStatTypes, GunStat<?>>>();
        private final Map<GunAttachmentCategory, List<GunAttachmentTypes>> attachmentCategories = new HashMap<GunAttachmentCategory, List<GunAttachmentTypes>>();

        /**
         * Copies into a new stats map and new outer attachment maps. putAll shares the inner
         * per-attachment maps and category lists with the source, so stat() on the copy appends to
         * the source's list for a category it already holds.
         */
        public Properties(Properties properties)
        {
            this.classification = properties.classification;
            this.stats = new GunStatsMap(properties.stats);
            this.shootSound = properties.shootSound;
            this.reloadSound = properties.reloadSound;
            this.drawSound = properties.drawSound;
            this.scopeSound = properties.scopeSound;
            this.master = properties.master;
            this.attachments.putAll(properties.attachments);
            this.attachmentCategories.putAll(properties.attachmentCategories);
        }

        public Properties(AVAWeaponUtil.Classification classification, GunStatBuilder stats)
        {
            this(classification, stats.build());
        }

        public Properties(AVAWeaponUtil.Classification classification, Map<GunStatTypes, GunStat<?>> stats)
        {
            this.classification = classification;
            this.stats = new GunStatsMap(stats);
        }

        /**
         * Hands the live stats map to the action for in-place edits.
         */
        public Properties getStats(Consumer<Map<GunStatTypes, GunStat<?>>> action)
        {
            action.accept(stats);
            return this;
        }

        /**
         * Sets the draw sound directly, then the shoot and reload sounds through their setters.
         */
        public Properties sounds(RegistryObject<SoundEvent> shoot, RegistryObject<SoundEvent> reload, RegistryObject<SoundEvent> draw)
        {
            this.drawSound = draw;
            return this.shootSound(shoot).reloadSound(reload);
        }

        public Properties shootSound(RegistryObject<SoundEvent> shoot)
        {
            this.shootSound = shoot;
            return this;
        }

        public Properties reloadSound(RegistryObject<SoundEvent> reload)
        {
            this.reloadSound = reload;
            return this;
        }

        public Properties skinned(AVAItemGun master)
        {
            this.master = master;
            return this;
        }

        /**
         * Stores the ammo item as AMMO_TYPE; the gun constructor later casts it to Ammo.
         */
        public Properties magazineType(RegistryObject<Item> item)
        {
            this.stats.put(GunStatTypes.AMMO_TYPE, ItemGunStat.item(item));
            return this;
        }

        public Properties stat(GunAttachmentTypes type, GunStatBuilder stat)
        {
            return this.stat(type, stat.build());
        }

        /**
         * Registers an attachment's stat overrides and indexes it by its category. Repeating a
         * type replaces its stats but appends it to the category list a second time.
         */
        public Properties stat(GunAttachmentTypes type, Map<GunStatTypes, GunStat<?>> stat)
        {
            this.attachments.put(type, stat);
            GunAttachmentCategory category = type.getCategory();
            if (!this.attachmentCategories.containsKey(category))
            {
                this.attachmentCategories.put(category, new ArrayList<GunAttachmentTypes>());
            }
            this.attachmentCategories.get(category).add(type);
            return this;
        }
    }

    /**
     * Scope kinds, each with an optional overlay texture, a flag for whether aiming plays a sound,
     * and a magnification value. Only NONE reports noAim.
     */
    public static enum ScopeTypes implements IScopeType
    {
        NONE(null, false, 0.0F),
        GM94(null, true, 0.1F),
        IRON_SIGHT(null, false, 0.3F),
        X2(null, true, 0.3F),
        X4(null, true, 0.4F),
        M202(M202_TEXTURE, true, 0.4F),
        SR25(MOSIN_NAGANT_TEXTURE_4, true, 0.5F),
        KNUTS_M110(KNUTS_M110_TEXTURE_2, true, 0.5F),
        MOSIN_NAGANT(MOSIN_NAGANT_TEXTURE_4, true, 0.55F);
        @Nullable
        private final ResourceLocation texture;
        private final boolean sound;
        private final float magnification;

        private ScopeTypes(@Nullable ResourceLocation texture, boolean sound, float magnification)
        {
            this.texture = texture;
            this.sound = sound;
            this.magnification = magnification;
        }

        @Override
        @Nullable
        public ResourceLocation getTexture()
        {
            return texture;
        }

        @Override
        public float getMagnification(ItemStack stack)
        {
            return magnification;
        }

        @Override
        public boolean noAim(ItemStack stack)
        {
            return this == NONE;
        }

        @Override
        public boolean hasSound(ItemStack stack)
        {
            return sound;
        }
    }

    public static interface IScopeType
    {
        @Nullable
        ResourceLocation getTexture();

        float getMagnification(ItemStack stack);

        boolean noAim(ItemStack stack);

        boolean hasSound(ItemStack stack);

        /**
         * True for scopes that aim and have a sound but no overlay texture: GM94, X2 and X4 among
         * ScopeTypes.
         */
        default boolean animated(ItemStack stack)
        {
            return !noAim(stack) && hasSound(stack) && getTexture() == null;
        }
    }

    /**
     * A stateless JSON adapter reached through INSTANCE or the static methods. The Gson overrides
     * ignore the type and context arguments.
     */
    public static class Serializer implements JsonSerializer<AVAItemGun>, JsonDeserializer<AVAItemGun>
    {
        public static final Serializer INSTANCE = new Serializer();

        private Serializer()
        {

        }

        @Override
        public AVAItemGun deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
        {
            return deserialize(json);
        }

        @Override
        public JsonElement serialize(AVAItemGun gun, Type typeOfSrc, JsonSerializationContext context)
        {
            return serialize(gun);
        }

        /**
         * Writes the registry name under weapon, then lets each mutable stat write itself into the
         * same object. Sorting by enum ordinal keeps the key order stable.
         */
        public static JsonElement serialize(AVAItemGun gun)
        {
            JsonObject obj = new JsonObject();
            obj.addProperty("weapon", ForgeRegistries.ITEMS.getKey(gun).toString());
            AVACommonUtil.forEachSorted(gun.getMutableStats(), Comparator.comparingInt(Enum::ordinal), (type, stat) -> stat.writeToJson(obj));
            return obj;
        }

        /**
         * Returns the registered gun instance itself after applying each non-weapon key to its
         * shared stat objects. Keys are upper-cased with Locale.ROOT and passed to
         * GunStatTypes.valueOf, which throws IllegalArgumentException for unknown names. A
         * non-mutable stat has no entry, so its get returns null and the read throws
         * NullPointerException. An unknown or non-gun item name also raises NullPointerException,
         * with the name in the message.
         */
        public static AVAItemGun deserialize(JsonElement json)
        {
            JsonObject obj = json.getAsJsonObject();
            ResourceLocation gunName = new ResourceLocation(obj.get("weapon").getAsString());
            if (ForgeRegistries.ITEMS.getValue(gunName) instanceof AVAItemGun gun)
            {
                Map<GunStatTypes, GunStat<?>> stats = gun.getMutableStats();
                for (String s : obj.keySet())
                {
                    if (s.equals("weapon"))
                        continue;
                    stats.get(GunStatTypes.valueOf(s.toUpperCase(Locale.ROOT))).readFromJson(obj.get(s));
                }
                return gun;
            }
            throw new NullPointerException("Item " + gunName + " not found or is not a gun item.");
        }
    }
}

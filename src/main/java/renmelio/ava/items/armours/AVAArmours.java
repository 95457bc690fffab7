/*
 * Defines the mod's armour items and their two team materials. Each piece is recorded in a static
 * EU or NRF list when it is constructed, and giveTo later hands out those lists. While worn, a
 * piece keeps speed modifiers on the player in step with whether the full set is on and whether
 * the player sneaks. Pieces take no durability loss in competitive mode and append a fixed list of
 * feature lines to their tooltip.
 */
package renmelio.ava.items.armours;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.LazyLoadedValue;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import renmelio.ava.items.miscs.ICustomTooltip;
import renmelio.ava.items.miscs.IHasRecipe;
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.config.AVAServerConfig;
import renmelio.ava.util.AVACommonUtil;

public class AVAArmours extends ArmorItem implements IHasRecipe, ICustomTooltip
{
    /**
     * Fixed UUIDs let the same modifiers be found, added and removed across ticks; both add a flat
     * amount to movement speed.
     */
    protected static final AttributeModifier MOVEMENT_SPEED_MODIFIER = new AttributeModifier(UUID.fromString("D9AA8197-0727-4A85-80C4-E8823A26A765"), "Armour Speed Modifier", 0.011749999597668648D, AttributeModifier.Operation.ADDITION);
    protected static final AttributeModifier MOVEMENT_SPEED_MODIFIER_SNEAK = new AttributeModifier(UUID.fromString("c602a846-dc79-42a2-b817-b4dbb761f91c"), "Armour Speed Modifier", 0.03824999928474426D, AttributeModifier.Operation.ADDITION);
    protected final Recipe recipe;
    /**
     * The constructor fills these lists and nothing here clears them, so giveTo sees only the
     * pieces constructed so far.
     */
    public static final List<AVAArmours> EU_ARMOURS = new ArrayList<>();
    public static final List<AVAArmours> NRF_ARMOURS = new ArrayList<>();

    public AVAArmours(ArmorMaterial materialIn, EquipmentSlot slot, Properties builder, Recipe recipe) {
        super(materialIn, slot, builder);
        // For both standard materials, i runs 1 to 3, adding standard_armour_1 to
        // standard_armour_3 to the passed Recipe, which is changed before it is stored.
        if (materialIn == AVAArmourMaterial.STANDARD_EU || materialIn == AVAArmourMaterial.STANDARD_NRF)
        {
            for (int i = 1; i < 4; i++)
            {
                recipe.addDescription("standard_armour_" + i);
            }
        }
        // Any material other than STANDARD_EU, including materials outside this enum, puts the
        // piece in the NRF list.
        if (materialIn == AVAArmourMaterial.STANDARD_EU)
        {
            EU_ARMOURS.add(this);
        }
        else
        {
            NRF_ARMOURS.add(this);
        }
        this.recipe = recipe;
    }

    @Override
    public boolean addToolTips(ItemTooltipEvent event)
    {
        // Runs the interface's default tooltip handling, then returns true whatever it did.
        ICustomTooltip.super.addToolTips(event);
        return true;
    }
    
    @Override
    public void addAdditionalToolTips(ItemTooltipEvent event) {
        List<Component> tooltip = event.getToolTip();
        // The first line is left unstyled; the eight feature lines after it are green.
        tooltip.add(Component.m_237115_("ava.armour.full_equipped"));
        tooltip.add(Component.m_237115_("ava.armour.sneak_speed_boost").m_130940_(ChatFormatting.GREEN));
        tooltip.add(Component.m_237115_("ava.armour.uav_warning").m_130940_(ChatFormatting.GREEN));
        tooltip.add(Component.m_237115_("ava.armour.night_vision").m_130940_(ChatFormatting.GREEN));
        tooltip.add(Component.m_237115_("ava.armour.knockback_resistance").m_130940_(ChatFormatting.GREEN));
        tooltip.add(Component.m_237115_("ava.armour.hurt_indicator").m_130940_(ChatFormatting.GREEN));
        tooltip.add(Component.m_237115_("ava.armour.projectile_indicator").m_130940_(ChatFormatting.GREEN));
        tooltip.add(Component.m_237115_("ava.armour.bio_indicator").m_130940_(ChatFormatting.GREEN));
        tooltip.add(Component.m_237115_("ava.armour.radio").m_130940_(ChatFormatting.GREEN));
    }

    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        // In competitive mode the returned damage is zero, so pieces never wear out; otherwise the
        // requested amount is passed through unchanged.
        return AVAServerConfig.isCompetitiveModeActivated() ? 0 : amount;
    }

    @Override
    public void onArmorTick(ItemStack stack, Level world, Player player) {
        AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
        // Without a movement speed attribute nothing is changed.
        if (speed != null)
        {
            if (AVACommonUtil.isFullEquipped(player))
            {
                // The presence check adds the modifier once instead of on each tick, so repeated
                // calls while the set stays on do no harm.
                if (!speed.m_22109_(MOVEMENT_SPEED_MODIFIER)) speed.m_22118_(MOVEMENT_SPEED_MODIFIER);
                // The sneak bonus comes on top of the full-set bonus and is removed as soon as the
                // player stops sneaking.
                if (player.m_6144_()) {
                    if (!speed.m_22109_(MOVEMENT_SPEED_MODIFIER_SNEAK)) speed.m_22118_(MOVEMENT_SPEED_MODIFIER_SNEAK);
                } else speed.m_22130_(MOVEMENT_SPEED_MODIFIER_SNEAK);
            }
            else
            {
                // Once any piece is missing, both bonuses are removed, so the player loses the
                // sneak bonus too.
                if (speed.m_22109_(MOVEMENT_SPEED_MODIFIER)) speed.m_22130_(MOVEMENT_SPEED_MODIFIER);
                if (speed.m_22109_(MOVEMENT_SPEED_MODIFIER_SNEAK)) speed.m_22130_(MOVEMENT_SPEED_MODIFIER_SNEAK);
            }
        }
    }

    @Override
    public Recipe getRecipe() {
        return recipe;
    }

    public static void giveTo(Player player, boolean eu, boolean equip)
    {
        // eu selects EU_ARMOURS, otherwise NRF_ARMOURS; each piece is given as a new stack of one.
        List<AVAArmours> set = eu ? EU_ARMOURS : NRF_ARMOURS;
        for (AVAArmours item : set)
        {
            ItemStack stack = new ItemStack(item);
            // Without equip the stack goes into the inventory; with equip it is set straight into
            // the equipment slot the piece is made for.
            if (!equip) player.m_36356_(stack);
            else player.m_8061_(item.m_40402_(), stack);
        }
    }

    /**
     * The two constants share every stat and differ only in name and team side, which getSide
     * exposes.
     */
    public enum AVAArmourMaterial implements ArmorMaterial
    {
        STANDARD_EU("ava:standard_eu", 100, new int[] { 3, 6, 8, 3 }, 0, SoundEvents.f_11678_, 3, () -> Ingredient.m_43929_(Items.f_42454_), AVAWeaponUtil.TeamSide.EU),
        STANDARD_NRF("ava:standard_nrf", 100, new int[] { 3, 6, 8, 3 }, 0, SoundEvents.f_11678_, 3, () -> Ingredient.m_43929_(Items.f_42454_), AVAWeaponUtil.TeamSide.NRF);

        /**
         * Base durability per slot, multiplied by maxDamageFactor in the durability lookup: 25 *
         * 100 gives 2500 for every slot of both materials.
         */
        private static final int[] MAX_DAMAGE_ARRAY = new int[] { 25, 25, 25, 25 };
        private final String name;
        private final int maxDamageFactor;
        private final int[] damageReductionAmountArray;
        private final int enchantability;
        private final SoundEvent soundEvent;
        private final float toughness;
        private final LazyLoadedValue<Ingredient> repairMaterial;
        private final AVAWeaponUtil.TeamSide side;
        public List<Item> armourSet = new ArrayList<>();

        AVAArmourMaterial(String nameIn, int maxDamageFactorIn, int[] damageReductionAmountsIn, int enchantabilityIn, SoundEvent equipSoundIn, float toughnessIn, Supplier<Ingredient> repairMaterialSupplier, AVAWeaponUtil.TeamSide side)
        {
            this.name = nameIn;
            this.maxDamageFactor = maxDamageFactorIn;
            // Four entries, read by the slot's index, like the durability array.
            this.damageReductionAmountArray = damageReductionAmountsIn;
            this.enchantability = enchantabilityIn;
            this.soundEvent = equipSoundIn;
            this.toughness = toughnessIn;
            // The supplier runs when the repair ingredient is first requested, and that result is
            // reused afterwards.
            this.repairMaterial = new LazyLoadedValue<>(repairMaterialSupplier);
            this.side = side;
        }

        @Override
        @OnlyIn(Dist.CLIENT)
        public String m_6082_() {
            // The name keeps its ava: prefix; CharacterArmour splits it on the colon to build its
            // texture path.
            return this.name;
        }

        public int m_7366_(EquipmentSlot slotIn)
        {
            return MAX_DAMAGE_ARRAY[slotIn.m_20749_()] * this.maxDamageFactor;
        }

        public int m_7365_(EquipmentSlot slotIn)
        {
            return this.damageReductionAmountArray[slotIn.m_20749_()];
        }

        public int m_6646_() {
            return this.enchantability;
        }

        public SoundEvent m_7344_() {
            return this.soundEvent;
        }

        public Ingredient m_6230_() {
            return this.repairMaterial.m_13971_();
        }

        public float m_6651_() {
            return toughness;
        }

        public float m_6649_() {
            return 0.0F;
        }

        public AVAWeaponUtil.TeamSide getSide()
        {
            return side;
        }
    }
}

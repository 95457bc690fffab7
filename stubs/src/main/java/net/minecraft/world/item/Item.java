// Stand-in for Minecraft's Item (host): only what this mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike
{
    /** BY_BLOCK: the item made for each block */
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    /** BASE_ATTACK_SPEED_UUID */
    protected static final UUID f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    @Nullable
    private final CreativeModeTab category;
    private final int maxStackSize;
    private final int maxDamage;
    private final Rarity rarity;
    @Nullable
    private Object renderProperties;

    public Item(Properties properties)
    {
        category = properties.category;
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
        rarity = properties.rarity;
        if (FMLEnvironment.dist != null && FMLEnvironment.dist.isClient())
            initializeClient(p -> renderProperties = p);
    }

    @Override
    public Item m_5456_()
    {
        return this;
    }

    /** getItemCategory: the creative tab */
    @Nullable
    public CreativeModeTab m_41471_()
    {
        return category;
    }

    /** getMaxStackSize */
    public int m_41459_()
    {
        return maxStackSize;
    }

    /** getMaxDamage */
    public int m_41462_()
    {
        return maxDamage;
    }

    /** Forge's getMaxDamage, per stack */
    public int getMaxDamage(ItemStack stack)
    {
        return m_41462_();
    }

    /** getDamage (Forge): the damage value the stack keeps */
    public int getDamage(ItemStack stack)
    {
        return stack.m_41773_();
    }

    /** getRarity */
    public Rarity m_41460_(ItemStack stack)
    {
        return rarity;
    }

    /** getDescriptionId: item.namespace.path */
    public String m_5524_()
    {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + id.m_135827_() + "." + id.m_135815_();
    }

    /** getDescriptionId */
    public String m_5671_(ItemStack stack)
    {
        return m_5524_();
    }

    /** getName */
    public Component m_7626_(ItemStack stack)
    {
        return Component.m_237115_(m_5671_(stack));
    }

    /** getDescription: the item's name */
    public Component m_41466_()
    {
        return Component.m_237115_(m_5524_());
    }

    /** inventoryTick: each tick for a stack in a player's inventory */
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected)
    {
    }

    /** fillItemCategory: the stacks the creative tab shows */
    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items)
    {
        if (m_220152_(tab))
            items.add(new ItemStack(this));
    }

    /** allowedIn */
    protected boolean m_220152_(CreativeModeTab tab)
    {
        return tab == category;
    }

    /** use: a right click with the item, not on a block; nothing by default */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    /** getUseDuration */
    public int m_8105_(ItemStack stack)
    {
        return 0;
    }

    /** getUseAnimation */
    public UseAnim m_6164_(ItemStack stack)
    {
        return UseAnim.NONE;
    }

    /** canAttackBlock */
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player)
    {
        return true;
    }

    /** hasCustomEntity (Forge) */
    public boolean hasCustomEntity(ItemStack stack)
    {
        return false;
    }

    /** createEntity (Forge): the entity to drop instead of a plain item entity; null keeps that */
    @Nullable
    public Entity createEntity(Level level, Entity location, ItemStack stack)
    {
        return null;
    }

    /** getAttributeModifiers (Forge): those the stack gives in the slot */
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack)
    {
        return ImmutableMultimap.of();
    }

    /** onEntitySwing (Forge): true cancels the swing */
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity)
    {
        return false;
    }

    /** onLeftClickEntity (Forge): true cancels the attack */
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity)
    {
        return false;
    }

    /** shouldCauseReequipAnimation (Forge) */
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
    {
        return slotChanged || oldStack.m_41720_() != newStack.m_41720_();
    }

    /** damageItem (Forge): the wear the stack really takes */
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken)
    {
        return amount;
    }

    /** onArmorTick (Forge): each tick for a worn piece */
    public void onArmorTick(ItemStack stack, Level level, Player player)
    {
    }

    /** getArmorTexture (Forge): null for the material's own */
    @Nullable
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, @Nullable String type)
    {
        return null;
    }

    /** initializeClient (Forge): called once, on the client, as the item is made */
    public void initializeClient(Consumer<IItemRenderProperties> consumer)
    {
    }

    /** getRenderPropertiesInternal (Forge) */
    @Nullable
    public Object getRenderPropertiesInternal()
    {
        return renderProperties;
    }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag)
    {
    }

    public static class Properties
    {
        @Nullable
        private CreativeModeTab category;
        private int maxStackSize = 64;
        private int maxDamage;
        private Rarity rarity = Rarity.COMMON;

        /** tab */
        public Properties m_41491_(CreativeModeTab tab)
        {
            category = tab;
            return this;
        }

        /** stacksTo: throws for a damageable item */
        public Properties m_41487_(int size)
        {
            if (maxDamage > 0)
                throw new RuntimeException("Unable to have damage AND stack.");
            maxStackSize = size;
            return this;
        }

        /** durability: one per stack */
        public Properties m_41503_(int damage)
        {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }

        /** rarity */
        public Properties m_41497_(Rarity rarity)
        {
            this.rarity = rarity;
            return this;
        }
    }
}

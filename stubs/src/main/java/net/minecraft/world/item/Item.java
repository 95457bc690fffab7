// Stand-in for Minecraft's Item (host): only what this mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike
{
    /** BY_BLOCK: the item made for each block */
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    @Nullable
    private final CreativeModeTab category;
    private final int maxStackSize;
    private final int maxDamage;
    private final Rarity rarity;

    public Item(Properties properties)
    {
        category = properties.category;
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
        rarity = properties.rarity;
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

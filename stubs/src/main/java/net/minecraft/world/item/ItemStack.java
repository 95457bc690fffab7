// Stand-in for Minecraft's ItemStack (host): an item, a count and a tag; the damage lives in the tag under "Damage".
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack
{
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(@Nullable ItemLike item)
    {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count)
    {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** of: a stack read from NBT; an unknown id gives air */
    public static ItemStack m_41712_(CompoundTag tag)
    {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("id"))), tag.m_128445_("Count"));
        if (tag.m_128425_("tag", 10))
            stack.tag = tag.m_128469_("tag");
        return stack;
    }

    /** save */
    public CompoundTag m_41739_(CompoundTag tag)
    {
        tag.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        tag.m_128344_("Count", (byte) m_41613_());
        if (this.tag != null)
            tag.m_128365_("tag", this.tag.m_6426_());
        return tag;
    }

    /** isEmpty */
    public boolean m_41619_()
    {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    /** getItem: air when empty */
    public Item m_41720_()
    {
        return m_41619_() ? Items.f_41852_ : item;
    }

    /** is */
    public boolean m_150930_(Item item)
    {
        return m_41720_() == item;
    }

    /** hasFoil: nothing is enchanted in the host */
    public boolean m_41790_()
    {
        return false;
    }

    /** getCount */
    public int m_41613_()
    {
        return m_41619_() ? 0 : count;
    }

    /** setCount */
    public void m_41764_(int count)
    {
        this.count = count;
    }

    /** shrink */
    public void m_41774_(int amount)
    {
        m_41764_(count - amount);
    }

    /** copy */
    public ItemStack m_41777_()
    {
        if (m_41619_())
            return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    /** hasTag */
    public boolean m_41782_()
    {
        return !m_41619_() && tag != null && !tag.m_128456_();
    }

    /** getTag */
    @Nullable
    public CompoundTag m_41783_()
    {
        return tag;
    }

    /** getOrCreateTag */
    public CompoundTag m_41784_()
    {
        if (tag == null)
            tag = new CompoundTag();
        return tag;
    }

    /** setTag: a damageable item keeps its damage value in the new tag */
    public void m_41751_(@Nullable CompoundTag tag)
    {
        this.tag = tag;
        if (m_41720_().getMaxDamage(this) > 0)
            m_41721_(m_41773_());
    }

    /** getDamageValue */
    public int m_41773_()
    {
        return tag == null ? 0 : tag.m_128451_("Damage");
    }

    /** setDamageValue: never below 0 */
    public void m_41721_(int damage)
    {
        m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    /** getMaxDamage: the item's, for this stack */
    public int m_41776_()
    {
        return m_41720_().getMaxDamage(this);
    }

    /** inventoryTick */
    public void m_41666_(Level level, Entity entity, int slot, boolean selected)
    {
        if (!m_41619_())
            m_41720_().m_6883_(this, level, entity, slot, selected);
    }

    /** hurtAndBreak: the item takes its share of the wear; worn through, it breaks */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken)
    {
        if (m_41776_() <= 0)
            return;
        amount = m_41720_().damageItem(this, amount, entity, onBroken);
        if (amount <= 0)
            return;
        m_41721_(m_41773_() + amount);
        if (m_41773_() >= m_41776_())
        {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    /** getHoverName */
    public Component m_41786_()
    {
        return m_41720_().m_7626_(this);
    }

    /** getTooltipLines: the name, then the item's lines */
    public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag)
    {
        List<Component> lines = new ArrayList<>(List.of(m_41786_()));
        m_41720_().m_7373_(this, player == null ? null : player.f_19853_, lines, flag);
        return lines;
    }
}

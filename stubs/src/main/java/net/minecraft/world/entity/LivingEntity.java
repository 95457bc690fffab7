// Stand-in for Minecraft's LivingEntity (host): health, attributes, hurt and death.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.core.NonNullList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity
{
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private float health;
    /** yBodyRot, yBodyRotO, yHeadRot, yHeadRotO */
    public float f_20883_, f_20884_, f_20885_, f_20886_;
    /** hurtTime */
    public int f_20916_;
    /** deathTime */
    public int f_20919_;
    /** swingTime */
    public int f_20913_;
    /** dead */
    protected boolean f_20890_;
    @Nullable
    private LivingEntity lastHurtByMob;
    private final NonNullList<ItemStack> handItems = NonNullList.m_122780_(2, ItemStack.f_41583_);
    private final NonNullList<ItemStack> armorItems = NonNullList.m_122780_(4, ItemStack.f_41583_);
    private final Map<EquipmentSlot, Multimap<Attribute, AttributeModifier>> worn = new EnumMap<>(EquipmentSlot.class);

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level)
    {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
        if (supplier != null)
            supplier.apply(this);
        health = m_21233_();
    }

    /** getAttribute: every attribute is there, at its default until changed */
    public AttributeInstance m_21051_(Attribute attribute)
    {
        // Unlike the game, whose lookup gives null for an attribute missing from the type's
        // supplier, this stub creates any attribute on first use at its default value.
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    /** getAttributeValue */
    public double m_21133_(Attribute attribute)
    {
        return m_21051_(attribute).m_22135_();
    }

    /** getItemBySlot */
    public ItemStack m_6844_(EquipmentSlot slot)
    {
        return (slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems : armorItems).get(slot.m_20749_());
    }

    /** setItemSlot */
    public void m_8061_(EquipmentSlot slot, ItemStack stack)
    {
        (slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems : armorItems).set(slot.m_20749_(), stack);
    }

    /** getMainHandItem */
    public ItemStack m_21205_()
    {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    /** getOffhandItem */
    public ItemStack m_21206_()
    {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand)
    {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack)
    {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** getUseItem: no item is being used in the host */
    public ItemStack m_21211_()
    {
        return ItemStack.f_41583_;
    }

    /** getMainArm */
    public HumanoidArm m_5737_()
    {
        // Fixed to RIGHT in this stub, while in the game a player's arm comes from its options and
        // a mob may be left-handed.
        return HumanoidArm.RIGHT;
    }

    /** isFallFlying: there are no elytras in the host */
    public boolean m_21255_()
    {
        return false;
    }

    /** getHealth */
    public float m_21223_()
    {
        return health;
    }

    /** setHealth */
    public void m_21153_(float health)
    {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    /** getMaxHealth */
    public float m_21233_()
    {
        return (float) m_21133_(Attributes.f_22276_);
    }

    /** isDeadOrDying */
    public boolean m_21224_()
    {
        return health <= 0;
    }

    @Override
    public boolean m_6084_()
    {
        return super.m_6084_() && !m_21224_();
    }

    @Override
    public boolean m_6087_()
    {
        return m_6084_();
    }

    /** getLastHurtByMob */
    @Nullable
    public LivingEntity m_21188_()
    {
        return lastHurtByMob;
    }

    /** isInvulnerableTo */
    public boolean m_6673_(DamageSource source)
    {
        return !source.m_19378_() && this instanceof net.minecraft.world.entity.player.Player p && p.m_150110_().f_35934_;
    }

    /** isBlocking: the host has no items in use, so no shield is raised */
    public boolean m_21254_()
    {
        return false;
    }

    /** stopUsingItem: nothing is in use */
    public void m_5810_()
    {
    }

    /** hurt: lowers health unless invulnerable or hurt less than half a second ago, and wears the armour unless the damage bypasses it; health 0 kills */
    @Override
    public boolean m_6469_(DamageSource source, float amount)
    {
        // Inside the invulnerable window this stub refuses every hit that does not bypass
        // invulnerability, while the game still takes a larger hit and counts only the part above
        // the last one.
        if (f_19853_.m_5776_() || m_21224_() || m_6673_(source) || (f_19802_ > 10 && !source.m_19378_()))
            return false;
        if (source.m_7639_() instanceof LivingEntity attacker)
            lastHurtByMob = attacker;
        f_19802_ = 20;
        f_20916_ = 10;
        if (!source.m_19376_())
            for (EquipmentSlot slot : EquipmentSlot.values())
                if (slot.m_20743_() == EquipmentSlot.Type.ARMOR && m_6844_(slot).m_41720_() instanceof ArmorItem)
                    m_6844_(slot).m_41622_(Math.max(1, (int) (amount / 4.0F)), this, e -> {});
        // Health falls by the raw amount here: unlike the game, no armour, enchantment or effect
        // reduction is applied, and no knockback is given.
        m_21153_(health - amount);
        if (m_21224_())
            m_6667_(source);
        return true;
    }

    /** die */
    public void m_6667_(DamageSource source)
    {
        if (f_20890_)
            return;
        f_20890_ = true;
        if (!MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
            m_6668_(source);
    }

    /** dropAllDeathLoot */
    protected void m_6668_(DamageSource source)
    {
    }

    @Override
    public void m_8119_()
    {
        super.m_8119_();
        if (f_20916_ > 0)
            f_20916_--;
        if (m_21224_() && ++f_20919_ >= 20 && !(this instanceof net.minecraft.world.entity.player.Player))
            m_142687_(RemovalReason.KILLED);
        // The armour worn gives its attribute modifiers, as the game's equipment changes do
        for (EquipmentSlot slot : EquipmentSlot.values())
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR)
            {
                worn.getOrDefault(slot, ImmutableMultimap.of()).forEach((attribute, modifier) -> m_21051_(attribute).m_22130_(modifier));
                worn.put(slot, m_6844_(slot).m_41720_().getAttributeModifiers(slot, m_6844_(slot)));
                worn.get(slot).forEach((attribute, modifier) -> m_21051_(attribute).m_22118_(modifier));
            }
        if (!m_21224_())
            m_8107_();
    }

    /** aiStep */
    public void m_8107_()
    {
    }
}

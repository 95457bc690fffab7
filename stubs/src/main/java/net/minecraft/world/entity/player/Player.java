// Stand-in for Minecraft's Player (host): a named living entity with abilities, a game mode and experience levels.
package net.minecraft.world.entity.player;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity
{
    private final GameProfile profile;
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory(this);
    protected GameType gameType = GameType.SURVIVAL;
    /** experienceLevel */
    public int f_36078_;
    /** oBob, bob: the view bob at the last tick and now */
    public float f_36099_, f_36100_;

    protected Player(Level level, GameProfile profile)
    {
        super(EntityType.f_20532_, level);
        this.profile = profile;
        m_20084_(profile.getId());
    }

    /** getGameProfile */
    public GameProfile m_36316_()
    {
        return profile;
    }

    /** getAbilities */
    public Abilities m_150110_()
    {
        return abilities;
    }

    /** getInventory */
    public Inventory m_150109_()
    {
        return inventory;
    }

    /** getItemBySlot: the selected hotbar slot, the off hand or an armour slot of the inventory */
    @Override
    public ItemStack m_6844_(EquipmentSlot slot)
    {
        return slot == EquipmentSlot.MAINHAND ? inventory.m_36056_() : slot == EquipmentSlot.OFFHAND ? inventory.f_35976_.get(0) : inventory.f_35975_.get(slot.m_20749_());
    }

    /** setItemSlot */
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack)
    {
        if (slot == EquipmentSlot.MAINHAND)
            inventory.f_35974_.set(inventory.f_35977_, stack);
        else
            (slot == EquipmentSlot.OFFHAND ? inventory.f_35976_ : inventory.f_35975_).set(slot == EquipmentSlot.OFFHAND ? 0 : slot.m_20749_(), stack);
    }

    /** addItem */
    public boolean m_36356_(ItemStack stack)
    {
        return inventory.m_36054_(stack);
    }

    /** drop: the stack thrown from the eyes along the look, as an item entity */
    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrower)
    {
        if (stack.m_41619_())
            return null;
        ItemEntity item = new ItemEntity(f_19853_, m_20185_(), m_20188_() - 0.3D, m_20189_(), stack);
        item.m_20256_(m_20154_().m_82490_(0.3D));
        f_19853_.m_7967_(item);
        return item;
    }

    /** aiStep: the inventory ticks */
    @Override
    public void m_8107_()
    {
        inventory.m_36068_();
    }

    /** isScoping: the host has no items in use, so no spyglass is raised */
    public boolean m_150108_()
    {
        return false;
    }

    /** getMainArm */
    public HumanoidArm m_5737_()
    {
        return HumanoidArm.RIGHT;
    }

    /** setGameMode */
    public void m_143403_(GameType type)
    {
        gameType = type;
        type.m_46398_(abilities);
    }

    /** Host: the game mode. */
    public GameType gameMode()
    {
        return gameType;
    }

    /** isCreative */
    public boolean m_7500_()
    {
        return gameType == GameType.CREATIVE;
    }

    /** isSpectator */
    public boolean m_5833_()
    {
        return gameType == GameType.SPECTATOR;
    }

    /** giveExperienceLevels */
    public void m_6749_(int levels)
    {
        f_36078_ = Math.max(0, f_36078_ + levels);
    }

    /** displayClientMessage */
    public void m_5661_(Component message, boolean actionBar)
    {
        m_213846_(message);
    }

    @Override
    public Component m_7755_()
    {
        return Component.m_237113_(profile.getName());
    }

    @Override
    public String m_6302_()
    {
        return profile.getName();
    }

    @Override
    protected void m_8097_()
    {
    }

    @Override
    protected void m_7378_(CompoundTag tag)
    {
        f_36078_ = tag.m_128451_("XpLevel");
    }

    @Override
    protected void m_7380_(CompoundTag tag)
    {
        tag.m_128405_("XpLevel", f_36078_);
    }
}

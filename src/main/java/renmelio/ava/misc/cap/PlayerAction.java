/*
 * Holds each player's gun and HUD state and the two boosts, and serves them as a Forge capability
 * that attach puts on every Player entity. The boost setters also write attribute modifiers onto
 * the player, so the stored level and the player's stats move together; loading goes through the
 * same setters, which puts the modifiers back. Only the boost levels are saved. Aim, fire, spread,
 * recoil, shake, flash and parachute start fresh with each new instance.
 */
package renmelio.ava.misc.cap;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The player capability, attached to every player and saved with it.
 */
@Mod.EventBusSubscriber
public class PlayerAction implements IPlayerAction, ICapabilitySerializable<CompoundTag>
{
    public static final Capability<IPlayerAction> CAPABILITY = CapabilityManager.get(new CapabilityToken<>(){});
    /**
     * Fixed modifier ids, one per boost, so each new level can find and replace the modifier the
     * last one added.
     */
    private static final UUID ATTACK_DAMAGE_BOOST = UUID.fromString("5d2bb9c6-4f0a-4a53-9b8e-1c1e7d0f3a01");
    private static final UUID HEALTH_BOOST = UUID.fromString("5d2bb9c6-4f0a-4a53-9b8e-1c1e7d0f3a02");
    /**
     * One optional per instance, holding this object, handed out by getCapability.
     */
    private final LazyOptional<IPlayerAction> optional = LazyOptional.of(() -> this);
    private final Player player;
    private final HurtInfo hurtInfo;
    private int attackDamageBoost;
    private int healthBoost;
    private boolean aiming;
    private boolean firing;
    private float spread;
    private float recoil;
    private float shake;
    private int flashDuration;
    private boolean usingParachute;

    public PlayerAction(Player player)
    {
        this.player = player;
        // Each player gets its own HurtInfo, tied to the same player for its health readings.
        this.hurtInfo = new HurtInfo(player);
    }

    public static IPlayerAction getCap(Player player)
    {
        // Throws IllegalStateException when the player has no capability, instead of returning
        // null.
        return player.getCapability(CAPABILITY).orElseThrow(() -> new IllegalStateException("No player action on " + player));
    }

    @Override
    public int getAttackDamageBoost()
    {
        return attackDamageBoost;
    }

    @Override
    public void setAttackDamageBoost(int level)
    {
        attackDamageBoost = level;
        boost(Attributes.f_22281_, ATTACK_DAMAGE_BOOST, level);
    }

    @Override
    public int getHealthBoost()
    {
        return healthBoost;
    }

    @Override
    public void setHealthBoost(int level)
    {
        healthBoost = level;
        boost(Attributes.f_22276_, HEALTH_BOOST, level);
    }

    /**
     * Each boost level adds 1 to the attribute.
     */
    private void boost(Attribute attribute, UUID id, int level)
    {
        AttributeInstance instance = player.m_21051_(attribute);
        // The old modifier of this id is taken off first, so levels replace rather than stack:
        // setting 3 and then 1 leaves +1, not +4.
        instance.m_22120_(id);
        // ADDITION adds the level as is, so a health boost of 4 raises maximum health by 4 points,
        // or two hearts.
        instance.m_22118_(new AttributeModifier(id, "ava boost", level, AttributeModifier.Operation.ADDITION));
    }

    @Override
    public boolean isAiming()
    {
        return aiming;
    }

    @Override
    public void setAiming(boolean aiming)
    {
        this.aiming = aiming;
    }

    @Override
    public boolean isFiring()
    {
        return firing;
    }

    @Override
    public void setFiring(boolean firing)
    {
        this.firing = firing;
    }

    @Override
    public float getSpread()
    {
        return spread;
    }

    @Override
    public void setSpread(float spread)
    {
        this.spread = spread;
    }

    @Override
    public float getRecoil()
    {
        return recoil;
    }

    @Override
    public void setRecoil(float recoil)
    {
        this.recoil = recoil;
    }

    @Override
    public float getShake()
    {
        return shake;
    }

    @Override
    public void setShake(float shake)
    {
        this.shake = shake;
    }

    @Override
    public HurtInfo getHurtInfo()
    {
        return hurtInfo;
    }

    @Override
    public int getFlashDuration()
    {
        return flashDuration;
    }

    @Override
    public void setFlashDuration(int ticks)
    {
        flashDuration = ticks;
    }

    @Override
    public boolean getUsingParachute()
    {
        return usingParachute;
    }

    @Override
    public void setUsingParachute(boolean using)
    {
        usingParachute = using;
    }

    @Override
    public float getArmourValue()
    {
        // The armour attribute halved: 14 armour points give 7.
        return (float) player.m_21133_(Attributes.f_22284_) / 2.0F;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side)
    {
        return CAPABILITY.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT()
    {
        CompoundTag compound = new CompoundTag();
        compound.m_128405_("attackDamageBoost", attackDamageBoost);
        compound.m_128405_("healthBoost", healthBoost);
        return compound;
    }

    @Override
    public void deserializeNBT(CompoundTag compound)
    {
        // Goes through the setters, so a loaded player gets the attribute modifiers back, not just
        // the numbers.
        setAttackDamageBoost(compound.m_128451_("attackDamageBoost"));
        setHealthBoost(compound.m_128451_("healthBoost"));
    }

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> event)
    {
        // Any Player, on the client or the server side, gets a fresh instance under the id
        // ava:player_action.
        if (event.getObject() instanceof Player player)
            event.addCapability(new ResourceLocation("ava", "player_action"), new PlayerAction(player));
    }
}

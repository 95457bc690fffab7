/*
 * A block entity that raises a player's attack damage boost or health boost, depending on a flag
 * that is saved to NBT. On each tick where the level's m_5776_() is false, it counts down
 * per-player cooldowns and then scans for ServerPlayers in the block's box, passed through
 * m_82363_(0, 0.5, 0), who are not on cooldown. A player with f_36078_ of at least 1 whose chosen
 * boost is below 20 gets the boost raised by one and m_6749_(-1) applied. They also get a chat
 * message, particles and a sound, and a 25-tick cooldown.
 */
package renmelio.ava.blocks.boost_block;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import renmelio.ava.blocks.ITickableTileEntity;
import renmelio.ava.events.CommonModEventBus;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.cap.PlayerAction;

public class BoostTileEntity extends BlockEntity implements ITickableTileEntity
{
	private boolean isAttackDamageBoost;
	/**
	 * Cooldowns keyed by player UUID, held only in memory: the save method writes only the flag,
	 * so the cooldowns start empty after loading.
	 */
	private final HashMap<UUID, AtomicInteger> playerTriggerCD = new HashMap<>();
	
	public BoostTileEntity(BlockPos pos, BlockState state)
	{
		this(pos, state, false);
	}
	
	public BoostTileEntity(BlockPos pos, BlockState state, boolean isAttackDamageBoost)
	{
		super(CommonModEventBus.BOOST_TE.get(), pos, state);
		this.isAttackDamageBoost = isAttackDamageBoost;
	}
	
	@Override
	public void tick()
	{
		if (f_58857_ == null || f_58857_.m_5776_())
			return;
		// Counting down first and then dropping entries below 1 lets a player back in after 25
		// ticks: an entry put at 25 reaches 0 and is removed on the 25th following tick, and the
		// scan on that same tick can pick the player again.
		playerTriggerCD.forEach((id, cd) -> cd.getAndDecrement());
		playerTriggerCD.entrySet().removeIf(entry -> entry.getValue().get() < 1);
		for (ServerPlayer player : f_58857_.m_6443_(ServerPlayer.class, new AABB(f_58858_).m_82363_(0, 0.5D, 0), otherPlayer -> !playerTriggerCD.containsKey(otherPlayer.m_20148_())))
		{
			// Players below 1 are not put on cooldown, so they are checked again on every tick.
			if (player.f_36078_ >= 1)
			{
				IPlayerAction cap = PlayerAction.getCap(player);
				boolean succeed = true;
				ParticleOptions particle;
				String type;
				int level;
				ChatFormatting colour;
				if (isAttackDamageBoost)
				{
					level = cap.getAttackDamageBoost();
					// A value of 20 or more is not raised, which caps the boost at 20. A capped
					// player is not charged and gets no cooldown.
					if (level > 19)
						succeed = false;
					else
						cap.setAttackDamageBoost(cap.getAttackDamageBoost() + 1);
					particle = ParticleTypes.f_123797_;
					type = "attack damage";
					colour = ChatFormatting.RED;
					// Read again so the message shows the new value; a boost of 4 becomes 5, and
					// the message reads "currently on level 5".
					level = cap.getAttackDamageBoost();
				}
				else
				{
					level = cap.getHealthBoost();
					if (level > 19)
						succeed = false;
					else
						cap.setHealthBoost(cap.getHealthBoost() + 1);
					particle = ParticleTypes.f_123748_;
					type = "health";
					colour = ChatFormatting.GREEN;
					level = cap.getHealthBoost();
				}
				if (succeed)
				{
					// The cooldown is set only on success, before the player is charged and
					// messaged.
					playerTriggerCD.put(player.m_20148_(), new AtomicInteger(25));
					player.m_6749_(-1);
					player.m_213846_(Component.m_237113_("your " + type + " boost is increased by 1, currently on level " + (level)).m_6270_(Style.f_131099_.m_131148_(TextColor.m_131270_(colour))));
					RandomSource rand = player.f_19853_.f_46441_;
					// 15 single particles at the player's position, each offset by a random amount
					// scaled by 1 on x and z and by 2 on y.
					for (int i = 0; i < 15; i++)
						((ServerLevel) f_58857_).m_8767_(particle, player.m_20185_() + rand.m_188501_(), player.m_20186_() + rand.m_188501_() * 2, player.m_20189_() + rand.m_188501_(), 1, 0D, 0D, 0D, 0D);
					f_58857_.m_6263_(null, f_58858_.m_123341_(), f_58858_.m_123342_(), f_58858_.m_123343_(), AVASounds.BLOCK_BOOSTS_PLAYER.get(), SoundSource.BLOCKS, 1, 1);
				}
			}
		}
	}
	
	@Override
	public void m_183515_(CompoundTag compound)
	{
		// Only the boost type is written, and the read method restores it under the same key.
		compound.m_128379_("isattackboost", isAttackDamageBoost);
	}
	
	@Override
	public void m_142466_(CompoundTag nbt)
	{
		isAttackDamageBoost = nbt.m_128471_("isattackboost");
		super.m_142466_(nbt);
	}
}

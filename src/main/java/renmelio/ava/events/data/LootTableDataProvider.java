/*
 * Generates the mod's chest loot tables. getTables hands the data generator one supplier of
 * AVAChestLoot, and its accept emits seven tables keyed by chests/ locations. The three
 * robot-container tables are built directly from category pools. The four outpost tables start
 * from the shared outpost() base of weapon and ammo pools, then add a biome pool and food pools.
 * Every pool comes from the items helper, so the roll range, stack size and empty-entry weight are
 * all set in one place.
 */
package renmelio.ava.events.data;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.ValidationContext;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.miscs.Ammo;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.util.AVACommonUtil;

public class LootTableDataProvider extends LootTableProvider
{
	public LootTableDataProvider(DataGenerator dataGeneratorIn)
	{
		super(dataGeneratorIn);
	}

	/**
	 * Holds a single entry: a supplier that makes a fresh AVAChestLoot, paired with the context
	 * parameter set its tables are generated under. getTables returns this same immutable list on
	 * every call.
	 */
	private static final List<Pair<Supplier<Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>>, LootContextParamSet>> TABLES = ImmutableList.of(Pair.of(AVAChestLoot::new, LootContextParamSets.f_81411_));

	@Override
	protected List<Pair<Supplier<Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>>, LootContextParamSet>> getTables()
	{
		return TABLES;
	}

	/**
	 * The body is empty, so the base provider's check of the generated tables against their
	 * parameter sets does not run.
	 */
	@Override
	protected void validate(Map<ResourceLocation, LootTable> map, ValidationContext validationtracker) {}

	/**
	 * The generator calls this consumer with a sink, and every table it produces goes into that
	 * sink under one of the ResourceLocation constants below.
	 */
	public static class AVAChestLoot implements Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>
	{
		/**
		 * Every key passes through loc, so for example "outpost_desert" becomes
		 * modLoc("chests/outpost_desert").
		 */
		public static final ResourceLocation BLUE_ROBOT_CONTAINER = loc("blue_robot_container");
		public static final ResourceLocation YELLOW_ROBOT_CONTAINER = loc("yellow_robot_container");
		public static final ResourceLocation DARK_BLUE_ROBOT_CONTAINER = loc("dark_blue_robot_container");

		public static final ResourceLocation OUTPOST_DESERT = loc("outpost_desert");
		public static final ResourceLocation OUTPOST_SNOW = loc("outpost_snow");
		public static final ResourceLocation OUTPOST_FOREST = loc("outpost_forest");
		public static final ResourceLocation OUTPOST_OCEAN = loc("outpost_ocean");

		private static ResourceLocation loc(String name)
		{
			return AVACommonUtil.modLoc("chests/" + name);
		}

		@Override
		public void accept(BiConsumer<ResourceLocation, LootTable.Builder> consumer)
		{
			// A new table builder is made for each call, so pools added to one table never show up
			// in another.
			consumer.accept(
					BLUE_ROBOT_CONTAINER,
					LootTable.m_79147_()
					.m_79161_(guns(1))
					.m_79161_(projectiles(3))
					.m_79161_(melees(1))
					.m_79161_(magazines(3))
					.m_79161_(bullets(5))
					.m_79161_(irons(4))
					.m_79161_(golds(3))
					);
			consumer.accept(
					YELLOW_ROBOT_CONTAINER,
					LootTable.m_79147_()
					.m_79161_(guns(1))
					.m_79161_(projectiles(2))
					.m_79161_(melees(1))
					.m_79161_(magazines(2))
					.m_79161_(bullets(3))
					.m_79161_(irons(3))
					.m_79161_(golds(2))
					.m_79161_(diamonds(1))
					);
			// This is the only table with a netherite pool. It also raises the gun and melee roll
			// ceilings to 2.
			consumer.accept(
					DARK_BLUE_ROBOT_CONTAINER,
					LootTable.m_79147_()
					.m_79161_(guns(2))
					.m_79161_(projectiles(3))
					.m_79161_(melees(2))
					.m_79161_(magazines(3))
					.m_79161_(bullets(4))
					.m_79161_(irons(4))
					.m_79161_(golds(3))
					.m_79161_(diamonds(2))
					.m_79161_(netherites(1))
					);
			// outpost() returns a new builder on each call, so the biome and food pools added here
			// stay in this table only.
			consumer.accept(
					OUTPOST_DESERT,
					outpost()
					.m_79161_(desert())
					.m_79161_(dryFood(3))
					);
			consumer.accept(
					OUTPOST_SNOW,
					outpost()
					.m_79161_(snow())
					.m_79161_(dryFood(3))
					);
			consumer.accept(
					OUTPOST_FOREST,
					outpost()
					.m_79161_(forest())
					.m_79161_(dryFood(2))
					.m_79161_(meat(3))
					);
			consumer.accept(
					OUTPOST_OCEAN,
					outpost()
					.m_79161_(ocean())
					.m_79161_(dryFood(2))
					.m_79161_(seafood(3))
					);
		}

		private static LootPool.Builder ocean()
		{
			// There are two items at weight 1 and an empty entry of weight round(2 * 0.35) =
			// round(0.7) = 1. Each of up to three rolls therefore yields nothing with chance 1/3.
			return items(ImmutableList.of(Items.f_41910_, Items.f_42398_), 0, 3, 8, 0.35F);
		}

		private static LootPool.Builder forest()
		{
			return items(ImmutableList.of(Items.f_41896_, Blocks.f_50652_), 0, 3, 6, 0.35F);
		}

		private static LootPool.Builder snow()
		{
			return items(ImmutableList.of(Items.f_42452_, Blocks.f_50126_), 0, 3, 8, 0.35F);
		}

		private static LootPool.Builder desert()
		{
			// An emptyChance of 0.25 over two items gives round(0.5) = 1, the same empty weight as
			// the 0.35 biome pools, but stacks here cap at 5.
			return items(ImmutableList.of(Items.f_42447_, Blocks.f_49992_), 0, 3, 5, 0.25F);
		}

		/**
		 * Base shared by the four outposts: guns, projectiles, melees, magazines and bullets with
		 * the roll ceilings given, and no ore pools.
		 */
		private static LootTable.Builder outpost()
		{
			return LootTable.m_79147_()
					.m_79161_(guns(2))
					.m_79161_(projectiles(3))
					.m_79161_(melees(1))
					.m_79161_(magazines(4))
					.m_79161_(bullets(5));
		}

		private static LootPool.Builder dryFood(int maxRolls)
		{
			// Five items and 0.35 give an empty weight of round(1.75) = 2, so a roll comes up
			// empty 2 times in 7.
			return items(ImmutableList.of(Items.f_42406_, Items.f_42500_, Items.f_42572_, Items.f_42576_, Items.f_42620_), 0, maxRolls, 5, 0.35F);
		}

		private static LootPool.Builder meat(int maxRolls)
		{
			return items(ImmutableList.of(Items.f_42580_, Items.f_42582_, Items.f_42659_, Items.f_42698_, Items.f_42486_), 0, maxRolls, 5, 0.35F);
		}

		private static LootPool.Builder seafood(int maxRolls)
		{
			// The emptyChance here is 4.0, not a fraction. Four items give an empty weight of 16
			// against a total item weight of 4, so each roll comes up empty 16 times in 20.
			return items(ImmutableList.of(Items.f_42528_, Items.f_42530_, Items.f_42531_, Items.f_42529_), 0, maxRolls, 4, 4.0F);
		}
		
		private static LootPool.Builder netherites(int maxRolls)
		{
			// round(2 * 0.85) = 2 empty weight against two items, so each roll is empty half the
			// time, and any stack it does give holds one item.
			return items(ImmutableList.of(Items.f_42791_, Items.f_42418_), 0, maxRolls, 1, 0.85F);
		}

		private static LootPool.Builder diamonds(int maxRolls)
		{
			return items(ImmutableList.of(Items.f_41959_, Items.f_42415_), 0, maxRolls, 2, 0.75F);
		}

		private static LootPool.Builder golds(int maxRolls)
		{
			// minRolls of 1 makes at least one roll happen. round(3 * 0.4) = 1 empty weight
			// against three items, so a roll is empty 1 time in 4.
			return items(ImmutableList.of(Items.f_41912_, Items.f_42417_, Items.f_42587_), 1, maxRolls, 4, 0.4F);
		}

		private static LootPool.Builder irons(int maxRolls)
		{
			// round(3 * 0.2) = round(0.6) = 1, so a roll is empty 1 time in 4, the same as golds
			// but with stacks up to 6.
			return items(ImmutableList.of(Items.f_41913_, Items.f_42416_, Items.f_42749_), 1, maxRolls, 6, 0.2F);
		}

		private static LootPool.Builder bullets(int maxRolls)
		{
			// Keeps only Ammo that is not a magazine. There are at least four rolls, stacks of 1
			// to 64, and an empty weight of a quarter of the list size, rounded.
			return items(AVAWeaponUtil.getAllAmmo(item -> item instanceof Ammo && !((Ammo) item).isMagazine()), 4, maxRolls, 64, 0.25F);
		}

		private static LootPool.Builder magazines(int maxRolls)
		{
			// Uses the same filter inverted, keeping only magazines, with at least three rolls and
			// stacks up to 4.
			return items(AVAWeaponUtil.getAllAmmo(item -> item instanceof Ammo && ((Ammo) item).isMagazine()), 3, maxRolls, 4, 0.25F);
		}

		private static LootPool.Builder melees(int maxRolls)
		{
			return items(AVAWeaponUtil.getMeleeWeapons(), 0, maxRolls, 1, 0.5F);
		}

		private static LootPool.Builder guns(int maxRolls)
		{
			// Keeps AVAItemGun instances that are not in the special-weapons list, one gun per
			// stack.
			return items(AVAWeaponUtil.getAllGunLikes(item -> item instanceof AVAItemGun && !AVAWeaponUtil.getSpecialWeapons().contains(item)), 0, maxRolls, 1, 0.25F);
		}

		private static LootPool.Builder projectiles(int maxRolls)
		{
			return items(AVAWeaponUtil.getProjectileWeapons(), 0, maxRolls, 4, 0.2F);
		}

		// Each item gets weight 1; an empty entry weighted by emptyChance * item count is added unless emptyChance is 0
		private static LootPool.Builder items(List<? extends ItemLike> items, int minRolls, int maxRolls, int maxCount, float emptyChance)
		{
			// The roll count is drawn uniformly between minRolls and maxRolls. With minRolls 0 a
			// pool can add nothing at all.
			LootPool.Builder pool = LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(minRolls, maxRolls));
			// Each entry's stack size is drawn uniformly from 1 to maxCount.
			for (ItemLike item : items)
				pool.m_79076_(LootItem.m_79579_(item).m_79707_(1).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, maxCount))));
			// The empty weight grows with the list size, so the empty share stays near emptyChance
			// / (1 + emptyChance) whatever the list length. For example, 0.25 over 8 items gives
			// weight 2 against 8, a share of 1/5. Products below 0.5 round to weight 0.
			if (emptyChance != 0.0F)
				pool.m_79076_(EmptyLootItem.m_79533_().m_79707_(Math.round(items.size() * emptyChance)));
			return pool;
		}
	}
}

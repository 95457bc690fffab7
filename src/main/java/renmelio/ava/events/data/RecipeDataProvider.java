/*
 * Generates three 3x3 shaped crafting recipes for the gun workstation blocks, each under the ava
 * namespace and unlocked by the same has_iron_ingot criterion. The consumer passed to the build
 * method is kept in a field so that the shapeless helper magConvert can emit recipes through it.
 */
package renmelio.ava.events.data;

import java.util.function.Consumer;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import renmelio.ava.blocks.AVABlocks;

public class RecipeDataProvider extends RecipeProvider
{
	private Consumer<FinishedRecipe> consumer;

	public RecipeDataProvider(DataGenerator generatorIn)
	{
		super(generatorIn);
	}

	@Override
	protected void m_176531_(Consumer<FinishedRecipe> consumer)
	{
		// Stored first so that magConvert, which reads the field, has a sink. The field is null
		// until this method runs.
		this.consumer = consumer;
		ShapedRecipeBuilder.m_126116_(AVABlocks.GUN_COLOURING_TABLE.get())
		.m_126127_('I', Items.f_42416_)
		.m_126127_('B', Items.f_42262_)
		.m_126127_('W', Items.f_41870_)
		.m_126130_("III")
		.m_126130_("BWB")
		.m_126130_("III")
		.m_126132_("has_iron_ingot", m_125977_(Items.f_42416_))
		.m_126140_(consumer, new ResourceLocation("ava", "gun_colouring_table"));
		
		ShapedRecipeBuilder.m_126116_(AVABlocks.GUN_CRAFTING_TABLE.get())
		.m_126127_('I', Items.f_42416_)
		.m_126127_('G', Items.f_42417_)
		.m_126127_('O', Items.f_41999_)
		.m_126130_("III")
		.m_126130_("OGO")
		.m_126130_("III")
		.m_126132_("has_iron_ingot", m_125977_(Items.f_42416_))
		.m_126140_(consumer, new ResourceLocation("ava", "gun_crafting_table"));
		
		ShapedRecipeBuilder.m_126116_(AVABlocks.GUN_MODIFYING_TABLE.get())
		.m_126127_('A', Items.f_42146_)
		.m_126127_('I', Items.f_42416_)
		.m_126127_('O', Items.f_41999_)
		.m_126130_("III")
		.m_126130_("OAO")
		.m_126130_("III")
		.m_126132_("has_iron_ingot", m_125977_(Items.f_42416_))
		.m_126140_(consumer, new ResourceLocation("ava", "gun_modifying_table"));
	}

	/**
	 * Emits a shapeless one-to-one recipe turning old into newMag, named after old's registry
	 * path. For example, an old item at path x gives recipe ava:x, unlocked by has_x.
	 */
	private void magConvert(Item old, Item newMag)
	{
		String path = ForgeRegistries.ITEMS.getKey(old).m_135815_();
		ShapelessRecipeBuilder.m_126189_(newMag)
				.m_126132_("has_" + path, m_125977_(old))
				.m_126209_(old)
				.m_126140_(consumer, new ResourceLocation("ava", path));
	}
}

// Stand-in for Minecraft's FinishedRecipe (host): a built recipe's id, its JSON and its unlock advancement's JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public record FinishedRecipe(ResourceLocation id, JsonObject recipe, JsonObject advancement)
{
}

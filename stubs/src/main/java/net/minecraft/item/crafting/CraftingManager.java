/* Stand-in for the game's CraftingManager: the recipe registry and the search for the recipe a grid matches. */
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;

public final class CraftingManager {
	public static final RegistryNamespaced<ResourceLocation, IRecipe> field_193380_a = new RegistryNamespaced<ResourceLocation, IRecipe>();

	private CraftingManager() {}

	public static IRecipe func_192413_b(InventoryCrafting grid, World world) {
		for (IRecipe recipe : field_193380_a) if (recipe.func_77569_a(grid, world)) return recipe;
		return null;
	}
}

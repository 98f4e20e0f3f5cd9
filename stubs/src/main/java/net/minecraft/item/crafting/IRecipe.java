/* Stand-in for the game's IRecipe: a crafting recipe that matches a grid and gives a result. */
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipe extends IForgeRegistryEntry<IRecipe> {
	boolean func_77569_a(InventoryCrafting grid, World world);
	ItemStack func_77572_b(InventoryCrafting grid);
	boolean func_194133_a(int width, int height);
	ItemStack func_77571_b();
	default NonNullList<ItemStack> func_179532_b(InventoryCrafting grid) { return ForgeHooks.defaultRecipeGetRemainingItems(grid); }
	default NonNullList<Ingredient> func_192400_c() { return NonNullList.func_191196_a(); }
}

/*
 * Adapts a pattern-less FoundationRecipe to the vanilla shapeless recipe type. The superclass only
 * gets the output stack and an empty ingredient list. Matching, output, grid fit and ingredient
 * display are all worked out from the wrapped recipe's input specs. Matching gathers the grid's
 * non-empty stacks and hands both counts and a per-pair check to ShapelessMatcher, while leftover
 * items follow Forge's default.
 */
package vectorwing.farmersdelight.legacy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

import vectorwing.farmersdelight.legacy.api.FoundationRecipe;
import vectorwing.farmersdelight.legacy.api.ShapelessMatcher;

/** Shapeless vanilla recipe for foundation recipes that have no pattern. */
public final class NativeShapeless extends ShapelessRecipes {
    private final FoundationRecipe recipe;

    public NativeShapeless(FoundationRecipe recipe) {
        // The ingredient list passed up is empty; the overrides below read recipe.inputs instead.
        super("farmersdelight", new ItemStack(Content.item(recipe.output), recipe.count), NonNullList.func_191196_a());
        this.recipe = recipe;
    }

    @Override
    public boolean func_77569_a(InventoryCrafting craft, World world) {
        // Null and empty slots are skipped, so inputs holds only real stacks in slot order: a 3x3
        // grid with two filled cells gives a two-element list.
        List<ItemStack> inputs = new ArrayList<>();
        for (int i = 0; i < craft.func_70302_i_(); i++) {
            ItemStack input = craft.func_70301_a(i);
            if (input != null && !input.func_190926_b())
                inputs.add(input);
        }
        // Both counts go to the matcher. The lambda answers whether the spec at one ingredient
        // index accepts the stack at one index of inputs.
        return ShapelessMatcher.matches(recipe.inputs.length, inputs.size(), (ingredient, slot) ->
            Ingredients.matches(recipe.inputs[ingredient], inputs.get(slot)));
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting craft) {
        // The result does not depend on the grid contents.
        return func_77571_b();
    }

    @Override
    public ItemStack func_77571_b() {
        // A new stack is built on each call, so a caller that changes the returned stack leaves
        // the recipe's output unchanged.
        return new ItemStack(Content.item(recipe.output), recipe.count);
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        // The recipe fits when the grid has at least one cell per input spec: three inputs fit a
        // 2x2 grid (4 >= 3) but not a 1x2 grid.
        return width * height >= recipe.inputs.length;
    }

    @Override
    public NonNullList<Ingredient> func_192400_c() {
        NonNullList<Ingredient> result = NonNullList.func_191196_a();
        // Builds one display Ingredient per spec, in spec order, from every stack that
        // Ingredients.candidates lists for that spec.
        for (String spec : recipe.inputs) {
            List<ItemStack> matches = Ingredients.candidates(spec);
            result.add(Ingredient.func_193369_a(matches.toArray(new ItemStack[matches.size()])));
        }
        return result;
    }

    @Override
    public NonNullList<ItemStack> func_179532_b(InventoryCrafting craft) {
        return ForgeHooks.defaultRecipeGetRemainingItems(craft);
    }
}

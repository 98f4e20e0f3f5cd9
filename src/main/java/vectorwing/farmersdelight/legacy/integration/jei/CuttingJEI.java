/*
 * Supplies JEI with the cutting board category, its recipes and the board item as a catalyst. Each
 * Wrapper shows the item being cut, the tools that can cut it, and a row of outputs. Any output
 * whose chance is below one gets a percentage printed under its slot.
 */
package vectorwing.farmersdelight.legacy.integration.jei;

import vectorwing.farmersdelight.legacy.CuttingRecipes;

final class CuttingJEI {
    private static final String UID = "farmersdelight.cutting";

    static void categories(mezz.jei.api.recipe.IRecipeCategoryRegistration registration) {
        final mezz.jei.api.gui.IDrawable background = registration.getJeiHelpers().getGuiHelper().createBlankDrawable(154, 62);
        registration.addRecipeCategories(new mezz.jei.api.recipe.IRecipeCategory<Wrapper>() {
            @Override
            public String getUid() { return UID; }

            @Override
            public String getTitle() { return "Cutting Board"; }

            @Override
            public String getModName() { return "Farmer's Delight Legacy"; }

            @Override
            public mezz.jei.api.gui.IDrawable getBackground() { return background; }

            @Override
            public void setRecipe(mezz.jei.api.gui.IRecipeLayout layout, Wrapper wrapper, mezz.jei.api.ingredients.IIngredients ingredients) {
                // Slot 0 is the item being cut and slot 1 the tool, in the order that
                // Wrapper.getIngredients adds them.
                layout.getItemStacks().init(0, true, 2, 16);
                layout.getItemStacks().init(1, true, 30, 16);
                // Output slots start at index 2 and step 21 pixels to the right; the third output,
                // at i = 2, sits at x = 68 + 42 = 110.
                for (int i = 0; i < wrapper.recipe.outputs.size(); i++)
                    layout.getItemStacks().init(2 + i, false, 68 + i * 21, 16);
                layout.getItemStacks().set(ingredients);
            }
        });
    }

    static void register(mezz.jei.api.IModRegistry registry) {
        java.util.List<Wrapper> recipes = new java.util.ArrayList<Wrapper>();
        for (CuttingRecipes.Recipe recipe : CuttingRecipes.ALL) recipes.add(new Wrapper(recipe));
        registry.addRecipes(recipes, UID);
        registry.addRecipeCatalyst(new net.minecraft.item.ItemStack(vectorwing.farmersdelight.legacy.Content.cuttingBoard), UID);
    }

    static final class Wrapper implements mezz.jei.api.recipe.IRecipeWrapper {
        final CuttingRecipes.Recipe recipe;

        Wrapper(CuttingRecipes.Recipe recipe) { this.recipe = recipe; }

        @Override
        public void getIngredients(mezz.jei.api.ingredients.IIngredients ingredients) {
            java.util.List<java.util.List<net.minecraft.item.ItemStack>> inputs = new java.util.ArrayList<java.util.List<net.minecraft.item.ItemStack>>();
            // The first entry lists the stacks accepted as the input and the second lists the
            // stacks accepted as the tool, giving one alternative list per slot.
            inputs.add(recipe.inputs);
            inputs.add(recipe.tools());
            ingredients.setInputLists(mezz.jei.api.ingredients.VanillaTypes.ITEM, inputs);
            ingredients.setOutputs(mezz.jei.api.ingredients.VanillaTypes.ITEM, recipe.outputs);
        }

        @Override
        public void drawInfo(net.minecraft.client.Minecraft minecraft, int width, int height, int mouseX, int mouseY) {
            // The "+" and ">" marks are drawn in the gap between the input, tool and output slots.
            minecraft.field_71466_p.func_78276_b("+     >", 22, 22, 0x555555);
            // Chances are read by output index, so chance i is printed under output slot i at x =
            // 67 + i * 21.
            for (int i = 0; i < recipe.chances.size(); i++)
                if (recipe.chances.get(i).doubleValue() < 1.0)
                    minecraft.field_71466_p.func_78276_b(Math.round(recipe.chances.get(i).doubleValue() * 100.0) + "%", 67 + i * 21, 39, 0x555555);
        }
    }
}

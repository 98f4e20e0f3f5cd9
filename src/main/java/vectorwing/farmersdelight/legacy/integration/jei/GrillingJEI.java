/*
 * Supplies JEI with one category for grilling recipes, with the stove and the skillet both set as
 * catalysts. Each Wrapper shows one input slot and one output slot. Its info text gives the
 * cooking time on a stove and on a skillet, both taken from the same recipe time in ticks.
 */
package vectorwing.farmersdelight.legacy.integration.jei;

import java.util.Collections;

import vectorwing.farmersdelight.legacy.GrillingRecipes;

final class GrillingJEI {
    private static final String UID = "farmersdelight.grilling";

    static void categories(mezz.jei.api.recipe.IRecipeCategoryRegistration registration) {
        final mezz.jei.api.gui.IDrawable background = registration.getJeiHelpers().getGuiHelper().createBlankDrawable(154, 62);
        registration.addRecipeCategories(new mezz.jei.api.recipe.IRecipeCategory<Wrapper>() {
            @Override
            public String getUid() { return UID; }

            @Override
            public String getTitle() { return "Skillet / Stove"; }

            @Override
            public String getModName() { return "Farmer's Delight Legacy"; }

            @Override
            public mezz.jei.api.gui.IDrawable getBackground() { return background; }

            @Override
            public void setRecipe(mezz.jei.api.gui.IRecipeLayout layout, Wrapper wrapper, mezz.jei.api.ingredients.IIngredients ingredients) {
                // Slot 0 is the input and slot 1 the output, 80 pixels apart, with the ">" from
                // drawInfo drawn between them.
                layout.getItemStacks().init(0, true, 26, 4);
                layout.getItemStacks().init(1, false, 106, 4);
                layout.getItemStacks().set(ingredients);
            }
        });
    }

    static void register(mezz.jei.api.IModRegistry registry) {
        java.util.List<Wrapper> recipes = new java.util.ArrayList<Wrapper>();
        for (GrillingRecipes.Recipe recipe : GrillingRecipes.ALL) recipes.add(new Wrapper(recipe));
        registry.addRecipes(recipes, UID);
        registry.addRecipeCatalyst(new net.minecraft.item.ItemStack(vectorwing.farmersdelight.legacy.Content.stove), UID);
        registry.addRecipeCatalyst(new net.minecraft.item.ItemStack(vectorwing.farmersdelight.legacy.Content.skillet), UID);
    }

    static final class Wrapper implements mezz.jei.api.recipe.IRecipeWrapper {
        final GrillingRecipes.Recipe recipe;

        Wrapper(GrillingRecipes.Recipe recipe) { this.recipe = recipe; }

        @Override
        public void getIngredients(mezz.jei.api.ingredients.IIngredients ingredients) {
            // All accepted input stacks go into one list, so the single input slot cycles through
            // them.
            ingredients.setInputLists(mezz.jei.api.ingredients.VanillaTypes.ITEM, Collections.singletonList(recipe.inputs));
            ingredients.setOutput(mezz.jei.api.ingredients.VanillaTypes.ITEM, recipe.output);
        }

        @Override
        public void drawInfo(net.minecraft.client.Minecraft minecraft, int width, int height, int mouseX, int mouseY) {
            minecraft.field_71466_p.func_78276_b(">", 74, 10, 0x555555);
            // The time is stored in ticks and shown in seconds at 20 per second, so a time of 100
            // shows as "5.0 s".
            minecraft.field_71466_p.func_78276_b("Stove: " + recipe.time / 20f + " s", 4, 30, 0x555555);
            // The skillet time comes from GrillingRecipes.skilletTime called on the recipe time
            // with 0 as its second argument, then is shown in seconds like the stove time.
            minecraft.field_71466_p.func_78276_b("Heated skillet: " + GrillingRecipes.skilletTime(recipe.time, 0) / 20f + " s", 4, 44, 0x555555);
        }
    }
}

/*
 * Serves as the JEI plugin entry point. It registers the cutting, cooking and grilling categories
 * along with its own 3x3 crafting category, which borrows the crafting table texture. Its crafting
 * recipes come from two sources: entries of Recipes.REGISTRY and entries of SourceCrafting.ALL.
 * Each one is wrapped and kept in REGISTERED. Once JEI hands over its runtime, refreshAvailability
 * can be called at any later time to hide or show the SourceCrafting wrappers. It also hides or
 * shows the matching vanilla crafting wrapper, according to each source's enabled() state.
 */
package vectorwing.farmersdelight.legacy.integration.jei;

import java.util.Collections;

import vectorwing.farmersdelight.legacy.Content;
import vectorwing.farmersdelight.legacy.Ingredients;
import vectorwing.farmersdelight.legacy.SourceCrafting;

@mezz.jei.api.JEIPlugin
public final class FoundationJEI implements mezz.jei.api.IModPlugin {
    /**
     * Stays null until JEI reports its runtime, and refreshAvailability does nothing before then.
     */
    private static mezz.jei.api.IJeiRuntime runtime;
    /**
     * Holds the wrappers from the last register call, so refreshAvailability can find them again
     * after JEI is running.
     */
    private static final java.util.List<Wrapper> REGISTERED = new java.util.ArrayList<Wrapper>();
    private static final String UID = "farmersdelight.foundation";

    @Override
    public void onRuntimeAvailable(mezz.jei.api.IJeiRuntime value) {
        runtime = value;
        // Runs once at startup so hidden or shown states match the current enabled() values before
        // any later refresh.
        refreshAvailability();
    }

    public static void refreshAvailability() {
        if (runtime == null) return;
        mezz.jei.api.IRecipeRegistry registry = runtime.getRecipeRegistry();
        for (Wrapper wrapper : REGISTERED) {
            // Only SourceCrafting wrappers are toggled; registry recipes, whose source is null,
            // always stay visible.
            if (wrapper.source == null) continue;
            if (wrapper.source.enabled()) registry.unhideRecipe(wrapper, UID);
            else registry.hideRecipe(wrapper, UID);
            // JEI is asked for the wrapper it built for the same source object in the vanilla
            // crafting category, and when one exists it is toggled together with the wrapper in
            // this category.
            mezz.jei.api.recipe.IRecipeWrapper vanilla = registry.getRecipeWrapper(wrapper.source, "minecraft.crafting");
            if (vanilla != null) {
                if (wrapper.source.enabled()) registry.unhideRecipe(vanilla, "minecraft.crafting");
                else registry.hideRecipe(vanilla, "minecraft.crafting");
            }
        }
    }

    @Override
    public void registerCategories(mezz.jei.api.recipe.IRecipeCategoryRegistration registration) {
        CuttingJEI.categories(registration);
        CookingJEI.categories(registration);
        GrillingJEI.categories(registration);
        final mezz.jei.api.gui.IDrawable background = registration.getJeiHelpers().getGuiHelper().createDrawable(
                new net.minecraft.util.ResourceLocation("minecraft", "textures/gui/container/crafting_table.png"), 5, 11, 166, 65);
        registration.addRecipeCategories(new mezz.jei.api.recipe.IRecipeCategory<Wrapper>() {
            @Override
            public String getUid() { return UID; }

            @Override
            public String getTitle() { return "Farmer's Delight Crafting"; }

            @Override
            public String getModName() { return "Farmer's Delight Legacy"; }

            @Override
            public mezz.jei.api.gui.IDrawable getBackground() { return background; }

            @Override
            public void setRecipe(mezz.jei.api.gui.IRecipeLayout layout, Wrapper wrapper, mezz.jei.api.ingredients.IIngredients ingredients) {
                // Slots 0 to 8 form a 3x3 grid at 18-pixel steps, slot i going to 24 + (i % 3) *
                // 18, 5 + (i / 3) * 18, so slot 8 lands at 60,41.
                for (int i = 0; i < 9; i++)
                    layout.getItemStacks().init(i, true, 24 + (i % 3) * 18, 5 + (i / 3) * 18);
                layout.getItemStacks().init(9, false, 118, 23);
                layout.getItemStacks().set(ingredients);
            }
        });
    }

    @Override
    public void register(mezz.jei.api.IModRegistry registry) {
        CuttingJEI.register(registry);
        CookingJEI.register(registry);
        GrillingJEI.register(registry);
        java.util.List<Wrapper> recipes = new java.util.ArrayList<Wrapper>();
        for (vectorwing.farmersdelight.legacy.api.FoundationRecipe recipe :
                vectorwing.farmersdelight.legacy.Recipes.REGISTRY.entries().values())
            recipes.add(new Wrapper(recipe));
        for (SourceCrafting recipe : SourceCrafting.ALL) recipes.add(new Wrapper(recipe));
        registry.addRecipes(recipes, UID);
        // The list is cleared first, so a second call to register replaces the previous wrappers
        // instead of adding duplicates.
        REGISTERED.clear();
        REGISTERED.addAll(recipes);
    }

    /**
     * Built from exactly one of a FoundationRecipe or a SourceCrafting, with the other field left
     * null; getIngredients and refreshAvailability check source to tell which kind it is.
     */
    public static final class Wrapper implements mezz.jei.api.recipe.IRecipeWrapper {
        private final vectorwing.farmersdelight.legacy.api.FoundationRecipe recipe;
        private final SourceCrafting source;

        Wrapper(vectorwing.farmersdelight.legacy.api.FoundationRecipe recipe) {
            this.recipe = recipe;
            this.source = null;
        }

        Wrapper(SourceCrafting source) {
            this.recipe = null;
            this.source = source;
        }

        @Override
        public void getIngredients(mezz.jei.api.ingredients.IIngredients ingredients) {
            java.util.List<java.util.List<net.minecraft.item.ItemStack>> inputs = new java.util.ArrayList<java.util.List<net.minecraft.item.ItemStack>>();
            if (source != null) {
                for (java.util.List<net.minecraft.item.ItemStack> input : source.grid())
                    inputs.add(input == null ? Collections.<net.minecraft.item.ItemStack>emptyList() : input);
                ingredients.setInputLists(mezz.jei.api.ingredients.VanillaTypes.ITEM, inputs);
                ingredients.setOutput(mezz.jei.api.ingredients.VanillaTypes.ITEM, source.output);
                return;
            }
            // Registry recipes store their grid as strings, and Ingredients.candidates turns each
            // one into the stacks that can fill that cell.
            for (String input : recipe.grid()) inputs.add(input == null ? Collections.<net.minecraft.item.ItemStack>emptyList() : Ingredients.candidates(input));
            ingredients.setInputLists(mezz.jei.api.ingredients.VanillaTypes.ITEM, inputs);
            // The output stack is built from the item that Content.item returns for the output
            // name, in the recipe's count.
            ingredients.setOutput(mezz.jei.api.ingredients.VanillaTypes.ITEM, new net.minecraft.item.ItemStack(Content.item(recipe.output), recipe.count));
        }
    }
}

/*
 * Supplies JEI with the cooking pot recipe category, the recipes, and the link between the pot
 * screen and its container. categories lays out the slot positions. register wraps each entry of
 * CookingRecipes.ALL, makes the pot item a catalyst, adds a click area on the pot screen's
 * progress arrow, and adds a transfer handler so JEI can move items into the pot. Wrapper turns
 * each recipe into ingredient lists whose order matches the slot indices set in setRecipe.
 */
package vectorwing.farmersdelight.legacy.integration.jei;

import java.util.Collections;

import vectorwing.farmersdelight.legacy.CookingPotContainer;
import vectorwing.farmersdelight.legacy.CookingRecipes;
import vectorwing.farmersdelight.legacy.Stacks;

final class CookingJEI {
    /**
     * The uid ties the category, its recipes, the catalyst, the click area and the transfer
     * handler together.
     */
    static final String UID = "farmersdelight.cooking";

    static void categories(mezz.jei.api.recipe.IRecipeCategoryRegistration registration) {
        final mezz.jei.api.gui.IDrawable background = registration.getJeiHelpers().getGuiHelper().createBlankDrawable(154, 72);
        registration.addRecipeCategories(new mezz.jei.api.recipe.IRecipeCategory<Wrapper>() {
            @Override
            public String getUid() { return UID; }

            @Override
            public String getTitle() { return "Cooking Pot"; }

            @Override
            public String getModName() { return "Farmer's Delight Legacy"; }

            @Override
            public mezz.jei.api.gui.IDrawable getBackground() { return background; }

            @Override
            public void setRecipe(mezz.jei.api.gui.IRecipeLayout layout, Wrapper wrapper, mezz.jei.api.ingredients.IIngredients ingredients) {
                // Slots 0 to 5 form a 3-wide, 2-tall input grid with 18-pixel spacing; slot 4
                // lands at 2 + 18, 2 + 18 = 20,20.
                for (int i = 0; i < 6; i++) layout.getItemStacks().init(i, true, 2 + (i % 3) * 18, 2 + (i / 3) * 18);
                // Slot 6 holds the recipe's container item and slot 7 the output, in the same
                // order that Wrapper.getIngredients fills them.
                layout.getItemStacks().init(6, true, 80, 20);
                layout.getItemStacks().init(7, false, 122, 20);
                layout.getItemStacks().set(ingredients);
            }
        });
    }

    static void register(mezz.jei.api.IModRegistry registry) {
        java.util.List<Wrapper> recipes = new java.util.ArrayList<Wrapper>();
        for (CookingRecipes.Recipe recipe : CookingRecipes.ALL) recipes.add(new Wrapper(recipe));
        registry.addRecipes(recipes, UID);
        registry.addRecipeCatalyst(new net.minecraft.item.ItemStack(vectorwing.farmersdelight.legacy.Content.cookingPot), UID);
        // The area at 89,25, 24 by 17, is where CookingPotGui draws its progress arrow, so
        // clicking the arrow opens this category.
        registry.addRecipeClickArea(vectorwing.farmersdelight.legacy.client.CookingPotGui.class, 89, 25, 24, 17, UID);
        registry.getRecipeTransferRegistry().addRecipeTransferHandler(new mezz.jei.api.recipe.transfer.IRecipeTransferInfo<CookingPotContainer>() {
            @Override
            public Class<CookingPotContainer> getContainerClass() { return CookingPotContainer.class; }

            @Override
            public String getRecipeCategoryUid() { return UID; }

            // Every open pot container is accepted; JEI checks the slot contents itself.
            @Override
            public boolean canHandle(CookingPotContainer container) { return true; }

            @Override
            public java.util.List<net.minecraft.inventory.Slot> getRecipeSlots(CookingPotContainer container) {
                java.util.List<net.minecraft.inventory.Slot> slots = new java.util.ArrayList<net.minecraft.inventory.Slot>();
                for (int i = 0; i < 6; i++) slots.add(container.func_75139_a(i));
                slots.add(container.func_75139_a(7));
                return slots;
            }

            @Override
            public java.util.List<net.minecraft.inventory.Slot> getInventorySlots(CookingPotContainer container) {
                // Slots 9 to 44 (36 slots) are offered as the player's inventory, and they are
                // copied into a new list because subList returns a view of the container's list.
                return new java.util.ArrayList<net.minecraft.inventory.Slot>(container.field_75151_b.subList(9, 45));
            }
        });
    }

    static final class Wrapper implements mezz.jei.api.recipe.IRecipeWrapper {
        final CookingRecipes.Recipe recipe;

        Wrapper(CookingRecipes.Recipe recipe) { this.recipe = recipe; }

        @Override
        public void getIngredients(mezz.jei.api.ingredients.IIngredients ingredients) {
            // The inputs are padded with empty lists up to six so that the container entry that
            // follows always lands at index 6, the container slot set in setRecipe.
            java.util.List<java.util.List<net.minecraft.item.ItemStack>> inputs = new java.util.ArrayList<java.util.List<net.minecraft.item.ItemStack>>(recipe.inputs);
            while (inputs.size() < 6) inputs.add(Collections.<net.minecraft.item.ItemStack>emptyList());
            // An empty container stack becomes an empty list, so slot 6 shows nothing instead of
            // an empty stack.
            inputs.add(Stacks.empty(recipe.container) ? Collections.<net.minecraft.item.ItemStack>emptyList() : Collections.singletonList(recipe.container));
            ingredients.setInputLists(mezz.jei.api.ingredients.VanillaTypes.ITEM, inputs);
            ingredients.setOutput(mezz.jei.api.ingredients.VanillaTypes.ITEM, recipe.output);
        }

        @Override
        public void drawInfo(net.minecraft.client.Minecraft minecraft, int width, int height, int mouseX, int mouseY) {
            // The time is stored in ticks and shown in seconds at 20 per second, so 200 shows as
            // "10.0 s".
            minecraft.field_71466_p.func_78276_b("Heated: " + recipe.time / 20.0f + " s", 2, 48, 0x555555);
            minecraft.field_71466_p.func_78276_b(recipe.experience + " XP / batch", 2, 60, 0x555555);
            minecraft.field_71466_p.func_78276_b(">", 106, 26, 0x555555);
        }
    }
}

/*
 * Builds the cooking-pot recipe tables from SourceRecipes.all(), keeping entries of type
 * farmersdelight:cooking. Entries whose items cannot be resolved go to DEFERRED with a reason, and
 * malformed ones throw. find returns the first recipe in ALL whose ingredients match the pot's six
 * input slots, so registration order settles ties. register has to run before find or BY_ID can
 * return anything.
 */
package vectorwing.farmersdelight.legacy;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

import vectorwing.farmersdelight.legacy.api.ShapelessMatcher;
import vectorwing.farmersdelight.legacy.api.SourceRecipes;

public final class CookingRecipes {
    public static final List<Recipe> ALL = new ArrayList<>();
    public static final Map<String, Recipe> BY_ID = new LinkedHashMap<>();
    /**
     * Maps a recipe id to the reason it was skipped; when several parts are missing, the last
     * reason detected is kept.
     */
    public static final Map<String, String> DEFERRED = new LinkedHashMap<>();

    public static void register() {
        for (Map.Entry<String, JsonObject> entry : SourceRecipes.all().entrySet()) {
            JsonObject json = entry.getValue();
            if (!"farmersdelight:cooking".equals(json.get("type").getAsString())) continue;
            List<List<ItemStack>> inputs = new ArrayList<>();
            String unavailable = null;
            for (JsonElement ingredient : json.getAsJsonArray("ingredients")) {
                List<ItemStack> options = Stacks.candidates(ingredient);
                // Keeps scanning after a missing ingredient so that the other checks still run,
                // but the recipe ends up deferred.
                if (options.isEmpty()) unavailable = "Unavailable ingredient " + ingredient;
                inputs.add(options);
            }
            ItemStack output = Stacks.result(json.getAsJsonObject("result")),
                    container = json.has("container") ? Stacks.result(json.getAsJsonObject("container")) : remainder(output);
            if (Stacks.empty(output)) unavailable = "Unavailable meal " + json.get("result");
            if (json.has("container") && Stacks.empty(container)) unavailable = "Unavailable serving container " + json.get("container");
            if (unavailable != null) {
                DEFERRED.put(entry.getKey(), unavailable);
                continue;
            }
            int time = json.has("cookingtime") ? json.get("cookingtime").getAsInt() : 200;
            float xp = json.has("experience") ? json.get("experience").getAsFloat() : 0;
            // Resolvable but malformed recipes abort loading: time must be 1..32767 (default 200),
            // there must be 1 to 6 ingredients, and experience must be finite and not negative.
            if (time <= 0 || time > Short.MAX_VALUE || inputs.isEmpty() || inputs.size() > 6
                    || xp < 0 || Float.isNaN(xp) || Float.isInfinite(xp))
                throw new IllegalArgumentException("Invalid cooking recipe: " + entry.getKey());
            Recipe recipe = new Recipe(entry.getKey(), inputs, output, container, time, xp);
            ALL.add(recipe);
            BY_ID.put(recipe.id, recipe);
        }
    }

    public static ItemStack remainder(ItemStack stack) {
        // Returns an empty stack for empty input or for items that report no container item.
        return !Stacks.empty(stack) && stack.func_77973_b().hasContainerItem(stack) ? stack.func_77973_b().getContainerItem(stack) : Stacks.none();
    }

    public static Recipe find(ItemStack[] inventory) {
        // Returns the first match in registration order, or null when none match.
        for (Recipe recipe : ALL) if (recipe.matches(inventory)) return recipe;
        return null;
    }

    public static final class Recipe {
        public final String id;
        public final List<List<ItemStack>> inputs;
        public final ItemStack output, container;
        public final int time;
        public final float experience;

        Recipe(String id, List<List<ItemStack>> inputs, ItemStack output, ItemStack container, int time, float experience) {
            this.id = id;
            this.inputs = inputs;
            this.output = output;
            this.container = container;
            this.time = time;
            this.experience = experience;
        }

        public boolean matches(ItemStack[] inventory) {
            // Packs the indices of filled slots so the matcher sees them as 0..count-1; items in
            // slots 1 and 4 give occupied {1, 4} and count 2.
            final int[] occupied = new int[6];
            int count = 0;
            for (int i = 0; i < 6; i++) if (!Stacks.empty(inventory[i])) occupied[count++] = i;
            // The matcher gets the ingredient count, the filled-slot count and a test of one
            // ingredient's candidates against one filled slot.
            return ShapelessMatcher.matches(inputs.size(), count, new ShapelessMatcher.Match() {
                @Override
                public boolean accepts(int ingredient, int slot) {
                    return Stacks.matches(inputs.get(ingredient), inventory[occupied[slot]]);
                }
            });
        }
    }

    private CookingRecipes() {
    }
}

/*
 * Turns the JSON crafting recipes from SourceRecipes into registered IRecipe objects and matches
 * them against crafting grids. register makes one pass over every source recipe. It skips
 * non-crafting types, ids already held by Recipes.REGISTRY and a few special ids, and records in
 * DEFERRED why each unusable recipe was set aside. Usable recipes go into ALL and the Forge recipe
 * registry. Shaped ones keep a row-major inputs list with width and height, and shapeless ones
 * keep width 0. Matching, grid(), the fit check and the ingredient list all read that same layout,
 * and enabled() is consulted on every match, so the vanilla-crate setting is read live.
 */
package vectorwing.farmersdelight.legacy;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

import vectorwing.farmersdelight.legacy.api.ShapelessMatcher;
import vectorwing.farmersdelight.legacy.api.SourceRecipes;

public final class SourceCrafting extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    /**
     * Maps recipe id to a human-readable reason and keeps insertion order. A crate recipe that is
     * disabled appears here and also in ALL.
     */
    public static final Map<String, String> DEFERRED = new LinkedHashMap<>();
    /**
     * Every recipe that register built, including disabled ones; activeCount filters it.
     */
    public static final List<SourceCrafting> ALL = new ArrayList<>();
    public final String id;
    /**
     * One entry per slot. A null entry marks a blank pattern cell, which occurs only in shaped
     * recipes. Every other entry is a candidate list that is never empty.
     */
    public final List<List<ItemStack>> inputs;
    public final ItemStack output;

    /**
     * Set by register after construction when the recipe carries the vanilla-crates condition.
     */
    private boolean vanillaCrate;

    public boolean enabled() {
        // Evaluated on each call rather than cached, so the result follows Settings.vanillaCrates
        // whenever it is read.
        return !this.vanillaCrate || Settings.vanillaCrates;
    }

    /**
     * Differs from ALL.size() by the number of crate recipes currently turned off.
     */
    public static int activeCount() {
        int count = 0;
        for (SourceCrafting recipe : ALL) {
            if (recipe.enabled()) count++;
        }
        return count;
    }
    /**
     * A width of 0 is the shapeless marker that matching, grid() and the fit check all branch on;
     * height is then also 0.
     */
    private final int width;
    private final int height;

    private SourceCrafting(String id, List<List<ItemStack>> inputs, ItemStack output, int width, int height) {
        this.id = id; this.inputs = inputs; this.output = output; this.width = width; this.height = height;
    }

    /**
     * Each call appends to ALL and registers again, so it is meant to run once, after
     * CuttingRecipes.ALL and Content.ITEMS are filled.
     */
    public static void register() {
        for (Map.Entry<String, JsonObject> entry : SourceRecipes.all().entrySet()) {
            JsonObject json = entry.getValue();
            String type = json.get("type").getAsString();
            if (!type.equals("minecraft:crafting_shaped") && !type.equals("minecraft:crafting_shapeless"))
                continue;
            // An id already present in Recipes.REGISTRY keeps that entry, and the source JSON is
            // ignored without a DEFERRED note.
            if (Recipes.REGISTRY.entries().containsKey(entry.getKey()))
                continue;
            if (entry.getKey().equals("farmersdelight:cutting_board"))
                continue;

            // These two recipes are kept only if some cutting recipe yields the tree_bark item. If
            // CuttingRecipes.ALL is still empty here, both are deferred.
            if (entry.getKey().equals("farmersdelight:paper_from_tree_bark") || entry.getKey().equals("farmersdelight:organic_compost_from_tree_bark")) {
                boolean bark = false;
                for (CuttingRecipes.Recipe cutting : CuttingRecipes.ALL) {
                    for (ItemStack result : cutting.outputs) {
                        if (result.func_77973_b() == Content.ITEMS.get("tree_bark")) bark = true;
                    }
                }
                if (!bark) {
                    DEFERRED.put(entry.getKey(), "Tree bark acquisition requires unavailable stripped-log outputs");
                    continue;
                }
            }

            boolean vanillaCrate = false;
            String conditionFailure = null;
            // Every condition is examined with no early exit, so when several fail, only the last
            // reason is stored. The crate condition never rejects a recipe; it only marks it.
            if (json.has("conditions")) {
                for (JsonElement element : json.getAsJsonArray("conditions")) {
                    JsonObject condition = element.getAsJsonObject();
                    String conditionType = condition.get("type").getAsString();
                    if (conditionType.equals("farmersdelight:vanilla_crates_enabled")) {
                        vanillaCrate = true;
                    } else if (conditionType.equals("forge:mod_loaded")) {
                        if (!Loader.isModLoaded(condition.get("modid").getAsString()))
                            conditionFailure = "Optional mod is absent: " + condition.get("modid").getAsString();
                    } else {
                        conditionFailure = "Unsupported source condition: " + conditionType;
                    }
                }
            }
            if (conditionFailure != null) {
                DEFERRED.put(entry.getKey(), conditionFailure);
                continue;
            }

            // An unavailable output does not stop the input scan. A later missing ingredient
            // overwrites this message, so DEFERRED shows the last problem found.
            ItemStack output = Stacks.result(json.getAsJsonObject("result"));
            String missing = Stacks.empty(output) ? "Unavailable output " + json.get("result") : null;
            List<List<ItemStack>> inputs = new ArrayList<>();
            int width = 0, height = 0;
            // Shaped: height is the row count and width is the first row's length. For example,
            // the pattern ["AB","C "] gives width 2, height 2 and inputs [A, B, C, null].
            if (json.has("pattern")) {
                height = json.getAsJsonArray("pattern").size();
                width = json.getAsJsonArray("pattern").get(0).getAsString().length();
                for (JsonElement row : json.getAsJsonArray("pattern")) {
                    // A ragged pattern throws, which aborts the whole register loop instead of
                    // deferring just this recipe.
                    if (row.getAsString().length() != width)
                        throw new IllegalArgumentException("Nonrectangular recipe " + entry.getKey());
                    for (char key : row.getAsString().toCharArray()) {
                        // A space stores null, which matching later treats as a slot that must be
                        // empty.
                        if (key == ' ') inputs.add(null);
                        else {
                            JsonElement ingredient = json.getAsJsonObject("key").get(String.valueOf(key));
                            List<ItemStack> options = Stacks.candidates(ingredient);
                            if (options.isEmpty()) missing = "Unavailable ingredient " + ingredient;
                            inputs.add(options);
                        }
                    }
                }
            } else {
                // Shapeless: the candidate lists are kept in listed order, with no null entries,
                // and width stays 0.
                for (JsonElement ingredient : json.getAsJsonArray("ingredients")) {
                    List<ItemStack> options = Stacks.candidates(ingredient);
                    if (options.isEmpty()) missing = "Unavailable ingredient " + ingredient;
                    inputs.add(options);
                }
            }
            if (missing != null) {
                DEFERRED.put(entry.getKey(), missing);
                continue;
            }
            SourceCrafting recipe = new SourceCrafting(entry.getKey(), inputs, output, width, height);
            recipe.vanillaCrate = vanillaCrate;
            // A disabled recipe is still added to ALL and registered; it is blocked only at match
            // time through enabled().
            if (!recipe.enabled())
                DEFERRED.put(recipe.id, "Disabled by recipes.enableVanillaCropCrates");
            ALL.add(recipe);
            // The registry name is the source recipe id unchanged.
            recipe.setRegistryName(new ResourceLocation(recipe.id));
            GameRegistry.findRegistry(IRecipe.class).register(recipe);
        }
    }

    @Override public boolean func_77569_a(InventoryCrafting grid, World world) {
        // A disabled crate recipe never matches, whatever the grid holds.
        if (!enabled())
            return false;
        if (this.width == 0) {
            // Collects the indices of up to nine nonempty slots. A tenth occupied slot returns
            // false at once instead of overrunning the array.
            int[] occupied = new int[9]; int count = 0;
            for (int i = 0; i < grid.func_70302_i_(); i++) {
                if (!Stacks.empty(grid.func_70301_a(i))) {
                    if (count == occupied.length) return false;
                    occupied[count++] = i;
                }
            }
            // ShapelessMatcher receives the ingredient count, the occupied-slot count and a
            // predicate that tests ingredient index against occupied index.
            return ShapelessMatcher.matches(this.inputs.size(), count, (ingredient, slot) ->
                    Stacks.matches(this.inputs.get(ingredient), grid.func_70301_a(occupied[slot])));
        }
        // Tries every offset where the pattern fits, each plain and mirrored. For example, a
        // 2-wide, 1-high recipe in a 3x3 grid tries x 0..1 and y 0..2, which is six offsets and
        // twelve checks.
        for (int x = 0; x <= grid.func_174922_i() - this.width; x++) {
            for (int y = 0; y <= grid.func_174923_h() - this.height; y++) {
                if (matchesAt(grid, x, y, false) || matchesAt(grid, x, y, true))
                    return true;
            }
        }
        return false;
    }

    /**
     * Scans the whole grid, not just the pattern area, so every cell outside the placed pattern
     * must be empty.
     */
    private boolean matchesAt(InventoryCrafting grid, int offsetX, int offsetY, boolean mirror) {
        for (int y = 0; y < grid.func_174923_h(); y++) {
            for (int x = 0; x < grid.func_174922_i(); x++) {
                int rx = x - offsetX, ry = y - offsetY;
                // When mirrored, column rx reads inputs column width-rx-1. With width 3, rx 0
                // reads column 2 and rx 2 reads column 0.
                List<ItemStack> expected = rx < 0 || ry < 0 || rx >= this.width || ry >= this.height ? null
                        : this.inputs.get(ry * this.width + (mirror ? this.width - rx - 1 : rx));
                ItemStack actual = grid.func_70463_b(x, y);
                // A null expectation (outside the pattern or a blank cell) requires an empty slot;
                // any other expectation requires a candidate match.
                if (expected == null ? !Stacks.empty(actual) : !Stacks.matches(expected, actual)) return false;
            }
        }
        return true;
    }

    /**
     * The crafted result is built from output with func_77946_l on each call, while func_77571_b
     * hands back the stored output instance.
     */
    @Override public ItemStack func_77572_b(InventoryCrafting grid) { return this.output.func_77946_l(); }
    @Override public ItemStack func_77571_b() { return this.output; }
    /**
     * Lays the recipe into a fixed 3x3 list where index i is x = i % 3, y = i / 3. Shapeless
     * inputs fill the first slots in order. Shaped inputs sit at the top-left. For example, with a
     * 2x2 pattern, i=4 (x1,y1) reads inputs[3] and i=2 (x2) is null.
     */
    public List<List<ItemStack>> grid() {
        List<List<ItemStack>> grid = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            int x = i % 3, y = i / 3;
            grid.add(this.width == 0 ? i < this.inputs.size() ? this.inputs.get(i) : null
                    : x < this.width && y < this.height ? this.inputs.get(y * this.width + x) : null);
        }
        return grid;
    }
    /**
     * Shapeless recipes need only enough area: a 2x2 grid accepts up to four inputs. Shaped
     * recipes need both dimensions to fit.
     */
    @Override public boolean func_194133_a(int width, int height) {
        return this.width == 0 ? width * height >= this.inputs.size() : width >= this.width && height >= this.height;
    }
    @Override public NonNullList<Ingredient> func_192400_c() {
        NonNullList<Ingredient> result = NonNullList.func_191196_a();
        // Keeps the inputs order. Blank cells become Ingredient.field_193370_a, and every other
        // cell becomes one Ingredient built from all its candidates.
        for (List<ItemStack> input : this.inputs) result.add(input == null ? Ingredient.field_193370_a : Ingredient.func_193369_a(input.toArray(new ItemStack[0])));
        return result;
    }
    @Override public NonNullList<ItemStack> func_179532_b(InventoryCrafting grid) {
        // Produces one entry per grid slot, each taken from CookingRecipes.remainder for the stack
        // in that slot.
        NonNullList<ItemStack> result = NonNullList.func_191197_a(grid.func_70302_i_(), ItemStack.field_190927_a);
        for (int i = 0; i < result.size(); i++) result.set(i, CookingRecipes.remainder(grid.func_70301_a(i)));
        return result;
    }
}

/*
 * Builds the cutting-board recipe table from the JSON recipes in SourceRecipes and answers lookups
 * by input and tool. register keeps only entries of type farmersdelight:cutting. It files recipes
 * with an unresolvable input, output or tool, or whose output equals an input, in DEFERRED with a
 * reason. Bad chances or result counts throw an exception. Accepted recipes go into ALL in load
 * order and into BY_INPUT under each input item, which find uses to narrow the search before it
 * checks the full input and tool match.
 */
package vectorwing.farmersdelight.legacy;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemShears;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

import vectorwing.farmersdelight.legacy.api.SourceRecipes;

public final class CuttingRecipes {
    /**
     * Accepted recipes in load order; CuttingBoardTile and CuttingDispenser scan this list.
     */
    public static final List<Recipe> ALL = new ArrayList<Recipe>();
    /**
     * Maps a recipe id to the reason it was skipped, in the order of the source map.
     */
    public static final Map<String, String> DEFERRED = new LinkedHashMap<>();
    /**
     * Indexes recipes by input item so a lookup checks only recipes that can take that item.
     */
    private static final Map<Item, List<Recipe>> BY_INPUT = new LinkedHashMap<>();

    private CuttingRecipes() {
    }

    public static void register() {
        for (Map.Entry<String, JsonObject> entry : SourceRecipes.all().entrySet()) {
            JsonObject json = entry.getValue();
            if (!"farmersdelight:cutting".equals(json.get("type").getAsString())) continue;

            List<ItemStack> inputs = Stacks.candidates(json.getAsJsonArray("ingredients").get(0));
            List<ItemStack> outputs = new ArrayList<>();
            List<Double> chances = new ArrayList<>();
            // An empty candidate list defers the recipe; a later result may overwrite the message,
            // but any reason is enough to skip the recipe.
            String deferred = inputs.isEmpty() ? "Unavailable input " + json.get("ingredients") : null;

            for (JsonElement element : json.getAsJsonArray("result")) {
                JsonObject result = element.getAsJsonObject();
                ItemStack stack = Stacks.result(result);
                if (Stacks.empty(stack)) deferred = "Unavailable output " + result.get("item").getAsString();
                JsonObject input = json.getAsJsonArray("ingredients").get(0).getAsJsonObject();
                // Runs only when the ingredient names a single item whose id differs from this
                // result's id; any input candidate equal to the output stack then defers the
                // recipe.
                if (input.has("item") && !input.get("item").getAsString().equals(result.get("item").getAsString())) for (ItemStack match : inputs)
                    if (Stacks.same(match, stack)) deferred = "Equivalent input/output would create a conversion loop: " + input.get("item") + " -> " + result.get("item");
                outputs.add(stack);
                // A missing chance means always; for example, 0.5 is stored as is, while NaN, -0.1
                // or 1.2 abort loading with the recipe id.
                double chance = result.has("chance") ? result.get("chance").getAsDouble() : 1;
                if (Double.isNaN(chance) || chance < 0 || chance > 1) throw new IllegalArgumentException("Invalid chance: " + entry.getKey());
                chances.add(chance);
            }

            if (deferred != null) {
                DEFERRED.put(entry.getKey(), deferred);
                continue;
            }
            // Checked after deferral, so a deferred recipe is never rejected for its result count;
            // from 1 to 4 results are allowed.
            if (outputs.isEmpty() || outputs.size() > 4) throw new IllegalArgumentException("Invalid cutting results: " + entry.getKey());

            String tool = "ingredient";
            JsonElement toolJson = json.get("tool");
            JsonObject object = toolJson.isJsonObject() ? toolJson.getAsJsonObject() : null;
            List<ItemStack> tools = null;

            // Order of precedence: an explicit tool name, then a knives tag, then the shears tag;
            // anything else, including other tags and plain items, is resolved into concrete
            // stacks.
            if (object != null && object.has("tool")) tool = object.get("tool").getAsString();
            else if (object != null && object.has("tag") && (object.get("tag").getAsString().equals("forge:tools/knives") || object.get("tag").getAsString().equals("farmersdelight:tools/knives")))
                tool = "knife";
            else if (object != null && object.has("tag") && object.get("tag").getAsString().equals("forge:shears")) tool = "shears";
            else {
                tools = Stacks.candidates(toolJson);
                if (tools.isEmpty()) {
                    DEFERRED.put(entry.getKey(), "Unavailable cutting tool " + toolJson);
                    continue;
                }
            }

            // tools stays null for named tool classes, which makes matchesTool call
            // CuttingRecipes.tool instead of matching stacks.
            Recipe recipe = new Recipe(entry.getKey(), inputs, outputs, chances, tool, json.has("sound") ? json.get("sound").getAsString() : "", tools);
            ALL.add(recipe);
            for (ItemStack input : inputs) {
                List<Recipe> list = BY_INPUT.get(input.func_77973_b());
                if (list == null) BY_INPUT.put(input.func_77973_b(), list = new ArrayList<>());
                // The contains check stops a recipe from being listed twice when two input
                // candidates share one item.
                if (!list.contains(recipe)) list.add(recipe);
            }
        }
    }

    public static Recipe find(ItemStack input, ItemStack tool) {
        // Empty input or tool gives null, which CuttingBoardTile treats as no recipe.
        if (Stacks.empty(input) || Stacks.empty(tool)) return null;
        List<Recipe> list = BY_INPUT.get(input.func_77973_b());
        if (list == null) return null;
        // When several recipes share an input and tool, the first one in load order wins.
        for (Recipe recipe : list) if (recipe.matchesInput(input) && recipe.matchesTool(tool)) return recipe;
        return null;
    }

    public static boolean tool(ItemStack stack, String tool) {
        if (Stacks.empty(stack)) return false;
        if (tool.equals("knife")) return Ingredients.isKnife(stack);
        if (tool.equals("shears")) return stack.func_77973_b() instanceof ItemShears || Stacks.matches(SourceTags.candidates("forge:shears"), stack);
        // Any other name is checked against the item's Forge tool classes, for example "axe".
        return stack.func_77973_b().getToolClasses(stack).contains(tool);
    }

    public static final class Recipe {
        public final String id;
        public final String tool;
        public final String sound;
        public final List<ItemStack> inputs;
        public final List<ItemStack> outputs;
        public final List<Double> chances;
        /**
         * Null when the recipe uses a named tool class instead of explicit stacks.
         */
        private final List<ItemStack> toolItems;

        Recipe(String id, List<ItemStack> inputs, List<ItemStack> outputs, List<Double> chances, String tool, String sound, List<ItemStack> toolItems) {
            this.id = id;
            this.inputs = Collections.unmodifiableList(inputs);
            this.outputs = Collections.unmodifiableList(outputs);
            this.chances = Collections.unmodifiableList(chances);
            this.tool = tool;
            this.sound = sound;
            this.toolItems = toolItems == null ? null : Collections.unmodifiableList(toolItems);
        }

        public boolean matchesInput(ItemStack stack) {
            return Stacks.matches(this.inputs, stack);
        }

        public boolean matchesTool(ItemStack stack) {
            return this.toolItems == null ? CuttingRecipes.tool(stack, this.tool) : Stacks.matches(this.toolItems, stack);
        }

        /**
         * Builds example tool stacks: copies of the explicit list, the four mod knives plus the
         * toolKnife ore entries, the shears tag, or the vanilla minecraft:<material>_<tool> items
         * that resolve, for example minecraft:iron_axe for the tool axe.
         */
        public List<ItemStack> tools() {
            List<ItemStack> result = new ArrayList<>();
            if (this.toolItems != null) for (ItemStack stack : this.toolItems) result.add(stack.func_77946_l());
            else if (this.tool.equals("knife")) {
                for (String name : new String[]{"flint_knife", "iron_knife", "golden_knife", "diamond_knife"}) result.add(new ItemStack(Content.ITEMS.get(name)));
                for (ItemStack stack : OreDictionary.getOres("toolKnife")) result.add(stack.func_77946_l());
            } else if (this.tool.equals("shears")) result.addAll(SourceTags.candidates("forge:shears"));
            else
                for (String material : new String[]{"wooden", "stone", "iron", "golden", "diamond"}) {
                    ItemStack stack = Stacks.resolve("minecraft:" + material + "_" + this.tool);
                    if (!Stacks.empty(stack)) result.add(stack);
                }
            return result;
        }
    }
}

/*
 * Decides which upstream recipes of each registered addon namespace can be made from items
 * obtainable here, and defers the rest through SourceRecipes. Callers register one contract per
 * namespace, giving its starting reachable ids and any extra accepted recipe types. They may then
 * add processing relations for that namespace, and finally call resolve(). Each contract
 * repeatedly scans its namespace's recipes and marks outputs reachable once every input is
 * available. Recipes whose type is not accepted, or whose inputs stay unavailable, are deferred
 * with a reason.
 */
package vectorwing.farmersdelight.legacy;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.ItemStack;

import vectorwing.farmersdelight.legacy.api.SourceRecipes;

/** Derivative-addon recipe contract and native acquisition resolution. */
public final class AddonRecipes {
    private static final Map<String, Contract> CONTRACTS = new LinkedHashMap<>();
    /**
     * Recipe types every contract accepts; register() can add more for each namespace.
     */
    private static final Set<String> NATIVE = new HashSet<>(Arrays.asList(
            "minecraft:crafting_shaped", "minecraft:crafting_shapeless", "minecraft:smelting",
            "minecraft:smoking", "minecraft:campfire_cooking", "minecraft:blasting",
            "farmersdelight:cooking", "farmersdelight:cutting"));

    public static void register(String namespace, String[] acquisitionRoots, String... extraTypes) {
        // A namespace may have only one contract, so a second register call with it throws.
        if (CONTRACTS.containsKey(namespace)) { throw new IllegalArgumentException("Duplicate addon contract: " + namespace); }
        CONTRACTS.put(namespace, new Contract(namespace, acquisitionRoots, extraTypes));
    }

    public static void processing(String namespace, String from, String to) {
        Contract contract = CONTRACTS.get(namespace);
        // Needs an earlier register for the namespace, and both ids must carry its prefix:
        // namespace ns accepts ns:a to ns:b but not minecraft:a.
        if (contract == null || !from.startsWith(namespace + ":") || !to.startsWith(namespace + ":")) {
            throw new IllegalArgumentException("Invalid native acquisition relation");
        }
        // Keyed by target, so a later relation for the same to replaces the earlier source.
        contract.processing.put(to, from);
    }

    public static void resolve() {
        for (Contract contract : CONTRACTS.values()) { contract.resolve(); }
    }

    private AddonRecipes() { }

    private static final class Contract {
        final String namespace;
        final Map<String, String> processing = new LinkedHashMap<>();
        /**
         * Starts from the roots and only grows during resolve().
         */
        final Set<String> reachable = new HashSet<>();
        /**
         * A per-contract copy of NATIVE plus this namespace's extras.
         */
        final Set<String> types = new HashSet<>(NATIVE);

        Contract(String namespace, String[] roots, String[] extras) {
            this.namespace = namespace;
            this.reachable.addAll(Arrays.asList(roots));
            this.types.addAll(Arrays.asList(extras));
        }

        boolean available(JsonElement element) {
            // A missing, null or empty-object input slot needs nothing, so it counts as available.
            if (element == null || element.isJsonNull()) { return true; }
            if (element.isJsonObject() && element.getAsJsonObject().entrySet().isEmpty()) { return true; }
            for (ItemStack stack : Stacks.candidates(element)) {
                String id = stack.func_77973_b().getRegistryName().toString();
                // One acceptable candidate is enough: an item from another namespace passes at
                // once, and one from this namespace passes only once it is reachable. E.g.
                // candidates other:x and ns:y pass even while ns:y is unreachable. No candidates
                // at all gives false.
                if (!id.startsWith(namespace + ":") || reachable.contains(id)) { return true; }
            }
            return false;
        }

        /**
         * Absent fields are not checked, so a recipe with none of these fields passes.
         */
        boolean inputs(JsonObject recipe) {
            if (recipe.has("ingredients")) {
                for (JsonElement element : recipe.getAsJsonArray("ingredients")) { if (!available(element)) { return false; } }
            }
            if (recipe.has("ingredient") && !available(recipe.get("ingredient"))) { return false; }
            if (recipe.has("key")) {
                for (Map.Entry<String, JsonElement> entry : recipe.getAsJsonObject("key").entrySet()) {
                    if (!available(entry.getValue())) { return false; }
                }
            }
            if (recipe.has("liquid") && !available(recipe.get("liquid"))) { return false; }
            if (recipe.has("container") && !available(recipe.get("container"))) { return false; }
            return true;
        }

        String item(JsonElement element) {
            // A plain string is the id itself; otherwise the object's item field holds it.
            return element.isJsonPrimitive() ? element.getAsString() : element.getAsJsonObject().get("item").getAsString();
        }

        boolean addOutput(JsonElement element) {
            String id = item(element);
            // Short-circuit order means reachable.add runs only for ids in this namespace that
            // resolve to a non-empty stack; the result is true only when the id is new.
            return id.startsWith(namespace + ":") && !Stacks.empty(Stacks.resolve(id)) && reachable.add(id);
        }

        void resolve() {
            Map<String, JsonObject> recipes = new LinkedHashMap<>();
            for (Map.Entry<String, JsonObject> entry : SourceRecipes.all().entrySet()) {
                if (entry.getKey().startsWith(namespace + ":")) { recipes.put(entry.getKey(), entry.getValue()); }
            }
            boolean changed;
            // An output made reachable in one pass can unlock another recipe's inputs in the next,
            // so passes repeat until none adds an id; reachable only grows, which ends the loop.
            do {
                changed = false;
                for (JsonObject recipe : recipes.values()) {
                    if (!types.contains(recipe.get("type").getAsString()) || !inputs(recipe) || !recipe.has("result")) { continue; }
                    JsonElement result = recipe.get("result");
                    if (result.isJsonArray()) {
                        for (JsonElement element : result.getAsJsonArray()) {
                            // An output with a chance field counts only when the chance is above
                            // zero; one without the field always counts.
                            if (!element.getAsJsonObject().has("chance") || element.getAsJsonObject().get("chance").getAsDouble() > 0D) {
                                // addOutput comes first so it still runs when changed is already
                                // true; with the operands swapped, short-circuiting would skip
                                // adding outputs.
                                changed = addOutput(element) || changed;
                            }
                        }
                    } else {
                        changed = addOutput(result) || changed;
                    }
                }
                // A processing target becomes reachable once its source is reachable and its own
                // id resolves to a non-empty stack.
                for (Map.Entry<String, String> entry : processing.entrySet()) {
                    if (reachable.contains(entry.getValue()) && !Stacks.empty(Stacks.resolve(entry.getKey()))) {
                        changed = reachable.add(entry.getKey()) || changed;
                    }
                }
            } while (changed);
            // Checked against the final reachable set; recipes that pass both tests are not
            // deferred, even ones with no result.
            for (Map.Entry<String, JsonObject> entry : recipes.entrySet()) {
                String type = entry.getValue().get("type").getAsString();
                if (!types.contains(type)) { SourceRecipes.defer(entry.getKey(), "No native dependency/processor for upstream recipe type " + type); }
                else if (!inputs(entry.getValue())) {
                    SourceRecipes.defer(entry.getKey(), "An original ingredient or serving container has no acquisition on this target; deferred for its real provider (future UAB where applicable)");
                }
            }
        }
    }
}

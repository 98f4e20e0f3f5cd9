/*
 * Keeps an ordered, process-wide map from recipe id to recipe JSON. The map is filled once from a
 * bundled resource when the class loads, then grows through addCatalog and shrinks through defer
 * until freeze is called. After freeze both of those methods throw, so all additions and deferrals
 * must happen before it. all() and deferred() hand out read-only views of the same live maps, and
 * roll is a stateless helper that counts random output successes.
 */
package vectorwing.farmersdelight.legacy.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/** Catalog of the original Farmer's Delight recipes, plus addon recipes added before the freeze. */
public final class SourceRecipes {
    /**
     * Filled during class initialisation; entries keep the order of the resource file, followed by
     * addon catalogs in the order addCatalog is called.
     */
    private static final Map<String, JsonObject> RECIPES = load();
    /**
     * One-way switch: nothing here ever sets it back to false.
     */
    private static boolean frozen;
    /**
     * Maps each deferred id to its reason, kept in the order defer was called.
     */
    private static final Map<String, String> DEFERRED = new LinkedHashMap<>();

    private static Map<String, JsonObject> load() {
        try (InputStreamReader reader = new InputStreamReader(SourceRecipes.class
                .getResourceAsStream("/farmersdelight/source_recipes.json"), StandardCharsets.UTF_8)) {
            JsonObject root = new JsonParser().parse(reader).getAsJsonObject();
            Map<String, JsonObject> result = new LinkedHashMap<>();
            // Each top-level entry must itself be a JSON object, or getAsJsonObject throws during
            // class initialisation.
            for (Map.Entry<String, JsonElement> entry : root.entrySet())
                result.put(entry.getKey(), entry.getValue().getAsJsonObject());
            return result;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot load original recipes", e);
        }
    }

    public static Map<String, JsonObject> all() {
        // A read-only view rather than a copy, so later addCatalog and defer calls show through
        // it.
        return Collections.unmodifiableMap(RECIPES);
    }

    /** Addons may contribute new recipes in their own namespace, only before the catalog freeze. */
    public static void addCatalog(String namespace, Class<?> owner, String resource) {
        if (frozen)
            throw new IllegalStateException("Recipe registration has closed");
        InputStream stream = owner.getResourceAsStream(resource);
        if (stream == null)
            throw new IllegalArgumentException("Missing recipe catalog: " + resource);
        try (InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            JsonObject root = new JsonParser().parse(reader).getAsJsonObject();
            // Every key is checked before any recipe is inserted, so one bad key rejects the whole
            // catalog with nothing added; for namespace "mymod", "mymod:pie" passes, while
            // "other:pie" or an id already present fails.
            for (Map.Entry<String, JsonElement> entry : root.entrySet())
                if (!entry.getKey().startsWith(namespace + ":") || RECIPES.containsKey(entry.getKey()))
                    throw new IllegalArgumentException("Invalid or duplicate addon recipe: " + entry.getKey());
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                JsonObject recipe = entry.getValue().getAsJsonObject();
                String type = recipe.get("type").getAsString();
                // A type without a namespace gets one, so "crafting_shaped" becomes
                // "minecraft:crafting_shaped"; the parsed object is changed in place before it is
                // stored.
                if (type.indexOf(':') < 0)
                    recipe.addProperty("type", "minecraft:" + type);
                RECIPES.put(entry.getKey(), recipe);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot load addon recipes: " + resource, e);
        }
    }

    public static void freeze() {
        frozen = true;
    }

    public static void defer(String id, String reason) {
        if (frozen)
            throw new IllegalStateException("Recipe registration has closed");
        // Only an id currently in the map can be deferred, so deferring the same id a second time
        // fails because the first call removed it.
        if (reason == null || reason.isEmpty() || !RECIPES.containsKey(id))
            throw new IllegalArgumentException("Invalid recipe deferral: " + id);
        RECIPES.remove(id);
        DEFERRED.put(id, reason);
    }

    public static Map<String, String> deferred() {
        return Collections.unmodifiableMap(DEFERRED);
    }

    /** Bernoulli rolls for outputs with recipe chance plus optional Fortune bonus. */
    public static int roll(int count, double chance, int fortune, double bonus, Random random) {
        int result = 0;
        // Negative fortune counts as zero and the sum is capped at 1; with chance 0.5, fortune 2
        // and bonus 0.1 the probability is 0.7, and a count of 3 then yields between 0 and 3.
        double probability = Math.min(1.0, chance + Math.max(0, fortune) * bonus);
        for (int i = 0; i < count; i++)
            if (random.nextFloat() <= probability)
                result++;
        return result;
    }

    private SourceRecipes() {}
}

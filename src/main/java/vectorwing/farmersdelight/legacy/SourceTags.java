/*
 * Expands ingredient tag names into concrete item stacks. Tag definitions come from a bundled JSON
 * catalog read when the class initializes. Addons may extend that catalog additively through
 * addCatalog until freeze closes registration. candidates merges several sources for a tag:
 * Ingredients.REGISTRY entries, catalog values (following "#" references recursively), fixed plank
 * and log lists, and ore dictionary entries mapped from forge tag names. No deduplication is done,
 * so a stack can appear more than once.
 */
package vectorwing.farmersdelight.legacy;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public final class SourceTags {
    /**
     * Shared mutable catalog: addCatalog adds tags and appends values into it, and collect reads
     * it.
     */
    private static final JsonObject TAGS;
    static {
        try (InputStreamReader reader = new InputStreamReader(
                SourceTags.class.getResourceAsStream("/farmersdelight/source_tags.json"), StandardCharsets.UTF_8)) {
            TAGS = new Gson().fromJson(reader, JsonObject.class);
        } catch (IOException e) { throw new IllegalStateException("Cannot load tags", e); }
    }
    /**
     * Once set by freeze, nothing shown clears it again.
     */
    private static boolean frozen;

    /** Merges an addon's additive tag catalog into the bundled tags; rejected once registration is frozen. */
    public static void addCatalog(Class<?> owner, String resource) {
        if (frozen) throw new IllegalStateException("Tag registration has closed");
        InputStream stream = owner.getResourceAsStream(resource);
        if (stream == null) throw new IllegalArgumentException("Missing tag catalog: " + resource);
        try (InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            JsonObject root = new Gson().fromJson(reader, JsonObject.class);
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                JsonObject incoming = entry.getValue().getAsJsonObject();
                // Only an explicit replace of true is rejected, so an addon can never drop bundled
                // values.
                if (incoming.has("replace") && incoming.get("replace").getAsBoolean())
                    throw new IllegalArgumentException("Addon tags must be additive: " + entry.getKey());
                // A new tag's JSON object is stored as is, and later catalogs append into it. For
                // an existing tag, values are appended even if already present.
                if (!TAGS.has(entry.getKey())) TAGS.add(entry.getKey(), incoming);
                else for (JsonElement value : incoming.getAsJsonArray("values"))
                    TAGS.getAsJsonObject(entry.getKey()).getAsJsonArray("values").add(value);
            }
        } catch (IOException e) { throw new IllegalStateException("Cannot load addon tags", e); }
    }
    public static void freeze() { frozen = true; }

    /**
     * Each top-level call starts with an empty path set.
     */
    public static List<ItemStack> candidates(String tag) { return collect(tag, new HashSet<>()); }

    /**
     * path holds the tags on the current expansion chain and is popped on return. A tag reached
     * through two separate branches is therefore expanded twice without error, while a chain such
     * as A to #B to #A throws.
     */
    private static List<ItemStack> collect(String tag, Set<String> path) {
        if (!path.add(tag)) throw new IllegalArgumentException("Tag cycle: " + tag);
        List<ItemStack> result = new ArrayList<>();
        if (Ingredients.REGISTRY.contains(tag)) result.addAll(Ingredients.REGISTRY.candidates(tag));
        if (TAGS.has(tag)) for (JsonElement value : TAGS.getAsJsonObject(tag).getAsJsonArray("values")) {
            // A catalog value may be a plain id string or an object carrying "id".
            String id = value.isJsonPrimitive() ? value.getAsString() : value.getAsJsonObject().get("id").getAsString();
            if (id.startsWith("#")) result.addAll(collect(id.substring(1), path));
            else {
                ItemStack stack = Stacks.resolve(id);
                // Ids that do not resolve to an item are dropped without notice.
                if (!Stacks.empty(stack)) result.add(stack);
            }
        }
        // Adds metadata 0 through 5 of Blocks.field_150344_f, plus whatever the catalog listed.
        if (tag.equals("minecraft:planks")) for (int i = 0; i < 6; ++i) result.add(new ItemStack(Blocks.field_150344_f, 1, i));
        if (tag.equals("minecraft:logs") || tag.equals("minecraft:logs_that_burn"))
            for (String wood : new String[]{"oak", "spruce", "birch", "jungle", "acacia", "dark_oak"}) result.add(Stacks.resolve("minecraft:" + wood + "_log"));
        String ore = null;
        // Builds the ore name by capitalising only the first letter of the suffix:
        // "forge:crops/tomato" becomes "cropTomato".
        if (tag.startsWith("forge:crops/")) {
            String crop = tag.substring("forge:crops/".length());
            ore = "crop" + Character.toUpperCase(crop.charAt(0)) + crop.substring(1);
        } else if (tag.startsWith("forge:dyes/")) {
            String color = tag.substring("forge:dyes/".length());
            ItemStack dye = Stacks.resolve("minecraft:" + color + "_dye");
            if (!Stacks.empty(dye)) result.add(dye);
            StringBuilder dictionary = new StringBuilder("dye");
            for (String word : color.split("_")) if (!word.isEmpty())
                dictionary.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            ore = dictionary.toString();
        } else if (tag.equals("forge:ingots/iron")) ore = "ingotIron";
        else if (tag.equals("forge:ingots/gold")) ore = "ingotGold";
        else if (tag.equals("forge:nuggets/iron")) ore = "nuggetIron";
        else if (tag.equals("forge:eggs")) ore = "listAllegg";
        else if (tag.equals("forge:milk")) ore = "listAllmilk";
        else if (tag.equals("forge:tools/knives")) ore = "toolKnife";
        else if (tag.equals("forge:shears")) result.add(new ItemStack(Items.field_151097_aZ));
        // Ore entries are added as func_77946_l results; a wildcard func_77952_i stands for every
        // metadata, as Stacks.matches reads it.
        if (ore != null) for (ItemStack stack : OreDictionary.getOres(ore)) result.add(stack.func_77946_l());
        // Popping the tag lets sibling branches reach it again without a false cycle report.
        path.remove(tag);
        return result;
    }

    private SourceTags() {}
}

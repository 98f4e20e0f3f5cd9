/*
 * Small ItemStack helpers shared by the recipe code: null-tolerant emptiness and size, copying
 * with a new count, clamped shrinking, and an item-and-metadata comparison. resolve turns a modern
 * string id into a stack by mapping it through LegacyNames and reading an optional "@metadata"
 * suffix. result and candidates build on resolve for recipe outputs and ingredients, and matches
 * tests a slot against a candidate list.
 */
package vectorwing.farmersdelight.legacy;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.oredict.OreDictionary;

import vectorwing.farmersdelight.legacy.api.LegacyNames;

public final class Stacks {
    /**
     * A null reference counts as empty, so callers never need their own null check.
     */
    public static boolean empty(ItemStack stack) { return stack == null || stack.func_190926_b(); }
    public static ItemStack none() { return ItemStack.field_190927_a; }
    /**
     * Returns 0 for null or empty stacks, never a stored count.
     */
    public static int size(ItemStack stack) { return empty(stack) ? 0 : stack.func_190916_E(); }
    public static void count(ItemStack stack, int size) { stack.func_190920_e(size); }
    public static ItemStack copy(ItemStack stack, int size) {
        // A size of 0 or less, or an empty source, returns the shared none() value instead of a
        // copy.
        if (empty(stack) || size <= 0) return none();
        ItemStack result = stack.func_77946_l();
        count(result, size);
        return result;
    }
    /**
     * Clamps at zero: a stack of 3 shrunk by 5 ends at 0.
     */
    public static void shrink(ItemStack stack, int amount) { count(stack, Math.max(0, size(stack) - amount)); }
    public static ItemStack split(ItemStack stack, int amount) { return stack.func_77979_a(amount); }
    public static boolean same(ItemStack a, ItemStack b) {
        // Requires both stacks nonempty, the same item, equal func_77952_i values and a true
        // result from ItemStack.func_77970_a.
        return !empty(a) && !empty(b) && a.func_77973_b() == b.func_77973_b() && a.func_77952_i() == b.func_77952_i() && ItemStack.func_77970_a(a, b);
    }

    public static ItemStack resolve(String modernId) {
        // LegacyNames mapping happens before the suffix is read. "mod:thing@3" gives id
        // "mod:thing" with metadata 3. A non-numeric suffix makes Integer.parseInt throw
        // NumberFormatException.
        String id = LegacyNames.ITEMS.containsKey(modernId) ? LegacyNames.ITEMS.get(modernId) : modernId;
        int metadata = 0;
        int marker = id.indexOf('@');
        if (marker >= 0) {
            metadata = Integer.parseInt(id.substring(marker + 1));
            id = id.substring(0, marker);
        }
        Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(id));
        // An unknown id, or the Items.field_190931_a item, yields none().
        return item == null || item == Items.field_190931_a ? none() : new ItemStack(item, 1, metadata);
    }

    public static ItemStack result(JsonObject json) {
        ItemStack stack = resolve(json.get("item").getAsString());
        // An unresolved output returns none() before count or nbt are examined, which
        // SourceCrafting reports as an unavailable output.
        if (empty(stack)) return none();
        int amount = json.has("count") ? json.get("count").getAsInt() : 1;
        // count must lie between 1 and the item's func_77976_d value, and anything else throws. An
        // nbt key is rejected only after the count passes.
        if (amount <= 0 || amount > stack.func_77976_d()) throw new IllegalArgumentException("Invalid recipe output count: " + json);
        count(stack, amount);
        if (json.has("nbt")) throw new IllegalArgumentException("NBT recipe output requires a native decoder: " + json);
        return stack;
    }

    /**
     * Arrays are flattened recursively and unresolved items are skipped. An empty result is how
     * SourceCrafting detects an unavailable ingredient.
     */
    public static List<ItemStack> candidates(JsonElement ingredient) {
        List<ItemStack> result = new ArrayList<>();
        if (ingredient.isJsonArray())
            for (JsonElement entry : ingredient.getAsJsonArray()) result.addAll(candidates(entry));
        else {
            JsonObject json = ingredient.getAsJsonObject();
            if (json.has("item")) {
                ItemStack stack = resolve(json.get("item").getAsString());
                if (!empty(stack)) result.add(stack);
            } else if (json.has("tag")) result.addAll(SourceTags.candidates(json.get("tag").getAsString()));
            else throw new IllegalArgumentException("Unknown ingredient: " + ingredient);
        }
        return result;
    }

    public static boolean matches(List<ItemStack> candidates, ItemStack actual) {
        // An empty slot never matches, even when the candidate list is empty.
        if (empty(actual)) return false;
        for (ItemStack expected : candidates)
            if (expected.func_77973_b() == actual.func_77973_b() && (actual.func_77984_f() || expected.func_77952_i() == actual.func_77952_i()
                    || expected.func_77952_i() == OreDictionary.WILDCARD_VALUE))
                return true;
        return false;
    }

    private Stacks() {}
}

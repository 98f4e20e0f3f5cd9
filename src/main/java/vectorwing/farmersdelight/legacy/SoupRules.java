/*
 * Decides whether a stack is a selected soup. The answer is always false when stackSoups is off,
 * the stack is empty or the item is not an ItemSoup.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.item.ItemSoup;
import net.minecraft.item.ItemStack;

public final class SoupRules {
    public static boolean selected(ItemStack stack) {
        if (!Settings.stackSoups || Stacks.empty(stack) || !(stack.func_77973_b() instanceof ItemSoup)) return false;
        String id = stack.func_77973_b().getRegistryName().toString();
        // The != flips the list: with allSoups false only listed IDs match, and with it true every
        // soup except the listed ones matches.
        return Settings.allSoups != Settings.soupItems.contains(id);
    }
}

/*
 * Reads the Forge tool-class table once, through reflection, when the class loads. It then checks
 * whether a stack's first registered tool class equals a given name.
 */
package vectorwing.farmersdelight.legacy;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import net.minecraft.src.Item;
import net.minecraft.src.ItemStack;
import net.minecraftforge.common.ForgeHooks;

public final class NativeTools {
    private static final Map<Item, List> CLASSES;

    static {
        try {
            final Field field = ForgeHooks.class.getDeclaredField("toolClasses");
            field.setAccessible(true);
            // The map is held by reference, so entries added after class load are still seen.
            CLASSES = (Map<Item, List>) field.get(null);
        } catch (final ReflectiveOperationException exception) {
            throw new IllegalStateException("Unsupported Forge 1.6 tool registry", exception);
        }
    }

    public static boolean matches(final ItemStack stack, final String tool) {
        if (Stacks.empty(stack)) {
            return false;
        }
        final List classes = CLASSES.get(stack.func_77973_b());
        // Only the first entry is compared. An empty stack, an unlisted item or an empty list
        // gives false.
        return classes != null && !classes.isEmpty() && tool.equals(classes.get(0));
    }

    private NativeTools() {
    }
}

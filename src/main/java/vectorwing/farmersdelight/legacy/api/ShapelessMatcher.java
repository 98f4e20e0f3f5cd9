/*
 * Decides whether ingredients and occupied slots can be paired one to one under a caller's
 * predicate, by depth-first search.
 */
package vectorwing.farmersdelight.legacy.api;

/** Backtracking search for a one-to-one assignment of ingredients to occupied slots. */
public final class ShapelessMatcher {
	public interface Match {
		boolean accepts(int ingredient, int slot);
	}
	private ShapelessMatcher() {}
	public static boolean matches(int ingredients, int occupiedSlots, Match predicate) {
		// Unequal counts can never pair up, and the cap of 9 keeps every slot within the int
		// bitmask `used`.
		if (ingredients != occupiedSlots || ingredients > 9) return false;
		return search(0, ingredients, 0, predicate);
	}
	private static boolean search(int ingredient, int count, int used, Match predicate) {
		if (ingredient == count) return true;
		// Slots are tried only as `0..count-1`, so callers must number occupied slots compactly.
		// Ingredient `i` tries each free slot, marks its bit and recurses, and a failed branch
		// moves on to the next slot; the worst case explores 9! orderings.
		for (int slot = 0; slot < count; slot++)
			if ((used & 1 << slot) == 0 && predicate.accepts(ingredient, slot) && search(ingredient + 1, count, used | 1 << slot, predicate)) return true;
		return false;
	}
}

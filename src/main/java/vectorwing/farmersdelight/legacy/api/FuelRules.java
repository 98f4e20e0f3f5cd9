/*
 * Gives burn time in ticks for a namespaced item name: −1 for null or other namespaces, a fixed
 * value for each listed path, and 0 for anything else.
 */
package vectorwing.farmersdelight.legacy.api;

public final class FuelRules {
	public static int ticks(String name) {
		if (name == null || !name.startsWith("farmersdelight:")) return -1;
		String path = name.substring("farmersdelight:".length());
		if (path.equals("canvas") || path.equals("tatami")) return 400;
		// `&&` binds tighter than `||`, so "basket" always matches, while every "_pantry" path
		// matches except crimson and warped.
		if (path.equals("basket") || path.endsWith("_pantry") && !path.equals("crimson_pantry") && !path.equals("warped_pantry")) return 300;
		if (path.equals("cutting_board") || path.equals("tree_bark") || path.equals("rope") || path.equals("safety_net") || path.equals("full_tatami_mat") || path.equals("canvas_rug")) return 200;
		if (path.equals("straw") || path.equals("half_tatami_mat")) return 100;
		return 0;
	}
	private FuelRules() {}
}

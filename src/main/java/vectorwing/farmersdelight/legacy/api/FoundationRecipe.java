/*
 * Holds one crafting recipe. `grid()` expands it into nine slots, one per cell of a 3×3 grid, and
 * slots with no input stay null.
 */
package vectorwing.farmersdelight.legacy.api;

public final class FoundationRecipe {
	public String id, output, pattern[], inputs[];
	public int count = 1;
	public String[] grid() {
		String grid[] = new String[9];
		if (pattern == null) {
			if (inputs.length > grid.length) throw new IllegalArgumentException("Too many crafting inputs: " + id);
			System.arraycopy(inputs, 0, grid, 0, inputs.length);
		} else for (int y = 0; y < pattern.length; y++) for (int x = 0; x < pattern[y].length(); x++) {
			char key = pattern[y].charAt(x);
			// Cell `(x, y)` maps to index `y*3+x`; 'm' takes `inputs[0]`, and any other non-space
			// character takes `inputs[1]`.
			if (key != ' ') grid[y * 3 + x] = inputs[key == 'm' ? 0 : 1];
		}
		return grid;
	}
}
